/*
 * Runs a two-row, ten-column hit board with a high/low direction choice. updateGame clears the
 * board with resetGame and repaints hits, last hit and multiplier labels with repaint. It then
 * shows the game-over screen, or, while playing, opens the direction choice or shows the side
 * already chosen. While the choice is open, isSelection lets taps on hi, lo or their glow twins
 * send a SaveGameCommand, and one CrossFader per pair animates it until stopDirectionSelection.
 */
package com.jalnero.hitzee.fragments.microgames;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.objects.commands.SaveGameCommand;
import com.jalnero.hitzee.objects.serverside.GameData;
import com.jalnero.hitzee.utils.CrossFader;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class Game2BaseFragment extends MicroGameBaseFragment {

	// values of data.getDirection()
	private static final int DIRECTION_LOW = 1;
	private static final int DIRECTION_HIGH = 2;

	/**
	 * Gates onClick so hi/lo taps only send a command while a choice is open;
	 * startDirectionSelection sets it, and stopDirectionSelection and selectionDone clear it.
	 */
	private AtomicBoolean isSelection = new AtomicBoolean(false);
	/**
	 * Null until the first startDirectionSelection, then reused; stopDirectionSelection checks for
	 * null before stopping.
	 */
	private CrossFader hiCrossFader;
	private CrossFader loCrossFader;


	@Override
	public void onClick(View v) {
		// Outside a choice, taps fall straight through to super.onClick. The plain and glow views
		// of a side send the same direction, and the second argument is 2 for both sides, matching
		// getGameNo.
		if (isSelection.get()) {
			switch (v.getId()) {
			case R.id.hi:
			case R.id.hi_glow: {
				new SaveGameCommand(
						DIRECTION_HIGH, 2)
						.sendCommand(this);
				break;
			}
			case R.id.lo:
			case R.id.lo_glow: {
				new SaveGameCommand(
						DIRECTION_LOW, 2)
						.sendCommand(this);
				break;
			}
			default:
				break;
			}
		}
		super.onClick(v);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		getTextViewById("hi").setOnClickListener(this);
		getTextViewById("hi_glow").setOnClickListener(this);
		getTextViewById("lo").setOnClickListener(this);
		getTextViewById("lo_glow").setOnClickListener(this);

		super.onViewCreated(view, savedInstanceState);
	}

	public int getGameNo() {
		return 2;
	}

	@Override
	protected int getGameLayout() {
		return R.layout.micro_game2_fragment;
	}

	@Override
	protected int getGameContent() {
		return R.id.content_game2;
	}

	private TextView getTextViewByRowAndColumn(int row, int column) {
		return getTextViewByStringId(("g2row" + row) + ("col" + column));
	}

	private TextView getMultiplyTextViewByColumn(int column) {
		return getTextViewByStringId(("multiply" + column));
	}

	private TextView getTextViewById(String id) {
		return getTextViewByStringId(id);
	}

	public void startDirectionSelection() {
			isSelection.set(true);
			// Hitting stays off until a direction is chosen; selectionDone turns it back on.
			getFrame().getBottomSectionView().setHitEnable(false);
	
			// Built on the first call only, so later calls just restart the fading of the same
			// views.
			if (hiCrossFader == null)
			{
				ArrayList<View> hiFading = new ArrayList<View>();
				hiFading.add(getTextViewById("hi"));
				hiFading.add(getTextViewById("hi_glow"));
				hiCrossFader = new CrossFader(100L, 100L, 300L, hiFading);
			}
	
			if (loCrossFader == null)
			{
				ArrayList<View> loFading = new ArrayList<View>();
				loFading.add(getTextViewById("lo"));
				loFading.add(getTextViewById("lo_glow"));
		
				loCrossFader = new CrossFader(100L, 100L, 300L, loFading);
			}
			hiCrossFader.startCrossFading();
			loCrossFader.startCrossFading();
	}

	private void stopDirectionSelection() {
		isSelection.set(false);
		if (hiCrossFader != null){
			hiCrossFader.stopCrossFading();
		}
		if(loCrossFader != null){
			loCrossFader.stopCrossFading();
		}
	}

	public void selectionDone(int direction) {
		// Starts from the end-game look, then recolours both pairs. Direction 2 gives hi and
		// hi_glow yellow boxes with black text, and lo and lo_glow grey boxes with red text;
		// direction 1 does the reverse. Any other value keeps the end-game look.
		setEndGameSelectionView();
		isSelection.set(false);
		stopDirectionSelection();
		getFrame().getBottomSectionView().setHitEnable(true);

		switch (direction) {
		case DIRECTION_LOW:
			getTextViewById("hi").setBackgroundResource(
					R.drawable.light_grey_box);
			getTextViewById("hi").setTextColor(
					getResources().getColor(R.color.hitzee_red));
			getTextViewById("hi_glow").setBackgroundResource(
					R.drawable.light_grey_box);
			getTextViewById("hi_glow").setTextColor(
					getResources().getColor(R.color.hitzee_red));

			getTextViewById("lo").setBackgroundResource(R.drawable.yellow_box);
			getTextViewById("lo").setTextColor(Color.BLACK);
			getTextViewById("lo_glow").setBackgroundResource(
					R.drawable.yellow_box);
			getTextViewById("lo_glow").setTextColor(Color.BLACK);
			break;
		case DIRECTION_HIGH:
			getTextViewById("hi").setBackgroundResource(R.drawable.yellow_box);
			getTextViewById("hi").setTextColor(Color.BLACK);
			getTextViewById("hi_glow").setBackgroundResource(
					R.drawable.yellow_box);
			getTextViewById("hi_glow").setTextColor(Color.BLACK);

			getTextViewById("lo").setBackgroundResource(
					R.drawable.light_grey_box);
			getTextViewById("lo").setTextColor(
					getResources().getColor(R.color.hitzee_red));
			getTextViewById("lo_glow").setBackgroundResource(
					R.drawable.light_grey_box);
			getTextViewById("lo_glow").setTextColor(
					getResources().getColor(R.color.hitzee_red));
			break;

		default:
			break;
		}
	}

	@Override
	public void updateGame(GameData data, boolean startGame) {
		// The board is cleared first, so each update repaints everything from data.
		resetGame();
		if (data != null) {
			int state = data.getState();
			int lastHit = data.getLastHit();
			String endMessage = data.getEndMessage();
			int endValue = data.getEndValue();
			int direction = data.getDirection();

			repaint(data.getGameHits(), state, lastHit);

			// A positive state means game over: the choice closes and selection is allowed.
			// Otherwise direction 0 means no side is chosen yet, so the choice opens, and any
			// other value is shown as chosen.
			if (state > 0) {
				getFrame().showGameOver(endMessage, endValue,
						state);
				setCanSelect(true);
				stopDirectionSelection();
				setEndGameSelectionView();
			} else {
				getFrame().setPlayingMode();

				setCanSelect(false);
				if (direction == 0) {
					startDirectionSelection();
				} else {
					selectionDone(direction);
				}
			}

		} else if (!startGame) {
			getFrame().showGameOver("Press Play To Start", 0, 1);
		} else {
			setEndGameSelectionView();
		}
	}

	/**
	 * The plain view's visibility decides which view of each pair gets the grey box with red text:
	 * the plain view if it is visible, otherwise the glow view. The other view gets yellow with
	 * black text.
	 */
	private void setEndGameSelectionView() {
		if (getTextViewById("lo").getVisibility() == View.VISIBLE) {
			getTextViewById("lo").setBackgroundResource(
					R.drawable.light_grey_box);
			getTextViewById("lo").setTextColor(
					getResources().getColor(R.color.hitzee_red));
			getTextViewById("lo_glow").setBackgroundResource(
					R.drawable.yellow_box);
			getTextViewById("lo_glow").setTextColor(
					getResources().getColor(R.color.hitzee_black));
		} else {
			getTextViewById("lo_glow").setBackgroundResource(
					R.drawable.light_grey_box);
			getTextViewById("lo_glow").setTextColor(
					getResources().getColor(R.color.hitzee_red));
			getTextViewById("lo").setBackgroundResource(R.drawable.yellow_box);
			getTextViewById("lo").setTextColor(
					getResources().getColor(R.color.hitzee_black));
		}

		if (getTextViewById("hi").getVisibility() == View.VISIBLE) {
			getTextViewById("hi").setBackgroundResource(
					R.drawable.light_grey_box);
			getTextViewById("hi").setTextColor(
					getResources().getColor(R.color.hitzee_red));
			getTextViewById("hi_glow").setBackgroundResource(
					R.drawable.yellow_box);
			getTextViewById("hi_glow").setTextColor(
					getResources().getColor(R.color.hitzee_black));
		} else {
			getTextViewById("hi_glow").setBackgroundResource(
					R.drawable.light_grey_box);
			getTextViewById("hi_glow").setTextColor(
					getResources().getColor(R.color.hitzee_red));
			getTextViewById("hi").setBackgroundResource(R.drawable.yellow_box);
			getTextViewById("hi").setTextColor(
					getResources().getColor(R.color.hitzee_black));
		}

	}

	private void resetSelectionView() {
		getTextViewById("lo").setBackgroundResource(R.drawable.light_grey_box);
		getTextViewById("lo").setTextColor(
				getResources().getColor(R.color.hitzee_red));
		getTextViewById("hi").setBackgroundResource(R.drawable.light_grey_box);
		getTextViewById("hi").setTextColor(
				getResources().getColor(R.color.hitzee_red));

		getTextViewById("lo_glow").setBackgroundResource(R.drawable.yellow_box);
		getTextViewById("lo_glow").setTextColor(
				getResources().getColor(R.color.hitzee_black));

		getTextViewById("hi_glow").setBackgroundResource(R.drawable.yellow_box);
		getTextViewById("hi_glow").setTextColor(
				getResources().getColor(R.color.hitzee_black));
	}

	/**
	 * Needs views multiply0 to multiply9 and g2row1col0 to g2row2col9, matching these loop bounds.
	 */
	public void resetGame() {

		for (int i = 0; i < 10; i++) {
			getMultiplyTextViewByColumn(i).setTextColor(
					getResources().getColor(R.color.winning_yellow));
			getMultiplyTextViewByColumn(i).setBackgroundResource(
					R.drawable.black_box);
			for (int j = 1; j < 3; j++) {
				getTextViewByRowAndColumn(j, i).setBackgroundResource(
						R.drawable.white_box);
			}
		}

		getTextViewById("LastHit").setText("00");
		// Also closes any open direction choice and resets the hi/lo colours.
		stopDirectionSelection();
		resetSelectionView();
	}

	/**
	 * gameHits needs at least ten entries, one per column; a positive entry is the row whose box
	 * in that column turns red.
	 */
	private void repaint(ArrayList<Integer> gameHits, int state, int lastHit) {

		int itemsInHit = 0;
		// Pads to two digits: 7 shows as "07" and 12 as "12".
		if (lastHit < 10) {
			getTextViewById("LastHit").setText("0" + lastHit);
		} else {
			getTextViewById("LastHit").setText("" + lastHit);
		}

		// find how many hits are
		for (Integer hit : gameHits) {
			if (hit > 0)
				itemsInHit++;
		}

		for (int i = 0; i < 10; i++) {
			if (gameHits.get(i) > 0) {

				getTextViewByRowAndColumn(gameHits.get(i), i).setBackgroundResource(R.drawable.red_box);

				// set multiply colors
				if (i > 3) {
					getMultiplyTextViewByColumn(i).setBackgroundResource(
							R.drawable.yellow_box);
					getMultiplyTextViewByColumn(i).setTextColor(Color.BLACK);
				} else {
					getMultiplyTextViewByColumn(i).setBackgroundResource(
							R.drawable.light_grey_box);
					getMultiplyTextViewByColumn(i).setTextColor(Color.WHITE);
				}

				// After each hit column, labels 4 up to itemsInHit - 2 go back to winning-yellow
				// text. With seven hits in columns 0 to 6, columns 4 and 5 end with winning-yellow
				// text and column 6 keeps black.
				for (int j = 4; j < itemsInHit - 1; j++) {
					getMultiplyTextViewByColumn(j)
							.setTextColor(
									getResources().getColor(
											R.color.winning_yellow));
				}
			}

			// In state 2, the label at index itemsInHit - 1 turns red whether or not that column
			// was hit; five hits mark multiply4. With no hits the index is -1, so nothing changes.
			if (state == 2 && i == itemsInHit - 1) {
				getMultiplyTextViewByColumn(i).setBackgroundResource(
						R.drawable.red_box);
				getMultiplyTextViewByColumn(i).setTextColor(Color.WHITE);
			}
		}

	}

}
