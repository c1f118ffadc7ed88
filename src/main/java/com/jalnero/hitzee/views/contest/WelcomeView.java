/*
 * Builds the contest welcome panel. inflate, run from every constructor, fills the layout's week
 * number, start and end dates and prize lines from HitzeeSettings and Constants. The dates come
 * from the WeekName setting, which is parsed and reformatted, with fixed wording used when parsing
 * fails. init must be called afterwards to turn set phrases in the body text into coloured
 * clickable spans that forward clicks to a WelcomeListener. update adjusts the prize lines for the
 * HITINGO_TYPE game type.
 */
package com.jalnero.hitzee.views.contest;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.components.FontTextView;
import com.jalnero.hitzee.utils.Constants;
import com.jalnero.hitzee.utils.HitzeeSettings;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WelcomeView extends LinearLayout {

    private WelcomeListener mListener;

    private int type;

    public WelcomeView(Context context) {
        super(context);
        inflate();
    }

    public WelcomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public WelcomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    @TargetApi(21)
    public WelcomeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setListener(WelcomeListener listener) {
        mListener = listener;
    }

    private void inflate(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.welcome_view, this, true);

        // These strings are shown unchanged if anything below throws, since the catch only logs.
        String startDateASStr = "Previous Monday";
        String endDateASStr = "Next Sunday";
        try {
            // The expected shape is month and day, the word to, month and day, a comma, then the
            // year. A missing to or comma makes indexOf return -1 so substring throws, and a null
            // setting throws too; both land in the catch.
            String startToEndDates = HitzeeSettings.getInstance().getString("WeekName");
            //extract dates
            String startDateStr = startToEndDates.substring(0, startToEndDates.indexOf("to")).trim();
            String endDateStr = startToEndDates.substring(startToEndDates.indexOf("to") + "to".length(), startToEndDates.indexOf(',')).trim();
            // Not trimmed, so the space after the comma stays and separates day from year when
            // appended below, matching the MMM dd yyyy pattern.
            String yearStr = startToEndDates.substring(startToEndDates.indexOf(',')+1); //year

            SimpleDateFormat formatter = new SimpleDateFormat("MMM dd yyyy");
            Date startDate = formatter.parse(startDateStr + yearStr);
            Date endDate = formatter.parse(endDateStr + yearStr);

            // Reformats as the full weekday name followed by month/day/year, with no leading zero
            // on the month.
            formatter = new SimpleDateFormat("EEEE M/dd/yyyy");
            startDateASStr = formatter.format(startDate);
            endDateASStr = formatter.format(endDate);

        } catch (Exception e){
            Log.e(this.getClass().getSimpleName(), "Something went wrong extracting start and end cycle dates", e);
        }

        FontTextView weekAnnouncement = (FontTextView)this.findViewById(R.id.weekAnnouncement);
        // Each announcement line carries a placeholder in its layout text that is replaced here; a
        // line without its placeholder is left as it is.
        weekAnnouncement.setText(weekAnnouncement.getText().toString().replace("${weekNo}", HitzeeSettings.getInstance().getString("WeekNo")));
        FontTextView startAnnouncement = (FontTextView)this.findViewById(R.id.startAnnouncement);
        startAnnouncement.setText(startAnnouncement.getText().toString().replace("${startDate}", startDateASStr));
        FontTextView endAnnouncement = (FontTextView)this.findViewById(R.id.endAnnouncement);
        endAnnouncement.setText(endAnnouncement.getText().toString().replace("${endDate}", endDateASStr));
        FontTextView firstPrice = (FontTextView)this.findViewById(R.id.first_place);
        // Appends the prize amount to the layout's label; inflate runs once per instance, so the
        // amount is appended only once.
        firstPrice.setText(firstPrice.getText() + Constants.MAINEVENT_1PRICE);
        FontTextView secondPrice = (FontTextView)this.findViewById(R.id.second_place);
        secondPrice.setText(secondPrice.getText() + Constants.MAINEVENT_2PRICE);
        FontTextView thirdPrice = (FontTextView)this.findViewById(R.id.third_place);
        thirdPrice.setText(thirdPrice.getText() + Constants.MAINEVENT_3PRICE);
    }

    /**
     * Sets the listener and adds the spans, and must be called after construction because inflate
     * only fills in text. The three phrases are matched literally against the welcome_4 text, so
     * changing that string without updating them leaves them unmarked.
     */
    public void init(WelcomeListener listener) {
        setListener(listener);
        FontTextView bodyText = (FontTextView)this.findViewById(R.id.welcome_4);
        SpannableString spannableText = new SpannableString(bodyText.getText());
        setSpan(spannableText, "31 qualifying states", SpanType.RulesClick, Color.YELLOW);
        setSpan(spannableText, "Winners should make a winners claim to", SpanType.TermsClick, Color.WHITE);
        setSpan(spannableText, "legal@contest.example", SpanType.TermsClick, Color.WHITE);

        // LinkMovementMethod is what delivers taps to ClickableSpans; without it the spans would
        // only be coloured.
        bodyText.setMovementMethod(LinkMovementMethod.getInstance());
        bodyText.setText(spannableText);
    }

    public enum SpanType {
        TermsClick,
        RulesClick
    }

    /**
     * Marks every occurrence of span with a click handler and a colour. color is a colour value
     * such as Color.YELLOW, not a resource id. Positions come from a snapshot string, and the
     * search resumes at ix + 1, so overlapping matches are marked too.
     */
    private void setSpan(SpannableString text, String span, SpanType type, int color) {
        String sText = text.toString();

        ClickSpanFactory f = new ClickSpanFactory();

        int ix = sText.indexOf(span);
        while (ix >= 0) {
            text.setSpan(f.createClickableSpan(type), ix, ix + span.length(),
                    Spanned.SPAN_COMPOSING);
            text.setSpan(new ForegroundColorSpan(color), ix, ix + span.length(), Spanned.SPAN_COMPOSING);
            ix = sText.indexOf(span, ix + 1);
        }
    }

    private class ClickSpanFactory {

        /**
         * Each call makes a new span object. A SpanType without a case would get null, and every
         * current value has one.
         */
        ClickableSpan createClickableSpan(SpanType type) {
            ClickableSpan result = null;
            switch (type) {
                //Add more cases when needed
                case TermsClick:
                    result = new ClickableSpan() {

                        @Override
                        public void onClick(View widget) {
                            // The listener is read at click time, so a later setListener call
                            // takes effect and a null listener turns clicks into no-ops.
                            if (mListener != null) {
                                mListener.onTermsClick();
                            }
                        }
                    };
                    break;
                case RulesClick:
                    result = new ClickableSpan() {

                        @Override
                        public void onClick(View widget) {
                            if (mListener != null) {
                                mListener.onRulesClick();
                            }
                        }
                    };
                    break;
            }

            return result;
        }
    }

    /** Callback interface to hand things off where they should be handled.
     */
    public interface WelcomeListener {
        public void onTermsClick();
        public void onRulesClick();
    }

    /**
     * For HITINGO_TYPE the first-place text is replaced outright, dropping the label and amount
     * appended in inflate. The other places become INVISIBLE, which unlike GONE keeps their space
     * in the layout. Other types change nothing, and nothing restores these lines if update is
     * later called with another type.
     */
    public void update(int type){
        this.type = type;
        if(type == Constants.HITINGO_TYPE) {
            FontTextView firstPrice = (FontTextView) this.findViewById(R.id.first_place);
            firstPrice.setText("1st Place $100");
            this.findViewById(R.id.second_place).setVisibility(INVISIBLE);
            this.findViewById(R.id.third_place).setVisibility(INVISIBLE);
        }
    }
}
