/*
 * Paints ten digits and a progress track of four plain and six multiplier boxes from how often
 * each digit was hit. updateGame walks the per-digit counts, colours each digit and advances the
 * track one box per hit digit. After a losing hit, it marks the next box red and the multiplier
 * box before it as the last reached. Only null data resets the board; otherwise the boxes are
 * painted over the current view.
 */
package com.jalnero.hitzee.fragments.microgames;

import android.graphics.Color;
import android.widget.TextView;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.objects.serverside.GameData;

import java.util.ArrayList;

public class Game4BaseFragment extends MicroGameBaseFragment {

	/**
	 * Used inclusively, so the digit views run from no0 to no9.
	 */
	private static final int MAX_DIGITS = 9;
	private static final int MAX_PROGRESS = 4;
	/**
	 * Multiplier boxes progressX1 to progressX6 follow the plain boxes progress1 to progress4,
	 * giving ten track positions.
	 */
	private static final int MAX_PROGRESS_X = 6;
	
	
	public int getGameNo() {
		return 1;
	}


	@Override
	protected int getGameLayout() {
		return R.layout.micro_game4_fragment;
	}


	@Override
	protected int getGameContent() {
		return R.id.content_game4;
	}


	

	/**
	 * numbersHitsCount holds, per digit, how often it was hit:
	 * 0 = not hit, 1 = hit once, 2 = hit twice (losing hit).
	 * 
	 * Every hit digit advances the progress boxes, first the plain ones,
	 * then the multiplier ones. A losing hit marks the next progress box red.
	 */
	@Override
	public void updateGame(GameData data, boolean startGame) {

		if (data != null) {
			boolean losingHit = false;
			int hitProgress = 0;
			ArrayList<Integer> numbersHitsCount = data.getNumbersHitsCount();

			for (int i = 0; i < numbersHitsCount.size(); i++) {
				int currentDigitHit = numbersHitsCount.get(i);
				// A count above 2 still advances the track but leaves the digit's colour
				// unchanged.
				if (currentDigitHit > 0) {
					if (currentDigitHit == 1) {
						hitDigit(i);
					} else if (currentDigitHit == 2) {
						doubleHitDigit(i);
						losingHit=true;
					}
					
					hitProgress += 1; 
						
					// Positions 1 to 4 use plain boxes, and position 5 and up maps to multiplier
					// box position - 4, so position 6 lights progressX2.
					if (hitProgress <= MAX_PROGRESS) {
						hitProgress(hitProgress);
					} else {
						hitProgressX(hitProgress - MAX_PROGRESS);
					}
				}
			}
			
			if(losingHit){
				// cap at the last progress box
				if(++hitProgress > (MAX_PROGRESS + MAX_PROGRESS_X)){
					hitProgress = (MAX_PROGRESS + MAX_PROGRESS_X);
				}
				
				if (hitProgress <= MAX_PROGRESS) {
					loseProgress(hitProgress);
				} else {
					loseProgressX(hitProgress - MAX_PROGRESS);
				}
				// Once the red box is at position 6 or beyond, the multiplier box just before it
				// gets black text: seven hits and a loss give position 8, red progressX4 and
				// black-text progressX3.
				if (hitProgress >= (MAX_PROGRESS + 2)) {
					hitLastProgressX(hitProgress - (MAX_PROGRESS + 1));
				}
				
			} else if (hitProgress >= (MAX_PROGRESS + 1)) {
				hitLastProgressX(hitProgress - MAX_PROGRESS);
			}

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
				getFrame().showGameOver(
						"Press play to Start", 0, 1);
			}
		}
	}

	private TextView getDigitToHit(int digit) {
		return getTextViewByStringId("no" + digit);
	}

	private TextView getProgress(int progress) {
		return getTextViewByStringId("progress" + progress);
	}

	private TextView getProgressX(int progress) {
		return getTextViewByStringId("progressX" + progress);
	}

	private void resetDigit(int digit) {
		TextView digitTextView = getDigitToHit(digit);
		digitTextView.setBackgroundResource(R.drawable.white_box);
		digitTextView.setTextColor(getResources().getColor(R.color.hitzee_black));
	}
	
	private void resetProgress(int progress) {
		getProgress(progress).setBackgroundResource(R.drawable.white_box);
	}
	
	private void resetProgressX(int progressX) {
		TextView progressXTextView = getProgressX(progressX);
		progressXTextView.setBackgroundResource(R.drawable.black_box);
		progressXTextView.setTextColor(getResources().getColor(R.color.hitzee_yellow));
	}
	
	private void hitDigit(int digit) {
		TextView digitTextView = getDigitToHit(digit);
		digitTextView.setBackgroundResource(R.drawable.light_grey_box);
		digitTextView.setTextColor(getResources().getColor(R.color.hitzee_red));
	}

	private void hitProgress(int progress) {
		getProgress(progress).setBackgroundResource(R.drawable.light_grey_box);
	}

	private void hitProgressX(int progressX) {
		TextView progressXTextView = getProgressX(progressX);
		progressXTextView.setBackgroundResource(R.drawable.yellow_box);
		progressXTextView.setTextColor(getResources().getColor(R.color.winning_yellow));
	}

	private void hitLastProgressX(int progressX) {
		TextView progressXTextView = getProgressX(progressX);
		progressXTextView.setBackgroundResource(R.drawable.yellow_box);
		progressXTextView.setTextColor(getResources().getColor(R.color.hitzee_black));
	}
	
	private void doubleHitDigit(int digit) {
		TextView digitTextView = getDigitToHit(digit);
		digitTextView.setBackgroundResource(R.drawable.red_box);
		digitTextView.setTextColor(Color.WHITE);
	}
	
	private void loseProgress(int progress) {
		getProgress(progress).setBackgroundResource(R.drawable.red_box);
	}
	private void loseProgressX(int progressX) {
		TextView progressXTextView = getProgressX(progressX);
		progressXTextView.setBackgroundResource(R.drawable.red_box);
		progressXTextView.setTextColor(Color.WHITE);
	}

	private void resetAllDigits(){
		for (int i = 0; i <= MAX_DIGITS; i++) {
			resetDigit(i);
		}
	}
	private void resetAllProgress(){
		for (int i = 1; i <= MAX_PROGRESS; i++) {
			resetProgress(i);
		}
	}
	private void resetAllProgressX(){
		for (int i = 1; i <= MAX_PROGRESS_X; i++) {
			resetProgressX(i);
		}
	}

	private void resetGameView(){
		resetAllDigits();
		resetAllProgress();
		resetAllProgressX();
	}
}
