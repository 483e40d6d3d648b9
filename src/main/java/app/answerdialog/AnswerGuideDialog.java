/*
 * Shows a quiz dialog that cannot be dismissed by back or outside taps. On creation it fetches a
 * question list, picks one entry at random and puts the right and wrong answers on the two answer
 * views in random order. Tapping an answer colors its background by comparing its text with
 * correctAnswer, which the load callback sets. After a short delay it requests the check-in reward
 * setting. It then dismisses itself and, if the weakly held activity is still reachable, opens an
 * AnswerResultDialog with the reward and the outcome.
 */
package app.answerdialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.ApiConfig;

import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.z_common_character.R;

import sdk.platform.core.http.HttpRequest;

public class AnswerGuideDialog extends Dialog {

    public TextView questionView;
    public TextView answerOneView;
    public TextView answerTwoView;

    /**
     * Text of the right answer, written by the load callback and compared against the tapped
     * view's text; it is null until a question has loaded.
     */
    public String correctAnswer;

    /**
     * Held weakly so the dialog does not keep the activity reachable; it is cleared after the
     * result dialog is shown, so it is used at most once.
     */
    public WeakReference<Activity> activityRef;

    public AnswerGuideDialog(@NonNull Activity activity) {
        super(activity, R.style.QfqDialogTranslucentTheme);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_answer_guide);
        // Views must be bound before listeners are attached and before the request callback writes
        // text into them.
        bindViews();
        bindClickListeners();
        loadQuestion();
    }

    public final void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), this::dismiss);
        QfqFunctionUtil.setClickEvent(answerOneView, this::onAnswerOneClicked);
        QfqFunctionUtil.setClickEvent(answerTwoView, this::onAnswerTwoClicked);
    }

    private void onAnswerOneClicked() {
        highlightAnswer(answerOneView);
    }

    private void onAnswerTwoClicked() {
        highlightAnswer(answerTwoView);
    }

    public final void loadQuestion() {
        HttpRequest request = HttpRequest.create(ApiConfig.getBaseUrl(), "api/chinese-audit/idiom-filling");
        // A failure, a null body or an empty wordsQuestion array each dismiss the dialog rather
        // than leave an empty quiz on screen.
        request.addParam("wordsquestiontypeenum", 5);
        request.execute(new HttpRequest.JsonResponseHandler<JSONObject>(JSONObject.class) {
            @Override
            public void onError(String msg) {
                super.onError(msg);
                dismiss();
            }

            @Override
            public void onSuccess(JSONObject data) {
                super.onSuccess(data);
                if (data == null) {
                    dismiss();
                    return;
                }

                try {
                    JSONArray array = data.optJSONArray("wordsQuestion");
                    if (array == null || array.length() == 0) {
                        dismiss();
                        return;
                    }

                    Random random = new Random();
                    // nextInt(length) yields 0 to length-1, so with 4 entries any of indices 0 to
                    // 3 is chosen.
                    JSONObject q = array.optJSONObject(random.nextInt(array.length()));
                    // The question and answer fields hold JSON text inside strings, so each is
                    // parsed again. Malformed text throws JSONException, which is only printed and
                    // leaves the views unchanged.
                    JSONObject questionObj = new JSONObject(q.optString("question"));
                    JSONObject answerObj = new JSONObject(q.optString("answer"));

                    questionView.setText(questionObj.optString("text"));

                    // Put the correct answer on a randomly chosen side
                    int index = random.nextInt(2);
                    correctAnswer = answerObj.optString("rigth");
                    String errorAnswer = answerObj.optString("error");

                    // Index 0 puts the right answer on the first view and index 1 on the second,
                    // so each position is equally likely.
                    if (index == 0) {
                        answerOneView.setText(correctAnswer);
                        answerTwoView.setText(errorAnswer);
                    } else {
                        answerOneView.setText(errorAnswer);
                        answerTwoView.setText(correctAnswer);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void bindViews() {
        questionView = findViewById(R.id.tv_question);
        answerOneView = findViewById(R.id.tv_answer_1);
        answerTwoView = findViewById(R.id.tv_answer_2);
    }

    private void finishAnswer(boolean isCorrect) {
        requestCheckinReward(isCorrect);
    }

    /**
     * Only firstReward is read from the setting. Both callbacks end in dismissAndShowResult, and
     * the reward is 0 on error or a null body.
     */
    public final void requestCheckinReward(boolean isCorrect) {
        HttpRequest.create(ApiConfig.getGameBaseUrl(), "Home/GetCheckinSetting")
                .execute(new HttpRequest.JsonResponseHandler<JSONObject>(JSONObject.class) {
                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        dismissAndShowResult(0, isCorrect);
                    }

                    @Override
                    public void onSuccess(JSONObject data) {
                        super.onSuccess(data);
                        dismissAndShowResult(data == null ? 0 : data.optInt("firstReward"), isCorrect);
                    }
                });
    }

    public final void dismissAndShowResult(int reward, boolean isCorrect) {
        // The guide is dismissed first, then the result is shown only if the activity has not been
        // collected.
        dismiss();
        if (activityRef != null && activityRef.get() != null) {
            new AnswerResultDialog(activityRef.get(), reward, isCorrect).show();
        }
        activityRef = null;
    }

    /**
     * With correctAnswer "A" and a tapped view showing "A", the background level becomes 1; any
     * other text gives level 2. This requires the background to be a LevelListDrawable.
     */
    public final void highlightAnswer(TextView answerView) {
        answerView.setSelected(true);
        LevelListDrawable background = (LevelListDrawable) answerView.getBackground();
        boolean isCorrect = TextUtils.equals(correctAnswer, answerView.getText().toString());
        // Level 1 marks a correct answer, level 2 a wrong one
        background.setLevel(isCorrect ? 1 : 2);
        // The 300 ms delay keeps the highlight visible before the reward request and dismissal.
        answerView.postDelayed(() -> finishAnswer(isCorrect), 300);
    }

}
