/*
 * Draws a five-row, two-column scoreboard for one micro game, where each cell is a TextView found
 * by a string id of the form "row<r>col<c>". updateGame resets both columns to their defaults and
 * writes the hit values into column 2 from row 4 upward. It styles column 1 per row, then switches
 * the frame to game-over or playing mode depending on the state. setCol2 and setCol1 compare row 1
 * against the value already in row 2, so rows must be filled bottom-up, as updateGame does.
 */
package com.jalnero.hitzee.fragments.microgames;

import android.graphics.Color;
import android.widget.TextView;

import com.jalnero.hitzee.R;
import com.jalnero.hitzee.fragments.carousel.ScalableLinearLayout;
import com.jalnero.hitzee.objects.serverside.GameData;

import java.util.ArrayList;

public class   Game1BaseFragment extends MicroGameBaseFragment {
    @Override
    public int getGameNo() {
        return 4;
    }

    @Override
    protected int getGameLayout() {
        return R.layout.micro_game1_fragment;
    }

    @Override
    protected int getGameContent() {
        return R.id.content_game1;
    }

    @Override
    protected void onAfterRootViewInitialized(ScalableLinearLayout root) {

    }

    /**
     * For example, row 3 and column 2 look up "row3col2".
     */
    private TextView getTextViewByRowAndColumn(int row, int column) {
        return getTextViewByStringId("row" + row + "col" + column);
    }

    @Override
    public void updateGame(GameData gameData, boolean playPressed) {
        resetGame();

        if (gameData != null) {
            //first - get how many hits game has
            ArrayList<Integer> gameHits = gameData.getGameHits();
            // Counts the non-zero entries; this count selects the flagged row below.
            int noOfClicks = 0;


            for (int hits : gameHits) {
                if (hits > 0) {
                    noOfClicks++;
                }
            }

            //then draw a previous game scoreboard, from the bottom row up
            int row = 4;

            int state = gameData.getState();
            String endMessage = gameData.getEndMessage();
            int endValue = gameData.getEndValue();

            // Every entry, zero or not, moves one row up, so entry i sits at row 4 - i. The flag
            // is true where noOfClicks == 5 - row. For example, hits [12, 30, 0, 0] give
            // noOfClicks 2: 12 goes to row 4 unflagged, 30 goes to row 3 flagged, and rows 2 and 1
            // keep their reset look.
            for (int hits : gameHits) {
                //draw only games where clicks above 0
                if (hits > 0) {
                    setCol2("" + hits, row, state, noOfClicks == (5 - row));
                    setCol1(row, state, noOfClicks == (5 - row), hits);
                }
                row--;
            }

            // A positive state shows the game-over frame with the end message and value and
            // enables selection. A state of zero or less puts the frame in playing mode and
            // disables selection.
            if (state > 0) {
                getFrame().showGameOver(endMessage,endValue,state);
                setCanSelect(true);
            } else {
                getFrame().setPlayingMode();
                setCanSelect(false);
            }
        }

        else {
            // With no game data, the prompt appears only if play has not been pressed; otherwise
            // the reset board stays as it is.
            if(!playPressed) {
                getFrame().showGameOver("Press play to Start", 0, 1);
            }
        }
    }

    /**
     * Rows 2 to 4 show the value on grey, or on red when this is the flagged row of a game in
     * state 2. Row 1 shows it on grey when it beats row 2's value, otherwise on red.
     */
    public void setCol2(String text, int row, int state, boolean isLastHitRow) {
        int bgId = R.drawable.grey_box;
        int textColour = getResources().getColor(R.color.hitzee_red);
        if (row > 1) {
            if (isLastHitRow && state == 2) {
                bgId = R.drawable.red_box;
                textColour = Color.WHITE;
            }
            getTextViewByRowAndColumn(row, 2).setBackgroundResource(bgId);
            getTextViewByRowAndColumn(row, 2).setTextColor(textColour);
            getTextViewByRowAndColumn(row, 2).setText("" + text);

        } else {

            // Requires row 2, column 2 to hold a number. If row 2 was skipped, it still reads
            // "Higher" and parseInt throws NumberFormatException.
            int previous = Integer.parseInt(getTextViewByRowAndColumn(2, 2).getText().toString());
            int cur = Integer.parseInt(text.toString());
            // Beating row 2 keeps grey and clears row 2's column-1 label. For example, with row 2
            // at 30, a row-1 value of 45 stays grey and 20 turns red.
            if (previous < cur) {
                getTextViewByRowAndColumn(2, 1).setText("");
            } else {
                bgId = R.drawable.red_box;
                textColour = Color.WHITE;
            }

            getTextViewByRowAndColumn(row, 2).setBackgroundResource(bgId);
            getTextViewByRowAndColumn(row, 2).setTextColor(textColour);
            getTextViewByRowAndColumn(row, 2).setText("" + text);
        }


    }

    public void setCol1(int row, int state, boolean isLastHitRow, int hits) {
        // Defaults are applied first; the switch may override them, and the cell is styled again
        // at the end.
        int bgId = R.drawable.grey_box;
        int textColour = getResources().getColor(R.color.hitzee_yellow);

        getTextViewByRowAndColumn(row, 1).setBackgroundResource(bgId);
        getTextViewByRowAndColumn(row, 1).setTextColor(textColour);

        // Rows outside 1 to 4 match no case and keep grey with yellow text.
        switch (row) {
            // Same comparison as setCol2: a value higher than row 2 gives yellow with black text
            // and clears row 2's label; otherwise the cell is red.
            case 1:
                String previous = getTextViewByRowAndColumn(2, 2).getText().toString();
                int cur = hits;
                if (Integer.parseInt(previous) < cur) {
                    bgId = R.drawable.yellow_box;
                    textColour = Color.BLACK;
                    getTextViewByRowAndColumn(2, 1).setText("");
                } else {
                    bgId = R.drawable.red_box;
                    textColour = Color.WHITE;
                }

                getTextViewByRowAndColumn(1, 1).setText("x9");
                break;
            case 2:
                // Row 2 is white unless it is the flagged row of a state-2 game.
                if (isLastHitRow && state == 2) {
                    bgId = R.drawable.red_box;
                    textColour = Color.WHITE;
                } else {
                    bgId = R.drawable.white_box;
                    textColour = Color.BLACK;
                }
                getTextViewByRowAndColumn(2, 1).setText("x4");
                break;
            case 3:
            // Rows 3 and 4 stay grey unless flagged in state 2, and their labels are cleared.
            case 4:
                if (isLastHitRow && state == 2) {
                    bgId = R.drawable.red_box;
                    textColour = Color.WHITE;
                }
                getTextViewByRowAndColumn(row, 1).setText("");
                break;
        }
        getTextViewByRowAndColumn(row, 1).setBackgroundResource(bgId);
        getTextViewByRowAndColumn(row, 1).setTextColor(textColour);

    }

    public void resetGame() {
        resetCol1();
        resetCol2();
    }

    public void resetCol2() {
        // Row 5 of column 2 starts at "00" on white; rows 1 to 4 show "Higher" on grey.
        getTextViewByRowAndColumn(5, 2).setText("00");
        getTextViewByRowAndColumn(5, 2).setBackgroundResource(R.drawable.white_box);
        getTextViewByRowAndColumn(5, 2).setTextColor(getResources().getColor(R.color.hitzee_red));
        for (int i = 1; i < 5; i++) {
            getTextViewByRowAndColumn(i, 2).setText("Higher");
            getTextViewByRowAndColumn(i, 2).setBackgroundResource(R.drawable.grey_box);
            getTextViewByRowAndColumn(i, 2).setTextColor(getResources().getColor(R.color.hitzee_black));
        }
    }

    public void resetCol1() {
        // Column 1 rows 1 to 4 return to black with yellow text. Only rows 2 and 1 get labels back
        // ("x4" and "x9"), and row 5 is not touched.
        getTextViewByRowAndColumn(4, 1).setText("");
        getTextViewByRowAndColumn(4, 1).setBackgroundResource(R.drawable.black_box);
        getTextViewByRowAndColumn(4, 1).setTextColor(getResources().getColor(R.color.hitzee_yellow));

        getTextViewByRowAndColumn(3, 1).setText("");
        getTextViewByRowAndColumn(3, 1).setBackgroundResource(R.drawable.black_box);
        getTextViewByRowAndColumn(3, 1).setTextColor(getResources().getColor(R.color.hitzee_yellow));

        getTextViewByRowAndColumn(2, 1).setText("x4");
        getTextViewByRowAndColumn(2, 1).setBackgroundResource(R.drawable.black_box);
        getTextViewByRowAndColumn(2, 1).setTextColor(getResources().getColor(R.color.hitzee_yellow));

        getTextViewByRowAndColumn(1, 1).setText("x9");
        getTextViewByRowAndColumn(1, 1).setBackgroundResource(R.drawable.black_box);
        getTextViewByRowAndColumn(1, 1).setTextColor(getResources().getColor(R.color.hitzee_yellow));


    }

}
