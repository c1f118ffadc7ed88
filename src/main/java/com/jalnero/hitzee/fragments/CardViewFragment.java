/*
 * Shows the user's points card. onViewCreated wires both exit buttons, looks up the text views and
 * sends GetFullCardCommand with this fragment as listener. onResponse fills in the per-game hit
 * counts, the total score and the personal and overall bests. It also shows both warnings when the
 * card's nominator is 100, saves the card id to the activity's private preferences and keeps the
 * response for onClick. Every click pops the back stack, whichever button it came from.
 */
package com.jalnero.hitzee.fragments;

import android.app.FragmentManager;
import android.content.Context;
import android.content.SharedPreferences;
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
import com.jalnero.hitzee.views.card.CardView;

/**
 * This class is a Fragment implementation used to view the user's Hitzee points card
 *
 */
public class CardViewFragment extends BaseFragment implements View.OnClickListener, Response.Listener<FullCard> {
	
	private final static String TAG = CardView.class.getSimpleName();

	/**
	 * These fields are all set in initVariables before the command is sent, so onResponse always
	 * finds them set.
	 */
	private TextView mHitingoHit,mPyramidHit,mLadderHit,mCircleHit,mHitzeeBest,mPoints,mPersonalBest,
                    mHitingoPB,mHitingoHB,
                    mPyramidPB,mPyramidHB,
                    mLadderPB,mLadderHB,
                    mCirclePB, mCircleHB,
    				topWarning, bottomWarning;
    /**
     * Set only by onResponse, and stays null until the card has arrived.
     */
    private FullCard response;
	
	@Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.card_view_fragment, container, false);
    }
	
	@Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		view.findViewById(R.id.card_view_ok_btn).setOnClickListener(this);
        view.findViewById(R.id.exit_card_view_button).setOnClickListener(this);
        initVariables(view);
        GetFullCardCommand getFullCardCommand = new GetFullCardCommand();
        getFullCardCommand.sendCommand(this);
    }
	
	private void initVariables(View v) {
        mHitingoHit = (TextView) v.findViewById(R.id.hitingo_hit);
        mHitingoPB = (TextView) v.findViewById(R.id.hitingo_pb);
        mHitingoHB = (TextView) v.findViewById(R.id.hitingo_hb);

        mPyramidHit = (TextView) v.findViewById(R.id.pyramid_hit);
        mPyramidPB = (TextView) v.findViewById(R.id.pyramid_pb);
        mPyramidHB = (TextView) v.findViewById(R.id.pyramid_hb);

        mLadderHit = (TextView) v.findViewById(R.id.ladder_hit);
        mLadderPB = (TextView) v.findViewById(R.id.ladder_pb);
        mLadderHB = (TextView) v.findViewById(R.id.ladder_hb);
        
        mCircleHit = (TextView) v.findViewById(R.id.circle_hit);
        mCirclePB = (TextView) v.findViewById(R.id.circle_pb);
        mCircleHB = (TextView) v.findViewById(R.id.circle_hb);
        
        mPoints = (TextView) v.findViewById(R.id.points_label);
        mPersonalBest = (TextView) v.findViewById(R.id.personal_best_label);
        mHitzeeBest = (TextView) v.findViewById(R.id.hitzee_best_label);
        
        topWarning = (TextView) v.findViewById(R.id.top_warning);
        bottomWarning = (TextView) v.findViewById(R.id.bottom_warning);
    }

    @Override
    public void onClick(View v) {
    	// Both registered buttons land here, so any click pops the back stack.
    	// Kept before the pop, which detaches this fragment from its manager.
    	FragmentManager fragmentManager = getFragmentManager();
    	fragmentManager.popBackStackImmediate();
    	// Before the card has arrived, response is null and the nominator check is skipped.
    	if(response != null && response.getmCard().getNominator() == 100){
    		MainPageFragment mainPageFragment = (MainPageFragment)fragmentManager.findFragmentByTag(MainPageFragment.class.getName());
    		
    	}
    }
    
    private void saveDisplay(String cardId)
    {
		// getPreferences gives preferences private to the activity, so the stored value is visible
		// only through MainActivity.
		SharedPreferences.Editor editor = getMainActivity().getPreferences(Context.MODE_PRIVATE).edit();
    	// The key is the text of the card_view_displayed string resource, and the value is the id
    	// of the card shown.
    	editor.putString(getMainActivity().getResources().getString(R.string.card_view_displayed), cardId);
    	// commit writes to storage synchronously before returning.
    	editor.commit();
    }

	@Override
	public void onResponse(FullCard response) {
		// A card view closed before its card arrived has no activity left to fill.
		if(response != null && getMainActivity() != null)
		{
			this.response = response;
			CardData card = response.getmCard();
			if(card != null)
			{
				// The id is saved as soon as a card arrives, before any view is filled.
				saveDisplay(card.getId());
				// Concatenating with "" turns the number into a String, because setText(int) would
				// treat it as a resource id.
				mHitingoHit.setText(""+card.getHitingoNo());
				mLadderHit.setText(""+card.getLaddersNo());
				mCircleHit.setText(""+card.getCircleNo());
				mPyramidHit.setText(""+card.getPyramidNo());
				mPoints.setText(""+card.getmTotalScore());
				
				// A nominator of exactly 100 shows both warnings. Any other value, such as 99,
				// hides them, and INVISIBLE still keeps their space in the layout.
				if (card.getNominator() == 100) {
					topWarning.setVisibility(View.VISIBLE);
					bottomWarning.setVisibility(View.VISIBLE);
				} else {
					topWarning.setVisibility(View.INVISIBLE);
					bottomWarning.setVisibility(View.INVISIBLE);
				}
				
				CardStats stats = card.getmCardStats();
				// Without stats, the best fields keep the text from the layout while the hit
				// counts and total are already filled.
				if(stats != null)
				{
					mHitingoHB.setText(""+stats.getHitingoOverallBest());
			        mHitingoPB.setText(""+stats.getmHitingoPersonalBest());
			        mLadderPB.setText(""+stats.getmLaddersPersonalBest());
			        mLadderHB.setText(""+stats.getmLaddersOverallBest());
			        mPyramidPB.setText(""+stats.getmPyramidPersonalBest());
			        mPyramidHB.setText(""+stats.getmPyramidOverallBest());
			        mCirclePB.setText(""+stats.getmCirclesPersonalBest());
			        mCircleHB.setText(""+stats.getmCirclesOverallBest());
			        // These last two lines set the total-score bests, as against the per-game
			        // bests above them.
			        mPersonalBest.setText(""+stats.getmTotalScorePersonalBest());
			        mHitzeeBest.setText(""+stats.getmTotalScoreOverallBest());
				}
			}
		}
	}

}
