/*
 * Dialog naming an action, with a single retry button. Pressing the button dismisses the dialog
 * before calling retry(), so the dialog is already gone while the retry runs.
 */
package com.jalnero.hitzee.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.utils.Retry;

public class RetryDialog extends Dialog {

    public RetryDialog(Context context, String actionName, final Retry retry) {
        super(context);
        setContentView(R.layout.retry_dialog);
        setCanceledOnTouchOutside(false);
        // With both cancel flags off, neither a back press nor a touch outside closes the dialog;
        // only the button shown here does.
        setCancelable(false);
        TextView actionLabel = (TextView) findViewById(R.id.actionLabel);
        actionLabel.setText(actionName);

        ImageButton retryButton = (ImageButton) findViewById(R.id.retryButton);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetryDialog.this.dismiss();
                retry.retry();
            }
        });
    }
}
