/*
 * Shows one card's score figures next to the personal and overall bests. On view creation it wires
 * both buttons to close the screen, binds the labels, and then requests the full card. The
 * fragment itself listens for the reply. onResponse copies the card values into the labels and
 * shows the two warnings only when the nominator equals 48. The labels must be bound before the
 * request is sent, because the reply writes straight into those fields.
 */
package com.jalnero.hitzee.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Response;
import com.jalnero.hitzee.R;
import com.jalnero.hitzee.objects.clientside.CardData;
import com.jalnero.hitzee.objects.clientside.CardStats;
import com.jalnero.hitzee.objects.clientside.FullCard;
import com.jalnero.hitzee.objects.commands.GetFullCardCommand;

/**
 * Card View Fragment
 * Displays the Hitingo Card with the personal statistics
 */

public class HitingoCardViewFragment extends BaseFragment implements View.OnClickListener, Response.Listener<FullCard> {
    private TextView mLadderHit;
    private TextView mLadderPB;
    private TextView mLadderHB;
    private TextView mPoints;
    private TextView mPersonalBest;
    private TextView mHitzeeBest;
    private TextView topWarning;
    private TextView bottomWarning;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hitingocard_view_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View okBtn = view.findViewById(R.id.card_view_ok_btn);
        okBtn.setOnClickListener(this);
        View closeBtn = view.findViewById(R.id.exit_card_view_button);
        closeBtn.setOnClickListener(this);
        initVariables(view);

        // Sent after initVariables so every label field is set before onResponse can run.
        GetFullCardCommand getFullCardCommand = new GetFullCardCommand(1);
        getFullCardCommand.sendCommand(this);

    }

    private void initVariables(View view) {
        this.mLadderHit = (TextView) view.findViewById(R.id.ladder_hit);
        this.mLadderPB = (TextView) view.findViewById(R.id.ladder_pb);
        this.mLadderHB = (TextView) view.findViewById(R.id.ladder_hb);
        this.mPoints = (TextView) view.findViewById(R.id.points_label);
        this.mPersonalBest = (TextView) view.findViewById(R.id.personal_best_label);
        this.mHitzeeBest = (TextView) view.findViewById(R.id.hitzee_best_label);

        this.topWarning = (TextView) view.findViewById(R.id.top_warning);
        this.bottomWarning = (TextView) view.findViewById(R.id.bottom_warning);
    }

    @Override
    public void onResponse(FullCard fullCard) {
        // A null card, or a card without data, leaves every label as the layout defines it. No
        // error is shown.
        if (fullCard != null) {
            CardData cardData = fullCard.getmCard();
            if (cardData != null) {
                // Concatenating with "" passes a String to setText. If the value is an int, this
                // stops TextView from treating it as a string resource id.
                mLadderHit.setText("" + cardData.getHitingoNo());
                mPoints.setText("" + cardData.getmTotalScore());
                // Only a nominator of exactly 48 shows the warnings. INVISIBLE hides them but
                // still keeps their space, so the layout does not shift between the two cases.
                if (cardData.getNominator() == 48) {
                    topWarning.setVisibility(View.VISIBLE);
                    bottomWarning.setVisibility(View.VISIBLE);
                }
                else {
                    topWarning.setVisibility(View.INVISIBLE);
                    bottomWarning.setVisibility(View.INVISIBLE);
                }


            }

            // Stats hang off the card data, so a null card also means no stats are filled.
            CardStats cardStats = cardData != null ? cardData.getmCardStats() : null;
            if (cardStats != null) {
                mLadderPB.setText("" + cardStats.getmHitingoPersonalBest());
                mLadderHB.setText("" + cardStats.getHitingoOverallBest());

                mPersonalBest.setText("" + cardStats.getmTotalScorePersonalBest());
                mHitzeeBest.setText("" + cardStats.getmTotalScoreOverallBest());
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Both the OK button and the close button take this path and return to the previous
        // back-stack entry.
        getFragmentManager().popBackStackImmediate();
    }
}
