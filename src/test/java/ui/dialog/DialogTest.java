/*
 * Robolectric tests of the dialog helpers on a set-up TabHostActivity. They cover an
 * EditableDialog's title, hint, button text and trimmed input, and a BaseDialog built with false
 * that stays open on button clicks but closes from its close icon. They also check that show is
 * skipped on a finishing activity, and that a PopupHelper shows at an offset from the decor view.
 * Each test drives real widgets by id and performClick, so the dialog_editable layout must keep
 * ids such as et_content, view_divider and iv_close.
 */
package ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.platform.main.TabHostActivity;
import vch.qqf.common_library.R;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own fully set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(TabHostActivity.class).setup().get();

    @Test
    public void editableDialogGivesTheTypedTextTrimmed() {
        List<String> got = new ArrayList<>();
        EditableDialog dialog = new EditableDialog(activity).setDialogTitle("Name").setHintText("Your name").setContent("Save");
        // Each entry joins isShowing with the input text, so one string shows both whether the
        // dialog was already gone and what the listener read.
        dialog.setActionListener(view -> got.add(dialog.isShowing() + ":" + dialog.getInputText()));
        dialog.show();
        assertEquals("Name", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        EditText input = dialog.findViewById(R.id.et_content);
        assertEquals("Your name", input.getHint().toString());
        assertEquals("Save", dialog.positiveButton.getText().toString());
        // With no negative text set, the negative button and the divider stay hidden.
        assertEquals(View.GONE, dialog.negativeButton.getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.view_divider).getVisibility());

        input.setText("  Ann Lee  ");
        dialog.positiveButton.performClick();
        // Dismissed before the listener runs.
        assertEquals("[false:Ann Lee]", got.toString());

        // Changing the public fields and calling show again brings the negative button and divider
        // back, so show applies these fields on each call, not only the first.
        dialog.dividerVisible = true;
        dialog.negativeText = "Later";
        dialog.show();
        assertEquals(View.VISIBLE, dialog.negativeButton.getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.view_divider).getVisibility());
        assertEquals("Later", dialog.negativeButton.getText().toString());
    }

    @Test
    public void baseDialogKeepsOpenWithoutDismissOnClickAndClosesOnClose() {
        List<String> got = new ArrayList<>();
        // Built with false, the dialog is not dismissed by its buttons: both clicks reach the
        // listener and it stays showing.
        BaseDialog dialog = new BaseDialog(activity, R.layout.dialog_editable, false).setActionListener(new BaseDialog.DialogActionListener() {
            public void onPositiveClick(View view) {
                got.add("positive");
            }

            public void onNegativeClick(View view) {
                got.add("negative");
            }
        });
        dialog.show();
        dialog.positiveButton.performClick();
        dialog.negativeButton.performClick();
        assertTrue(dialog.isShowing());
        assertEquals("[positive, negative]", got.toString());
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showIsSkippedOnAFinishingActivityOnly() {
        // A dialog on a ContextThemeWrapper around the live activity shows normally. After finish,
        // a dialog on that activity is not shown, and show does not throw.
        EditableDialog wrapped = new EditableDialog(new ContextThemeWrapper(activity, 0));
        wrapped.show();
        assertTrue(wrapped.isShowing());
        wrapped.dismiss();
        activity.finish();
        EditableDialog dialog = new EditableDialog(activity);
        dialog.show();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void popupShowsAndDismisses() {
        PopupHelper popup = new PopupHelper(activity, 300, R.layout.dialog_editable);
        popup.show(activity.getWindow().getDecorView(), 0, 40);
        // Runs the work queued on the main looper before checking, so anything the popup posted
        // has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.getPopupWindow().isShowing());
        assertTrue(popup.contentView.findViewById(R.id.et_content).isAttachedToWindow());
        popup.dismiss();
        assertFalse(popup.getPopupWindow().isShowing());
    }
}
