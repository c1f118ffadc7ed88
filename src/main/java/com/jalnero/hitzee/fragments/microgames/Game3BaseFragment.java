/*
 * Shows a running score, up to seven hit values and the hits remaining, then switches the frame
 * between playing and game-over. updateGame reads everything from GameData. When there is no data,
 * it clears the board with resetGameView and, unless a game is starting, shows the start prompt.
 */
package com.jalnero.hitzee.fragments.microgames;

import android.widget.TextView;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.objects.serverside.GameData;

public class Game3BaseFragment extends MicroGameBaseFragment {

	/**
	 * Number of hit slots, hit1 to hit7, and the remaining count shown after a reset.
	 */
	private static final int MAX_HITS = 7;
	
	public int getGameNo() {
		return 3;
	}

	@Override
	protected int getGameLayout() {
		return R.layout.micro_game3_fragment;
	}

	@Override
	protected int getGameContent() {
		return R.id.content_game3;
	}

	private void setPositiveCount(int totalCount) {
		getPositivePoints().setText(totalCount + "");
		getNegativePoints().setText("");
	}

	private void setNegativeCount(int totalCount) {
		getNegativePoints().setText(Math.abs(totalCount) + "");
		getPositivePoints().setText("");
	}

	private boolean isEven(int number) {
		return (number % 2 == 0);
	}

	@Override
	public void updateGame(GameData data, boolean startGame) {
		

		if (data != null) {
			int totalCount = data.getTotalCount();
			// Only one score view holds text: a negative total appears without its sign in the
			// negative view, so -5 shows "5", and the positive view is cleared.
			if (totalCount >= 0) {
				setPositiveCount(totalCount);
			}
			else {
				setNegativeCount(totalCount);
			}
			
			// Slots count from 1, so the first value goes to hit1; slots past the end of the list
			// are left as they are.
			int i=1;
			for (Integer hitValue : data.getNumbers()) {
				setHit(i,hitValue);
				i++;
			}
			
			int remainingHits = data.getHitsCount();
			setRemainingHits(remainingHits);
			
			int state = data.getState();
			String endMessage = data.getEndMessage();
			int endValue = data.getEndValue();

			if (state > 0) {
				getFrame().showGameOver(endMessage,
						endValue, state);
				setCanSelect(true);
			} else {
				getFrame().setPlayingMode();

				setCanSelect(false);
			}
		} else {
			resetGameView();
			if (!startGame) {
				getFrame().showGameOver("Press play to Start",
						0, 1);
			}
		}
	}

	private void resetAllHits(){
		for (int i = 1; i <= MAX_HITS; i++) {
			resetHit(i);
		}
	}
	
	private void resetHit(int i){
		TextView hit = getHit(i);
		hit.setText("");
		hit.setBackgroundResource(R.drawable.white_box);		
	}
	
	private void resetRemainingHits(){
		setRemainingHits(MAX_HITS);
	}
	
	private TextView getRemainingHits(){
		return (TextView) root.findViewById(R.id.remainingHits);
	}
	
	private void setRemainingHits(int remainingHits){
		getRemainingHits().setText(remainingHits+" Hits");
	}

	private TextView getHit(int i){
		return getTextViewByStringId("hit" + i);
	}
	private void setHit(int i, int value) {
		TextView hit = getHit(i);
		hit.setText(value + "");
		// Even values get a blue box and odd ones red; -3 % 2 is -1, so negative odd values are
		// red too.
		if (isEven(value)) {
			hit.setBackgroundResource(R.drawable.blue_box);
		} else {
			hit.setBackgroundResource(R.drawable.red_box);
		}
	}

	private void resetPositivePoints(){
		getPositivePoints().setText("");
	}

	private void resetNegativePoints(){
		getNegativePoints().setText("");
	}
	
	
	private TextView getPositivePoints() {
		return (TextView) root.findViewById(R.id.positivePoints);
	}

	private TextView getNegativePoints() {
		return (TextView) root.findViewById(R.id.negativePoints);
	}
	
	private void resetGameView(){
		resetAllHits();
		resetRemainingHits();
		resetNegativePoints();
		resetPositivePoints();
	}
}
