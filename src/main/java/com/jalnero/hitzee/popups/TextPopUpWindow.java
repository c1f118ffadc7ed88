/*
 * Shows a single text message in the shared pop-up frame, using the popup_text layout coloured
 * hitzee_yellow.
 */
package com.jalnero.hitzee.popups;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;

/**
 * Custom pop up window showing a text message.
 */
public class TextPopUpWindow extends PopUpWindow {

    public TextPopUpWindow(Activity a) {
        super(a);
    }

    public TextPopUpWindow(Context context) {
        super(context);
    }

    public TextPopUpWindow(Context context, int themeResId) {
        super(context, themeResId);
    }

    public TextPopUpWindow(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Unlike the base version, which only dismisses on a missing message, this builds the text
     * view and adds it. Call it after the dialog is shown, because addContent looks up the
     * pop_up_content container, which exists only once onCreate has set the layout.
     */
    @Override
    public void setMessage(String message) {

        if (message == null || message.isEmpty()) {
            this.dismiss();
            return;
        }

        FontTextView textField = (FontTextView) getLayoutInflater().inflate(R.layout.popup_text, null);
        textField.setText(message);
        textField.setTextColor(getContext().getResources().getColor(R.color.hitzee_yellow));

        this.addContent(textField);
    }
}
