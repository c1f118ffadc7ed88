/*
 * Shows statistics for a card. Once the view exists, it binds its label views and sends a
 * GetFullCardCommand. The FullCard reply arrives in onResponse, which fills the score and
 * best-score labels and toggles two warning labels. The labels must be bound before the command is
 * sent, because onResponse writes to them. Both the OK and exit buttons pop the fragment off the
 * back stack.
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

public class WonderWallCardViewFragment extends BaseFragment implements View.OnClickListener, Response.Listener<FullCard>{

    private TextView mLadderPB;
    private TextView mPoints;
    private TextView mPersonalBest;
    private TextView mHitzeeBest;
    private TextView topWarning;
    private TextView bottomWarning;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.wondewall_cardview_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View button = view.findViewById(R.id.card_view_ok_btn);
        button.setOnClickListener(this);
        button = view.findViewById(R.id.exit_card_view_button);
        button.setOnClickListener(this);

        // Must come before the request so every label field is set by the time onResponse can run.
        initVariables(view);
        //send request
        GetFullCardCommand getFullCardCommand = new GetFullCardCommand(2);
        // The fragment passes itself as the Response.Listener, so the reply is delivered to
        // onResponse.
        getFullCardCommand.sendCommand(this);




    }

    private void initVariables(View view) {
        mLadderPB = (TextView) view.findViewById(R.id.ladder_pb);
        mPoints=(TextView) view.findViewById(R.id.points_label);
        mPersonalBest=(TextView) view.findViewById(R.id.personal_best_label);
        mHitzeeBest=(TextView) view.findViewById(R.id.hitzee_best_label);
        topWarning=(TextView) view.findViewById(R.id.top_warning);
        bottomWarning=(TextView) view.findViewById(R.id.bottom_warning);
     }

    @Override
    public void onResponse(FullCard response) {
        // A null response leaves every label as inflated from the layout.
        if (response != null) {
            CardData cardData = response.getmCard();

            if (cardData != null) {
                // Concatenating with "" turns the value into its decimal text, so a score of 120
                // shows "120"; an int passed straight to setText would be read as a string
                // resource id.
                mPoints.setText(""+cardData.getmTotalScore());
                // Both warnings become visible only when getNominator() returns exactly 50. Any
                // other value hides them with INVISIBLE, which keeps their layout space.
                if(cardData.getNominator()==50)

                {
                    topWarning.setVisibility(View.VISIBLE);
                    bottomWarning.setVisibility(View.VISIBLE);
                }
                else{
                    topWarning.setVisibility(View.INVISIBLE);
                    bottomWarning.setVisibility(View.INVISIBLE);
                }

            }

            // Stats are read only from a non-null card, so a response without a card leaves the
            // three best-score labels unchanged.
            CardStats cardStats = cardData != null ? cardData.getmCardStats() : null;

            if (cardStats != null) {
                mLadderPB.setText(""+cardStats.getmHitingoPersonalBest());
                mPersonalBest.setText(""+cardStats.getmTotalScorePersonalBest());
                mHitzeeBest.setText(""+cardStats.getmTotalScoreOverallBest());
            }

        }

    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler, so either one closes the fragment.
        getFragmentManager().popBackStackImmediate();
    }
}
