/*
 * Checks small helpers: spanned text that colours and sizes only its middle content, starting a
 * service and detecting running services through the activity manager, and indentation of
 * formatted text.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import app.text.format.TextFormatter;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void spannedTextStylesOnlyTheContents() {
        TextView view = new TextView(app);
        // Prefix A, suffix B and content 10 give A10B; the colour and size spans cover only
        // offsets 1 to 3, which is the content.
        SpannedTextUtils.setSpannedText(view, "A", "B", "10", "#FF0000", 12);
        Spanned text = (Spanned) view.getText();
        assertEquals("A10B", text.toString());
        ForegroundColorSpan color = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.RED, color.getForegroundColor());
        assertEquals(1, text.getSpanStart(color));
        assertEquals(3, text.getSpanEnd(color));
        AbsoluteSizeSpan size = text.getSpans(0, text.length(), AbsoluteSizeSpan.class)[0];
        // The size 12 is treated as dp and converted with the display density, then rounded.
        assertEquals(Math.round(12 * app.getResources().getDisplayMetrics().density), size.getSize());

        // With a colour string that does not parse, the text 5x is still set but no span of any
        // kind is added.
        SpannedTextUtils.setSpannedMiddleAndSuffix(view, "x", "5", "not a colour", 0);
        text = (Spanned) view.getText();
        assertEquals("5x", text.toString());
        assertEquals(0, text.getSpans(0, text.length(), Object.class).length);
    }

    @Test
    public void serviceIsStartedAndFoundRunning() {
        Intent intent = new Intent().setClassName(app, "app.SomeService");
        ServiceUtils.startService(app, intent);
        assertEquals("app.SomeService", shadowOf(app).getNextStartedService().getComponent().getClassName());

        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, "app.SomeService");
        ActivityManager manager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow activity manager reports only this service, so its class name is found,
        // another name is not, and a null context gives false.
        shadowOf(manager).setServices(Collections.singletonList(info));
        assertTrue(ServiceUtils.isServiceRunning(app, "app.SomeService"));
        assertFalse(ServiceUtils.isServiceRunning(app, "app.OtherService"));
        assertFalse(ServiceUtils.isServiceRunning(null, "app.SomeService"));
    }

    @Test
    public void textFormatterIndentsSixSpacesALevel() {
        // Each level adds six spaces: level 2 gives twelve spaces and level 0 an empty string.
        assertEquals("            ", TextFormatter.indent(2));
        assertEquals("", TextFormatter.indent(0));
    }
}
