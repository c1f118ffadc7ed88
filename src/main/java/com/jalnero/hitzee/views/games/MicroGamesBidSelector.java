/*
 * Compound control that lets the player raise or lower a numeric stake, shown in a text view, in
 * steps of 10. Every constructor inflates the layout into this view. onFinishInflate then finds
 * the stake text and the two arrow images, wires both arrows to onClick, and starts a glow
 * cross-fade on each arrow paired with its glow image. onClick gives a short vibration and
 * rewrites the stake text. That text is the only store of the value: getStake and setStake read
 * and write it directly, and enable switches both arrows together.
 */
package com.jalnero.hitzee.views.games;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.utils.CrossFader;

import java.util.ArrayList;

public class MicroGamesBidSelector extends LinearLayout implements View.OnClickListener{

    private ImageView stakeDown;
    private ImageView stakeUp;
    private FontTextView stake;
    /**
     * Each fader cycles one arrow image with its glow overlay, with the same timing for both. They
     * are created in onFinishInflate, so the start and stop methods must not run before inflation
     * finishes.
     */
    private CrossFader stakeUpCrossFader;
    private CrossFader stakeDownCrossFader;

    public MicroGamesBidSelector(Context context) {
        super(context);
        inflate();
    }

    public MicroGamesBidSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public MicroGamesBidSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MicroGamesBidSelector(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate();
    }

    private void inflate() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.micro_games_bid_selector, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        stake = (FontTextView)findViewById(R.id.stake);
        stakeUp  = (ImageView) findViewById(R.id.stake_up);
        stakeUp.setOnClickListener(this);
        stakeDown  = (ImageView) findViewById(R.id.stake_down);
        stakeDown.setOnClickListener(this);

        ArrayList<View> stakeUpCrossFading =  new ArrayList<View>();
        stakeUpCrossFading.add(findViewById(R.id.stake_up));
        stakeUpCrossFading.add(findViewById(R.id.stake_up_glow));
        stakeUpCrossFader = new CrossFader(100, 100, 300, stakeUpCrossFading);

        ArrayList<View> stakeDownCrossFading =  new ArrayList<View>();
        stakeDownCrossFading.add(findViewById(R.id.stake_down));
        stakeDownCrossFading.add(findViewById(R.id.stake_down_glow));
        stakeDownCrossFader = new CrossFader(100, 100, 300, stakeDownCrossFading);

        startStakeUpDownGlowing();
    }

    /**
     * Both glow methods lock on this view, so a start and a stop cannot interleave across the two
     * faders.
     */
    public synchronized void startStakeUpDownGlowing(){
        stakeDownCrossFader.startCrossFading();
        stakeUpCrossFader.startCrossFading();
    }

    public synchronized void stopStakeUpDownGlowing(){
        stakeDownCrossFader.stopCrossFading();
        stakeUpCrossFader.stopCrossFading();
    }

    @Override
    public void onClick(View view) {

        Vibrator vibrator = (android.os.Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(40);
        switch (view.getId()){
            case R.id.stake_up :
                // Parsing assumes the text holds a plain integer, and any other text throws
                // NumberFormatException. This arrow has no upper bound, so 50 becomes 60.
                String text = String.valueOf(Integer.parseInt(stake.getText().toString()) + 10);
                stake.setText(text);
                break;
            case R.id.stake_down :
                int newStake = Integer.parseInt(stake.getText().toString()) - 10;

                // Only results above 10 are applied. For example, 30 drops to 20, but 20 would
                // give 10 and is left unchanged.
                if (newStake > 10) {
                    stake.setText(String.valueOf(newStake));
                }
                break;

        }
    }

    /**
     * Reads the value back from the displayed text, so it throws NumberFormatException if that
     * text is not an integer.
     */
    public int getStake(){
        return Integer.parseInt(stake.getText() +"");
    }

    public void setStake(int stk){
        stake.setText(stk +"");
    }
    /**
     * Disabled image views stop delivering clicks to onClick, so this freezes the stake for the
     * player while setStake still works.
     */
    public void enable(boolean isEnable){
        stakeDown.setEnabled(isEnable);
        stakeUp.setEnabled(isEnable);
    }
}
