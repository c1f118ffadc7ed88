package com.jalnero.hitzee.popups;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalnero.hitzee.R;

/**
 * Base class of any other pop up window.
 */
public class PopUpWindow extends Dialog implements View.OnClickListener{


    Activity activity;                      // The parent activity

    private ImageView closeButton;           // The button to close the pop up

    private ImageView okButton;              // The button to accept the pop up

    /**
     * Default constructor for pop up dialog.
     * @param a: The parent activity.
     */
    public PopUpWindow(Activity a) {
        super(a);
        this.activity = a;
    }

    public PopUpWindow(Context context) {
        super(context);
    }

    public PopUpWindow(Context context, int themeResId) {
        super(context, themeResId);
    }

    public PopUpWindow(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setContentView(R.layout.popup_window);  // Set a basic layout

        View v = findViewById(R.id.popup_window);

        // Set click listener
        v.setOnClickListener(this);

    }

    /**
     * Set the message to be displayed.
     *
     * @param message: The message.
     */
    public void setMessage(String message) {
        if (message == null || message.isEmpty()) {
            dismiss();
        }
    }

    /**
     * Add a view to be displayed in the popup.
     *
     * @param content
     */
    public void addContent(View content) {
        if (content == null) {
            dismiss();
            return;
        }

        LinearLayout popUpContent = (LinearLayout) findViewById(R.id.pop_up_content);

        LinearLayout.LayoutParams linLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        popUpContent.addView(content, linLayoutParam);

        popUpContent.invalidate();
    }

    @Override
    public void onClick(View v) {
        // Any child call should override this
        this.dismiss();
    }
}
