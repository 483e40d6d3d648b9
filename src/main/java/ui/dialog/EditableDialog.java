/*
 * A dialog with a title, a text input and configurable button texts, built on BaseDialog. The
 * chained setters only store texts in fields, and show applies them, so they must be set before
 * show to affect that showing.
 */
package ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import vch.qqf.common_library.R;

/**
 * 可编辑Dialog
 *
 */
public class EditableDialog extends BaseDialog {
	
	public String title;
	public String hintText;
	public String content;
	public EditText inputView;
	public boolean dividerVisible;
	public String negativeText;
	
	public EditableDialog(Context context) {
		super(context, R.layout.dialog_editable);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inputView = findViewById(R.id.et_content);
	}
	
	@Override
	public void show() {
		// The first super.show runs onCreate, which finds inputView and the buttons, so the texts
		// are applied after it.
		super.show();
		if (!TextUtils.isEmpty(title)) {
			((TextView) findViewById(R.id.tv_title)).setText(title);
		}
		if (!TextUtils.isEmpty(hintText)) {
			inputView.setHint(hintText);
		}
		if (!TextUtils.isEmpty(content) && positiveButton != null) {
			positiveButton.setText(content);
		}
		if (negativeButton != null) {
			if (!TextUtils.isEmpty(negativeText)) {
				negativeButton.setText(negativeText);
			}
			View dividerView = findViewById(R.id.view_divider);
			// dividerVisible defaults to false, which hides the negative button and its divider.
			if (dividerVisible) {
				negativeButton.setVisibility(View.VISIBLE);
				dividerView.setVisibility(View.VISIBLE);
			} else {
				negativeButton.setVisibility(View.GONE);
				dividerView.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * set dialog title
	 */
	public EditableDialog setDialogTitle(String title) {
		this.title = title;
		return this;
	}
	
	/**
	 * set submit button text
	 */
	public EditableDialog setContent(String content) {
		this.content = content;
		return this;
	}
	
	public EditableDialog setHintText(String hintText) {
		this.hintText = hintText;
		return this;
	}
	
	/**
	 * Routed through applyActionListener, which returns the EditableDialog type for chained calls.
	 */
	@Override
	public BaseDialog setActionListener(DialogActionListener listener) {
		applyActionListener(listener);
		return this;
	}
	
	public EditableDialog applyActionListener(DialogActionListener listener) {
		super.setActionListener(listener);
		return this;
	}
	
	public String getInputText() {
		// Returns the trimmed input, or an empty string before onCreate has found the view.
		return inputView != null ? inputView.getText().toString().trim() : "";
	}
}
