/*
 * Hosts the weekly lobby area: a week spinner, the coin counter and a question-mark button,
 * exposed through getters so the host can wire them. Construction inflates the layout and caches
 * those three children. initWithViewMode is a separate call. Only when UserHelper.isUs() is true
 * and the mode is 0 does it set up the rules image with a blinker and a click that forwards to the
 * welcome listener, fill the three prize labels and hide the non-US area. The other setters look
 * their view up again on each call.
 */
package com.jalnero.hitzee.views.lobbyarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.utils.Blinker;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.UserHelper;
import com.jalnero.hitzee.views.contest.WelcomeView;

public class WeekView extends RelativeLayout {

    private Spinner weekSpinner;
    private WeekCoinsView weekCoinsView;
    private ImageView questionMarkButton;
    private WelcomeView.WelcomeListener mWelcomeListener;
    private Blinker prizesAreaBlinker;
    /**
     * 0 is the default and the only mode in which initWithViewMode does anything.
     */
    private int weekViewMode = 0;

    public WeekView(Context context) {
        super(context);
        init();
    }

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate();
        setupMembers();
    }

    public void initWithViewMode(){
        // setWeekViewMode has to be called before this for a non-zero mode to skip the setup. Each
        // qualifying call creates a new Blinker and replaces the click listener.
        if (UserHelper.isUs() && weekViewMode == 0) {
            View v = findViewById(R.id.imageViewRules);
            prizesAreaBlinker = new Blinker(v,
                    getContext()
                            .getString(R.string.prizes_area_button_clicked));

            if (v != null) {
                v.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The blinker is told of the click first; the listener field is read at
                        // click time, so a listener set after this setup is still used.
                        prizesAreaBlinker.clickEvent();

                        if (mWelcomeListener != null) {
                            mWelcomeListener.onRulesClick();
                        }

                    }
                });
            }
            v.setVisibility(VISIBLE);

            ((FontTextView)findViewById(R.id.first_placelabel)).setText(Constants.MAINEVENT_1PRICE + "$");
            ((FontTextView)findViewById(R.id.second_placelabel)).setText(Constants.MAINEVENT_2PRICE + "$");
            ((FontTextView)findViewById(R.id.third_placelabel)).setText(Constants.MAINEVENT_3PRICE + "$");

            // Hides the non-US area, so the view wired by setInviteClickListener is not shown in
            // this mode.
            findViewById(R.id.nonUs).setVisibility(GONE);
        }
    }

    private void setupMembers() {
        weekSpinner = (Spinner) findViewById(R.id.weekSpinner);
        weekCoinsView = (WeekCoinsView) findViewById(R.id.weekCoinsView);
        questionMarkButton = (ImageView) findViewById(R.id.question_mark_button);
    }

    private void inflate() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.week_view, this, true);

    }

    public Spinner getWeekSpinner() {
        return weekSpinner;
    }

    public WeekCoinsView getWeekCoinsView() {
        return weekCoinsView;
    }

    public ImageView getQuestionMarkButton() {
        return questionMarkButton;
    }

    public void setWelcomeListener(WelcomeView.WelcomeListener welcomeListener) {
        this.mWelcomeListener = welcomeListener;
    }

    /**
     * The view is looked up on every call instead of cached, and each call replaces the previous
     * listener.
     */
    public void setPrizeFundClickListener(OnClickListener listener) {
        View prizeFund = findViewById(R.id.prizeFund);
        prizeFund.setOnClickListener(listener);
    }

    public void setInviteClickListener(OnClickListener listener) {
        View nonUs = findViewById(R.id.nonUs);
        nonUs.setOnClickListener(listener);
    }
    /**
     * Only affects a later initWithViewMode call and does not undo setup already done.
     */
    public void setWeekViewMode(int weekViewMode){
        this.weekViewMode = weekViewMode;
    }
}
