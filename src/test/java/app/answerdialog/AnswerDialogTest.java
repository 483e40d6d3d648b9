/*
 * Tests the answer guide dialog against a local backend. The guide loads a question of type 5,
 * shows the right and the wrong answer in two views, marks the tapped view, and after a short
 * delay closes and opens a result dialog whose text and buttons depend on whether the answer was
 * right. Across a right and a wrong round, the button taps start exactly one activity, the inner
 * web page at the answer-steer URL, and each step is reported as statistics. Further tests check
 * that two quick taps give only one result dialog and that an empty or failed question load closes
 * the guide.
 */
package app.answerdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.ApiConfig;
import host.platform.main.TabHostActivity;
import host.platform.main.web.InnerWebActivity;
import server.BackendServer;
import testing.Backend;

@RunWith(RobolectricTestRunner.class)
public class AnswerDialogTest {
    /**
     * One host activity is shared by all dialogs in a test, so the activities they start can be
     * read back from it.
     */
    private final Activity activity = Robolectric.buildActivity(TabHostActivity.class).setup().get();

    @Test
    public void anAnswerLeadsToTheResultWithTheReward() throws Exception {
        BackendServer server = Backend.start();
        // The same flow runs twice on a fresh guide, first tapping the right answer and then the
        // wrong one.
        for (boolean correct : new boolean[]{true, false}) {
            AnswerGuideDialog guide = new AnswerGuideDialog(activity);
            guide.show();
            // correctAnswer is filled when the question arrives, so it marks the end of the load.
            Backend.await(() -> guide.correctAnswer != null);
            // Looks up the served entry by the displayed question text, so the check holds
            // whichever question the backend picked.
            JsonObject answer = answerOf(server, guide.questionView.getText().toString());
            assertEquals(answer.get("rigth").getAsString(), guide.correctAnswer);
            Set<String> shown = new HashSet<>();
            shown.add(guide.answerOneView.getText().toString());
            shown.add(guide.answerTwoView.getText().toString());
            // The two views hold the right and the wrong answer in either order; comparing sets
            // ignores which view got which.
            assertEquals(new HashSet<>(Arrays.asList(guide.correctAnswer, answer.get("error").getAsString())), shown);

            boolean oneIsCorrect = guide.answerOneView.getText().toString().equals(guide.correctAnswer);
            // Picks the view holding the right answer when correct is true, and the other view
            // otherwise.
            TextView tapped = oneIsCorrect == correct ? guide.answerOneView : guide.answerTwoView;
            TextView other = tapped == guide.answerOneView ? guide.answerTwoView : guide.answerOneView;
            tapped.performClick();
            // The tapped view's background goes to level 1 for a right answer and 2 for a wrong
            // one, while the other view stays at 0.
            assertEquals(correct ? 1 : 2, tapped.getBackground().getLevel());
            assertEquals(0, other.getBackground().getLevel());
            // The result dialog follows a delay on the main looper, so the clock is advanced by
            // 300 ms before waiting for it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Backend.await(() -> ShadowDialog.getLatestDialog() instanceof AnswerResultDialog);

            AnswerResultDialog result = (AnswerResultDialog) ShadowDialog.getLatestDialog();
            assertFalse(guide.isShowing());
            // The reward shown is 1.5 in both rounds; only the leading text and the button labels
            // differ.
            assertEquals((correct ? "恭喜获得" : "学习知识获得") + "1.5", result.contentText.getText().toString());
            assertEquals(correct ? "立即领取" : "马上学习", result.confirmButton.getText().toString());
            assertEquals(correct ? "暂不领取" : "暂不学习", result.cancelButton.getText().toString());
            (correct ? result.confirmButton : result.cancelButton).performClick();
            assertFalse(result.isShowing());
        }
        // Only one activity was started across both rounds, so a second read returns null.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(InnerWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(ApiConfig.getAnswerSteerUrl(), page.getStringExtra("ext_webView_from_url"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // Four records collapse to the three distinct answer_event values listed below, so at
        // least one event is sent more than once.
        Backend.await(() -> server.received("Statistics/Send").size() == 4);
        Set<String> events = new HashSet<>();
        for (JsonObject sent : server.received("Statistics/Send")) {
            events.add(sent.getAsJsonObject("params").get("answer_event").getAsString());
        }
        assertEquals(new HashSet<>(Arrays.asList("页面展示", "立即领取", "暂不学习")), events);
    }

    @Test
    public void tappingBothAnswersShowsOneResult() throws Exception {
        Backend.start();
        List<String> dismissed = new ArrayList<>();
        // Counts dismiss calls; the wait below ends only after dismiss has run twice.
        AnswerGuideDialog guide = new AnswerGuideDialog(activity) {
            @Override
            public void dismiss() {
                super.dismiss();
                dismissed.add("dismissed");
            }
        };
        guide.show();
        Backend.await(() -> guide.correctAnswer != null);
        // Both answers are tapped before the delayed step runs, as a quick double tap would do.
        guide.answerOneView.performClick();
        guide.answerTwoView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Backend.await(() -> dismissed.size() == 2);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AnswerResultDialog).count());
    }

    @Test
    public void anEmptyOrFailedQuestionLoadDismisses() throws Exception {
        BackendServer server = Backend.start();
        // Replacing the type 5 list with an empty array makes the question load return nothing.
        JsonObject byType = server.data("answer").getAsJsonObject("wordsQuestion");
        byType.add("5", new JsonArray());
        AnswerGuideDialog empty = new AnswerGuideDialog(activity);
        empty.show();
        Backend.await(() -> !empty.isShowing());

        // Removing type 5 entirely makes the next load fail; both cases must close the guide, and
        // each sends one request.
        byType.remove("5");
        AnswerGuideDialog failed = new AnswerGuideDialog(activity);
        failed.show();
        Backend.await(() -> !failed.isShowing());
        assertEquals(2, server.received("api/chinese-audit/idiom-filling").size());
    }

    /**
     * Finds the answer object for a question text among the served type 5 questions, and fails the
     * test if none matches.
     */
    private static JsonObject answerOf(BackendServer server, String question) {
        for (JsonElement entry : server.data("answer").getAsJsonObject("wordsQuestion").getAsJsonArray("5")) {
            if (entry.getAsJsonObject().getAsJsonObject("question").get("text").getAsString().equals(question)) {
                return entry.getAsJsonObject().getAsJsonObject("answer");
            }
        }
        throw new AssertionError("not a question of type 5: " + question);
    }
}
