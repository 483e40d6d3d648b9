/*
 * Shows the quiz outcome. The background image and button labels depend on whether the answer was
 * right. The message joins a fixed prefix, the reward in yuan when positive, and the
 * common_hongbao string. The display and each button click send an answersteer_popup statistic,
 * and confirm also opens the answer steer URL before both buttons dismiss.
 */
package app.answerdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.main.ui.DialogManager;
import app.core.ApiConfig;

import vch.qqf.common.QfqStatistics;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqStringUtil;
import vch.qqf.common_library.view.DecodeTextView;
import vch.qqf.z_common_character.R;

public class AnswerResultDialog extends Dialog {

    public TextView contentText;
    public TextView confirmButton;
    public TextView cancelButton;
    public ImageView bgImage;

    public boolean isCorrect;
    public int rewardAmount;

    public AnswerResultDialog(@NonNull Context context, int rewardAmount, boolean isCorrect) {
        super(context, R.style.QfqDialogTranslucentTheme);
        // Outside taps are ignored, but back can still cancel since setCancelable is not called
        // here.
        setCanceledOnTouchOutside(false);
        this.rewardAmount = rewardAmount;
        this.isCorrect = isCorrect;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_answer_result);
        bindViews();
        bindClickListeners();
        showResult();
        // Recorded after showResult, so the event follows the labels and message being set.
        sendAnswerStatistics("页面展示");
    }

    public final void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(confirmButton, this::onConfirmClicked);
        QfqFunctionUtil.setClickEvent(cancelButton, this::onCancelClicked);
    }

    private void onConfirmClicked() {
        DialogManager.getInstance().openUrl(getContext(), ApiConfig.getAnswerSteerUrl());
        // The event carries the button's current label, which showResult sets differently for
        // right and wrong outcomes, so the label tells which case was clicked.
        sendAnswerStatistics(confirmButton.getText().toString());
        dismiss();
    }

    private void onCancelClicked() {
        sendAnswerStatistics(cancelButton.getText().toString());
        dismiss();
    }

    public final void bindViews() {
        bgImage = findViewById(R.id.iv_bg);
        contentText = findViewById(R.id.tv_content);
        confirmButton = findViewById(R.id.btn_confirm);
        cancelButton = findViewById(R.id.btn_cancel);
    }

    public final void showResult() {

        SpannableStringBuilder text = new SpannableStringBuilder();
        if (isCorrect) {
            bgImage.setImageResource(R.mipmap.ic_check_in_answer_correct_bg);
            confirmButton.setText("立即领取");
            cancelButton.setText("暂不领取");
            text.append("恭喜获得");
        } else {
            bgImage.setImageResource(R.mipmap.ic_check_in_answer_wrong_bg);
            confirmButton.setText("马上学习");
            cancelButton.setText("暂不学习");
            text.append("学习知识获得");
        }

        // The reward amount is given in ten-thousandths of a yuan
        if (rewardAmount > 0) {
            String value = QfqStringUtil.format("%.1f%s", ((float) rewardAmount / 10000), DecodeTextView.getDecodedString(getContext(), R.string.common_yuan));
            // Only the appended amount gets the color, because the span covers just that range.
            text.append(value, new ForegroundColorSpan(Color.parseColor("#f2530a")), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        text.append(DecodeTextView.getDecodedString(getContext(), R.string.common_hongbao));

        contentText.setText(text);
    }

    /**
     * Every event uses the same name and sends the given text as answer_event.
     */
    public final void sendAnswerStatistics(String btnText) {
        QfqStatistics.create("answersteer_popup").params("answer_event", btnText).send();
    }

}
