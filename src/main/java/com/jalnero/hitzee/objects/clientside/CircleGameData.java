/*
 * Gson model of a circle game result, plus helpers that turn its state codes into display colours.
 * A GeneralState of 1 means lost and 2 means won; any other value falls to a neutral case. Colours
 * come either from Color constants or from app colour resources through the given Context.
 */
package com.jalnero.hitzee.objects.clientside;

import android.content.Context;
import android.graphics.Color;

import com.google.gson.annotations.SerializedName;
import com.jalnero.hitzee.R;

import java.util.ArrayList;

public class CircleGameData {

	@SerializedName("CircleNumbers")
	private ArrayList<Integer> mCircleNumbers;

	@SerializedName("GeneralState")
	private int mGeneralState;

	/**
	 * Compared against mGeneralState. The default of 0, left when the key is missing, matches
	 * neither.
	 */
	private static final int STATE_LOST = 1, STATE_WIN = 2;
	/**
	 * Hit codes passed to getNumberColor: 1 for a single hit, 2 for more than one.
	 */
	private static final int NUMBER_STATE_HIT_ONCE = 1, NUMBER_STATE_HIT_MORE = 2;

	@SerializedName("Points")
	private String mPoints;

	public ArrayList<Integer> getCircleNumbers() {
		return mCircleNumbers;
	}

	public void setCircleNumbers(ArrayList<Integer> circleNumbers) {
		this.mCircleNumbers = circleNumbers;
	}

	public int getGeneralState() {
		return mGeneralState;
	}

	public void setGeneralState(int generalState) {
		this.mGeneralState = generalState;
	}

	public String getPoints() {
		return mPoints;
	}

	public void setPoints(String points) {
		this.mPoints = points;
	}

	/**
	 * Returns black unless the game is won, then white. Unlike getColorState, a lost game and an
	 * unknown state look the same here.
	 */
	public int getInnerBackGroundColorState(Context context) {
		int color = Color.BLACK;
		if (mGeneralState == STATE_WIN) {
			color = Color.WHITE;
		}
		return color;
	}

	public int getInnerTextColorState(Context context) {
		int color = Color.WHITE;
		if (mGeneralState == STATE_WIN) {
			color = context.getResources().getColor(R.color.hitzee_purple);
		}
		return color;
	}

	/**
	 * Three-way choice: lost gives red, won gives purple, anything else, including 0, gives grey.
	 * For example, state 2 returns hitzee_purple.
	 */
	public int getColorState(Context context) {
		int color;
		if (mGeneralState == STATE_LOST) {
			color = context.getResources().getColor(R.color.hitzee_red);
		} else if (mGeneralState == STATE_WIN) {
			color = context.getResources().getColor(R.color.hitzee_purple);
		} else {
			color = context.getResources().getColor(R.color.grey999999);
		}
		return color;
	}

	/**
	 * The argument is matched against the hit codes: 1 gives purple, 2 gives red, and any other
	 * value, such as 0, gives black.
	 */
	public int getNumberColor(int number, Context context) {
		int color;
		switch (number) {
		case NUMBER_STATE_HIT_ONCE:
			color = context.getResources().getColor(R.color.hitzee_purple);
			break;
		case NUMBER_STATE_HIT_MORE:
			color = context.getResources().getColor(R.color.hitzee_red);
			break;
		default:
			color = Color.BLACK;
			break;
		}
		return color;
	}
}
