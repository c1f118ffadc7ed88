// Part of the game-server stand-in (see GameServer): one game card of a player, for the main
// event (type 0, game 11), Hitingo 48 (type 1, game 12) or Wonder Wall (type 2, game 13), with
// the state its hits build up and the points they win.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import static standin.GameServer.obj;

final class Card {

    /** Hits that fill a card, per type: the client's full-card thresholds. */
    static final int[] DENOMINATORS = {100, 48, 50};

    private static final int ROWS = 4;
    private static final int COLUMNS = 6;
    /** Points for a run of n odd or even hits, as the client's default ladder texts show them. */
    private static final int[] ODD_PRIZES = {0, 0, 0, 0, -300, 0, 0, -1000, 0, -2000};
    private static final int[] EVEN_PRIZES = {0, 0, 375, 0, 1750, 0, 0, 3000, 0, 5000};
    /** Points per odd-hit number in the red, blue and yellow rows of the Wonder Wall. */
    private static final int[] WONDER_VALUES = {10, 20, 30};
    private static final int BANKS = 3;

    final int id;
    final int type;
    final int week;
    /** n of the name "Card n": the card's place among the player's cards of its type and week. */
    final int number;
    boolean activated;

    int hits;
    int winningHits;
    int hitingo;
    int ladders;
    int pyramid;
    int circles;
    int points;
    int coins;
    /** Points and message of the latest hit, for the won-hits toast. */
    int lastGain;
    String lastMessage = "";

    private int[] numbers;
    private boolean[] marked;
    private int glow;
    private int oddRun;
    private int evenRun;
    private int level1;
    private int level2;
    private int level3;
    private int[] circle;
    private int circleHits;
    private int circleState;
    private int[][] wonder;
    private int bankLeft;
    private List<Integer> bank;

    Card(int id, int type, int week, int number, Random random) {
        this.id = id;
        this.type = type;
        this.week = week;
        this.number = number;
        reset(random);
    }

    boolean isCompleted() {
        return hits >= DENOMINATORS[type];
    }

    /** Clears the card to a fresh one; main event and Hitingo 48 cards get new numbers. */
    void reset(Random random) {
        hits = winningHits = hitingo = ladders = pyramid = circles = points = coins = lastGain = 0;
        lastMessage = "";
        int highest = type == 0 ? 99 : 48;
        numbers = new int[ROWS * COLUMNS];
        List<Integer> pool = new ArrayList<>();
        for (int n = 1; n <= highest; n++) {
            pool.add(n);
        }
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = pool.remove(random.nextInt(pool.size()));
        }
        Arrays.sort(numbers);
        marked = new boolean[numbers.length];
        glow = -1;
        oddRun = evenRun = level1 = level2 = level3 = circleHits = circleState = 0;
        circle = new int[10];
        wonder = new int[3][10];
        bankLeft = BANKS;
        bank = new ArrayList<>();
    }

    /** Fills the card with made-up results, for the in-memory players and past weeks. */
    void record(Random random, boolean complete) {
        int den = DENOMINATORS[type];
        activated = true;
        hits = complete ? den : 10 + random.nextInt(den - 10);
        if (type == 0) {
            hitingo = random.nextInt(600) * hits / den;
            ladders = (random.nextInt(12000) - 1000) * hits / den;
            pyramid = random.nextInt(400) * hits / den;
            circles = random.nextInt(600) * hits / den;
        } else if (type == 1) {
            hitingo = random.nextInt(800) * hits / den;
        }
        points = type == 2 ? random.nextInt(900) * hits / den : hitingo + ladders + pyramid + circles;
        winningHits = hits / 3;
        coins = Math.max(points, 0) / 10;
    }

    /**
     * Plays one hit on a card that is not full. counter is the player's hit counter after this
     * hit. Returns the coins the hit won, which the player can collect.
     */
    int hit(Random random, long counter) {
        hits++;
        List<String> won = new ArrayList<>();
        int gain = 0;
        if (type == 0) {
            int n = random.nextInt(100);
            int h = mark(n);
            hitingo += h;
            int l = ladder(n);
            ladders += l;
            int p = counter % 1000 == 0 ? 2000 : counter % 100 == 0 ? 200 : counter % 10 == 0 ? 20 : 0;
            level1 += counter % 10 == 0 ? 1 : 0;
            level2 += counter % 100 == 0 ? 1 : 0;
            level3 += counter % 1000 == 0 ? 1 : 0;
            pyramid += p;
            int c = circle(n);
            circles += c;
            gain = h + l + p + c;
            addIf(won, h, "Hitingo");
            addIf(won, l, "Ladders");
            addIf(won, p, "Pyramid");
            addIf(won, c, "Circles");
        } else if (type == 1) {
            gain = mark(1 + random.nextInt(48));
            hitingo += gain;
            addIf(won, gain, "Hitingo");
        } else {
            wonder[random.nextInt(3)][random.nextInt(10)]++;
            if (isCompleted()) {
                gain = wonderTotal();
                addIf(won, gain, "Final bank");
            }
        }
        points += gain;
        winningHits += gain != 0 ? 1 : 0;
        lastGain = gain;
        lastMessage = String.join(" + ", won);
        int coinGain = Math.max(gain, 0) / 10;
        coins += coinGain;
        return coinGain;
    }

    /**
     * Wonder Wall bank: moves the points now on the wall to the card and clears the wall. Returns
     * the coins won.
     */
    int bank() {
        if (type != 2 || bankLeft == 0 || isCompleted()) {
            return 0;
        }
        int total = wonderTotal();
        bankLeft--;
        bank.add(total);
        points += total;
        wonder = new int[3][10];
        coins += total / 10;
        return total / 10;
    }

    private static void addIf(List<String> won, int points, String game) {
        if (points != 0) {
            won.add(game);
        }
    }

    /** Hitingo: marks n if it is on the card; 10 a number, 100 a row, 50 a column, 1000 all. */
    private int mark(int n) {
        glow = -1;
        for (int i = 0; i < numbers.length; i++) {
            if (numbers[i] == n && !marked[i]) {
                marked[i] = true;
                glow = i;
                int pts = 10;
                pts += rowWon(i / COLUMNS) ? 100 : 0;
                pts += columnWon(i % COLUMNS) ? 50 : 0;
                pts += markedCount() == numbers.length ? 1000 : 0;
                return pts;
            }
        }
        return 0;
    }

    /** Ladders: a run of odd or even hit numbers climbs that ladder, up to 9 steps, then again. */
    private int ladder(int n) {
        if (n % 2 == 1) {
            oddRun = oddRun % 9 + 1;
            evenRun = 0;
            return ODD_PRIZES[oddRun];
        }
        evenRun = evenRun % 9 + 1;
        oddRun = 0;
        return EVEN_PRIZES[evenRun];
    }

    /**
     * Circles: a round of 10 hits over the last digits 0-9. Seven or more different digits win 25
     * points each (state 2), fewer lose the round (state 1); the next hit starts a new round.
     */
    private int circle(int n) {
        if (circleState != 0) {
            circle = new int[10];
            circleHits = circleState = 0;
        }
        circle[n % 10]++;
        circleHits++;
        if (circleHits < 10) {
            return 0;
        }
        boolean won = distinctDigits() >= 7;
        circleState = won ? 2 : 1;
        return won ? distinctDigits() * 25 : 0;
    }

    private int distinctDigits() {
        int d = 0;
        for (int c : circle) {
            d += c > 0 ? 1 : 0;
        }
        return d;
    }

    private boolean rowWon(int row) {
        for (int c = 0; c < COLUMNS; c++) {
            if (!marked[row * COLUMNS + c]) {
                return false;
            }
        }
        return true;
    }

    private boolean columnWon(int column) {
        for (int r = 0; r < ROWS; r++) {
            if (!marked[r * COLUMNS + column]) {
                return false;
            }
        }
        return true;
    }

    private int markedCount() {
        int m = 0;
        for (boolean b : marked) {
            m += b ? 1 : 0;
        }
        return m;
    }

    private int wonderWon(int colour) {
        int odd = 0;
        for (int h : wonder[colour]) {
            odd += h % 2;
        }
        return odd * WONDER_VALUES[colour];
    }

    private int wonderTotal() {
        return wonderWon(0) + wonderWon(1) + wonderWon(2);
    }

    /**
     * Adds the four main-event games, the Wonder Wall and the won hits to gameData. Parts that do
     * not belong to this card's type are sent empty, so any game screen can read them.
     * withMessage adds the latest hit's won-hits message.
     */
    void fill(JsonObject gameData, boolean withMessage) {
        JsonArray hitingoNumbers = new JsonArray();
        StringBuilder rows = new StringBuilder();
        StringBuilder columns = new StringBuilder();
        if (type != 2) {
            for (int i = 0; i < numbers.length; i++) {
                hitingoNumbers.add(obj("Number", String.format("%02d", numbers[i]), "Highlight", marked[i],
                        "Glow", i == glow));
            }
            for (int r = 0; r < ROWS; r++) {
                rows.append(rowWon(r) ? '1' : '0');
            }
            for (int c = 0; c < COLUMNS; c++) {
                columns.append(columnWon(c) ? '1' : '0');
            }
        }
        int count = type == 2 ? 0 : markedCount();
        int singleFullHouse = type != 1 ? 0 : count == numbers.length ? 1 : count == numbers.length - 1 ? 2 : 0;
        gameData.add("GameTopLeft", obj("BackHighlight", glow >= 0, "RowWinning", rows.toString(),
                "ColumnWinning", columns.toString(), "FullHouse", type != 2 && count == numbers.length,
                "NumberHitCounter", count, "SingleFullHouse", singleFullHouse, "GameNumbers", hitingoNumbers));

        JsonArray odds = new JsonArray();
        JsonArray evens = new JsonArray();
        for (int i = 0; type == 0 && i < 10; i++) {
            odds.add(obj("state", i <= oddRun && oddRun > 0 ? 1 : 0, "text", ""));
            evens.add(obj("state", i <= evenRun && evenRun > 0 ? 1 : 0, "text", ""));
        }
        gameData.add("GameTopRight", obj("CycleStep", false, "Odds", odds, "Evens", evens));
        gameData.add("GameBottomLeft", obj("GameNumbers", obj("Level1", level1, "Level2", level2, "Level3", level3)));

        JsonArray circleNumbers = new JsonArray();
        for (int i = 0; type == 0 && i < 10; i++) {
            circleNumbers.add(Math.min(circle[i], 2));
        }
        gameData.add("GameBottomRight", obj("CircleNumbers", circleNumbers, "GeneralState", circleState,
                "Points", "" + distinctDigits() * 25));

        JsonArray bankList = new JsonArray();
        for (int i = 0; i < bank.size(); i++) {
            bankList.add(obj("Index", i + 1, "Points", "" + bank.get(i)));
        }
        gameData.add("WonderGame", obj("RedNumbers", wonderNumbers(0), "BlueNumbers", wonderNumbers(1),
                "YellowNumbers", wonderNumbers(2), "BankList", bankList, "RedWon", wonderWon(0),
                "BlueWon", wonderWon(1), "YellowWon", wonderWon(2), "TotalWon", wonderTotal(),
                "BankLeft", type == 2 ? bankLeft : 0));

        gameData.add("Wonhits", obj("Hitingo", hitingo, "Ladders", ladders, "Pyramid", pyramid,
                "Circles", circles, "TotalWonHits", withMessage ? lastGain : 0,
                "TotalWonHitsMessage", withMessage ? lastMessage : ""));
    }

    private JsonArray wonderNumbers(int colour) {
        JsonArray list = new JsonArray();
        for (int d = 0; type == 2 && d < 10; d++) {
            list.add(obj("Number", d, "NoOfHits", wonder[colour][d]));
        }
        return list;
    }
}
