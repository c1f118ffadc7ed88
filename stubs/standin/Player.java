// Part of the game-server stand-in (see GameServer): everything the server keeps about one user,
// whether signed in through the app or one of the in-memory players.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

final class Player {

    /** Flags of the user settings commands, in this order. */
    static final String[] SETTING_KEYS = {"WallOfFameFriendsOnly", "BookOfRecordsFriendsOnly", "musicSetup",
            "soundSetup", "notificationSetup"};

    final long id;
    /** An in-memory player: a friend of the app's Facebook account. */
    final boolean friend;
    String name;
    final String iso;
    /** Seeded with the id, so a run plays the same way every time. */
    final Random random;

    final List<Card> cards = new ArrayList<>();
    /** The card in play per type (0 main event, 1 Hitingo 48, 2 Wonder Wall). */
    final Card[] current = new Card[3];
    final MicroGame[] micro = new MicroGame[5];
    final boolean[] settings = new boolean[SETTING_KEYS.length];
    final int[] collectable = {50, 30, 20};
    int credits = 3;
    int coins = 1000;
    /** The player's hit counter: one per counted hit in any game. */
    long counter;
    int logins;
    /** The main game (11, 12 or 13) that GameStatus and FakeHit answer for. */
    int mainGame = 11;
    /** The latest micro-game stake. */
    int stake = 100;
    Long buddyId;
    int invited;

    Player(long id, String name, String iso, boolean friend) {
        this.id = id;
        this.name = name;
        this.iso = iso;
        this.friend = friend;
        this.random = new Random(id);
    }

    Card addCard(int type, int week) {
        Card card = new Card(cards.size() + 1, type, week, cards(type, week).size() + 1, random);
        cards.add(card);
        return card;
    }

    Card card(int id) {
        for (Card card : cards) {
            if (card.id == id) {
                return card;
            }
        }
        return null;
    }

    List<Card> cards(int type, int week) {
        List<Card> list = new ArrayList<>();
        for (Card card : cards) {
            if (card.type == type && card.week == week) {
                list.add(card);
            }
        }
        return list;
    }

    int points(int type, int week) {
        return cards(type, week).stream().mapToInt(card -> card.points).sum();
    }

    int coins(int type, int week) {
        return cards(type, week).stream().mapToInt(card -> card.coins).sum();
    }

    int hits(int type, int week) {
        return cards(type, week).stream().mapToInt(card -> card.hits).sum();
    }

    /** The round of micro game no, a new one at the current stake if none was begun. */
    MicroGame micro(int no) {
        if (micro[no] == null) {
            micro[no] = new MicroGame(no, stake);
        }
        return micro[no];
    }
}
