/*
 * Side panel that shows the card name and hits, points, coins and score statistics in mixed fonts.
 * In micro-games mode it swaps the card-and-lobby area for a stake selector. onFinishInflate
 * caches the child views, and init then fills the texts from CardData and Statistics, skipping
 * either one when it is null. The remaining methods forward visibility, clicks and stake values to
 * those cached views, so none of them work before onFinishInflate has run. Styled texts are built
 * with SpannableStringBuilder, with one font on a leading part and another on the rest.
 */
package com.jalnero.hitzee.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.CustomTypefaceSpan;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.objects.clientside.CardData;
import com.jalnero.hitzee.objects.clientside.Statistics;
import com.jalnero.hitzee.utils.TypefaceFactory;
import com.jalnero.hitzee.views.games.MicroGamesBidSelector;

import java.text.DecimalFormat;

public class RightMenuView extends LinearLayout {

    /**
     * Shown only in micro-games mode. getSelectedStake and setStake read and write the stake
     * through it.
     */
    private MicroGamesBidSelector stakeSelector;
    public RightMenuView(Context context) {
        super(context);
        inflate();
    }

    public RightMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public RightMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    @TargetApi(21)
    public RightMenuView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate();
    }

    private void inflate() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.right_menu_view, this, true);
    }

    /**
     * These fields are filled in onFinishInflate and are null before it.
     */
    private FontTextView mCardView;
    private FontTextView mPointsView;
    private FontTextView mCoinsView;
    private FontTextView mScoreView;
    private FontTextView mPrecentScoreView;
    private ImageView lobbyAreaButton;
    private View cardAndLobby;
    private ImageView infoButton;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mCardView = (FontTextView) findViewById(R.id.card_view);
        mPointsView = (FontTextView) findViewById(R.id.points_view);
        mScoreView = (FontTextView) findViewById(R.id.score_view);
        mPrecentScoreView = (FontTextView) findViewById(R.id.precent_score_view);
        mCoinsView = (FontTextView) findViewById(R.id.coins_btn);
        lobbyAreaButton = (ImageView) findViewById(R.id.lobby_btn);
        infoButton = (ImageView) findViewById(R.id.info_btn);

        cardAndLobby = findViewById(R.id.card_lobby);
        stakeSelector = (MicroGamesBidSelector) findViewById(R.id.stake_selector);
    }

    /**
     * The text is bold, then connection, then medium. The bold font spans only the first part, and
     * the medium font covers both the connection and the medium part. For Gold, 3 Hits and a
     * newline, the text Gold newline 3 Hits gets bold on 0–4 and medium on 4–11.
     * EXCLUSIVE_INCLUSIVE lets text inserted at a span's end join that span.
     */
    private void setCombineTypeface(FontTextView textView, String boldString, String mediumString, String connectionString) {

        Typeface boldFont = TypefaceFactory.getFont(getContext(), TypefaceFactory.INT_HELVETICA_NEUE_BOLD);
        Typeface mediumFont = TypefaceFactory.getFont(getContext(), TypefaceFactory.INT_HELVETICA_NEUE_MEDIUM);

        SpannableStringBuilder ss = new SpannableStringBuilder(boldString + connectionString + mediumString);
        ss.setSpan(new CustomTypefaceSpan("", boldFont), 0, boldString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan (new CustomTypefaceSpan("", mediumFont), boldString.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        textView.setText(ss);

    }

    public void initCoinsView(String coinsNo) {
        if (coinsNo == null || coinsNo.isEmpty()){
            // Null or empty input shows 2000 instead.
            coinsNo = "2000";
        }

        Typeface boldFont = TypefaceFactory.getFont(getContext(), TypefaceFactory.INT_HELVETICA_NEUE_BOLD);
        Typeface regularFont = TypefaceFactory.getFont(getContext(), TypefaceFactory.INT_HELVETICA_NEUE);

        // This is the same text as coinsNo, so its length marks where the number ends in the
        // builder.
        String coins = String.valueOf(coinsNo);
        String hitzeeCoins = getContext().getString(R.string.hitzee_coints_label);
        // For 1500 the text is 1500, a newline, then the label. Characters 0–4 get the bold font,
        // the yellow colour and 1.5 times the size, while the newline and the label get the
        // regular font.
        SpannableStringBuilder ss = new SpannableStringBuilder(coinsNo + "\n" + hitzeeCoins);
        ss.setSpan(new CustomTypefaceSpan("", boldFont), 0, coins.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new CustomTypefaceSpan("", regularFont), coins.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan (new ForegroundColorSpan(getContext().getResources().getColor(R.color.hitzee_yellow)), 0, coins.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan (new RelativeSizeSpan(1.5f), 0, coins.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mCoinsView.setText(ss);
    }

    public void init(CardData cardData, Statistics statistics) {
        if (cardData != null) {
            setCombineTypeface(mCardView, cardData.getCardName(), cardData.getHitsString(getContext()), "\n");

            // Groups thousands, so 1234567 becomes 1,234,567, with the separator taken from the
            // default locale. With the space and Pts., the points view reads 1,234,567 Pts. and
            // only the number is bold.
            DecimalFormat formatter = new DecimalFormat("###,###,###");
            setCombineTypeface(mPointsView, formatter.format(cardData.getPoints()), "Pts.", " ");

            // Coins come from the card data, so with a null cardData the coins view keeps its last
            // text.
            initCoinsView(cardData.getCoins());
        }

        if (statistics != null) {
            // The total count is shown as a plain number and the percent string as given, with no
            // extra fonts.
            mScoreView.setText(String.valueOf(statistics.getTotalCount()));
            mPrecentScoreView.setText(statistics.getPercent());
        }
    }

    public void setMicroGamesMode(boolean microGamesMode){
        // Exactly one of the two areas is visible, and GONE also frees the hidden one's space.
        cardAndLobby.setVisibility(microGamesMode ? GONE : VISIBLE);
        stakeSelector.setVisibility(microGamesMode ? VISIBLE : GONE);
    }

    public void setStakeEnable(boolean enable) {
        stakeSelector.enable(enable);
    }

    public void startStakeSelectorUpDownGlowing() {
        stakeSelector.startStakeUpDownGlowing();
    }

    public void stopStakeSelectorUpDownGlowing() {
        stakeSelector.stopStakeUpDownGlowing();
    }

    public void setLobbyButtonOnClickListener(OnClickListener listener) {
        lobbyAreaButton.setOnClickListener(listener);
    }

    public void setInfoButtonOnClickListener(OnClickListener listener) {
        infoButton.setOnClickListener(listener);
    }

    public void setCardViewClickListener(OnClickListener listener) {
        mCardView.setOnClickListener(listener);
    }

    public int getSelectedStake() {
        return stakeSelector.getStake();
    }

    public void setStake(int stake) {
        stakeSelector.setStake(stake);
    }
}
