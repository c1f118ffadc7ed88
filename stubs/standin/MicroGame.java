// Part of the game-server stand-in (see GameServer): one round of a micro game, numbered as the
// client sends it in levelGameNo (1 digits, 2 hi/lo, 3 odds and evens, 4 higher ladder), played
// for a stake of coins.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

final class MicroGame {

    /** Values of state as the micro-game screens read it. */
    static final int GOING = 0;
    static final int WON = 1;
    static final int LOST = 2;

    private static final int DIRECTION_LOW = 1;
    private static final int DIRECTION_HIGH = 2;

    final int no;
    final int stake;
    int state;
    private int endValue;
    private String endMessage = "";
    /** Game 2: the row (1 higher, 2 lower) of each hit; games 3 and 4: the hit numbers. */
    private final List<Integer> hits = new ArrayList<>();
    /** Game 1: how often each digit was hit. */
    private final int[] digits = new int[10];
    private int direction;
    private int lastHit;
    private int total;

    MicroGame(int no, int stake) {
        this.no = no;
        this.stake = stake;
    }

    /** Game 2: the player's choice of higher or lower, taken once per round. */
    void choose(int direction) {
        if (state == GOING && this.direction == 0) {
            this.direction = direction;
        }
    }

    /** Plays one hit and returns the change of the player's coins (0 while the round goes on). */
    int hit(Random random) {
        switch (no) {
            case 1:
                return hitDigits(random);
            case 2:
                return hitHighLow(random);
            case 3:
                return hitOddsEvens(random);
            default:
                return hitLadder(random);
        }
    }

    /**
     * Digits 0-9: a digit hit twice ends the round. With five or more different digits by then
     * the round wins stake x (digits - 4), else loses; all ten different digits win stake x 6.
     */
    private int hitDigits(Random random) {
        int d = random.nextInt(10);
        digits[d]++;
        int distinct = 0;
        for (int h : digits) {
            distinct += h > 0 ? 1 : 0;
        }
        if (digits[d] == 2) {
            return end(distinct >= 5 ? distinct - 4 : 0);
        }
        return distinct == 10 ? end(6) : 0;
    }

    /**
     * Hi/lo: the first hit draws the number to beat, then the player picks higher or lower, and
     * every hit must go that way from the last one. A wrong hit after four right ones wins stake x
     * (right hits - 3), earlier it loses; ten right hits win stake x 7.
     */
    private int hitHighLow(Random random) {
        if (direction == 0) {
            lastHit = 1 + random.nextInt(99);
            return 0;
        }
        int n;
        do {
            n = 1 + random.nextInt(99);
        } while (n == lastHit);
        int row = n > lastHit ? 1 : 2;
        boolean right = row == (direction == DIRECTION_HIGH ? 1 : 2);
        int before = hits.size();
        hits.add(row);
        lastHit = n;
        if (!right) {
            return end(before >= 4 ? before - 3 : 0);
        }
        return hits.size() == 10 ? end(7) : 0;
    }

    /** Odds and evens: seven hits of 1-9, even ones add and odd ones subtract; above 0 wins. */
    private int hitOddsEvens(Random random) {
        int n = 1 + random.nextInt(9);
        hits.add(n);
        total += n % 2 == 0 ? n : -n;
        if (hits.size() < 7) {
            return 0;
        }
        return end(total > 0 ? 1 : 0);
    }

    /**
     * Higher ladder: four hits of 1-99, each must beat the one before. Four wins stake x 9; only
     * the fourth missing still wins stake x 4; an earlier miss loses.
     */
    private int hitLadder(Random random) {
        int previous = hits.isEmpty() ? 0 : hits.get(hits.size() - 1);
        int n = 1 + random.nextInt(99);
        hits.add(n);
        if (n <= previous) {
            return end(hits.size() == 4 ? 4 : 0);
        }
        return hits.size() == 4 ? end(9) : 0;
    }

    /** Ends the round: a multiplier above 0 wins stake x multiplier, 0 loses the stake. */
    private int end(int multiplier) {
        state = multiplier > 0 ? WON : LOST;
        endValue = multiplier > 0 ? stake * multiplier : stake;
        endMessage = multiplier > 0 ? "You win!" : "You lose";
        return multiplier > 0 ? endValue : -stake;
    }

    /** Puts this round into gameData the way the game's screen reads it. */
    void fill(JsonObject gameData) {
        JsonArray gameHits = new JsonArray();
        JsonArray numbers = new JsonArray();
        JsonArray numbersHitsCount = new JsonArray();
        if (no == 2) {
            for (int i = 0; i < 10; i++) {
                gameHits.add(i < hits.size() ? hits.get(i) : 0);
            }
        } else if (no == 4) {
            hits.forEach(gameHits::add);
        } else if (no == 3) {
            hits.forEach(numbers::add);
        } else {
            for (int d : digits) {
                numbersHitsCount.add(d);
            }
        }
        gameData.add("gameHits", gameHits);
        gameData.addProperty("direction", direction);
        gameData.addProperty("lastHit", lastHit);
        gameData.addProperty("state", state);
        gameData.addProperty("endMessage", endMessage);
        gameData.addProperty("endValue", endValue);
        gameData.add("Numbers", numbers);
        gameData.addProperty("HitsCount", no == 3 ? 7 - hits.size() : 0);
        gameData.addProperty("TotalCount", total);
        gameData.add("numbersHitsCount", numbersHitsCount);
    }
}
