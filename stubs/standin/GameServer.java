// Stand-in for the game server (settings.json and GameService.svc): the real server is not
// rebuilt. A small HTTP server on 127.0.0.1 keeps every user's state in memory and computes each
// reply from the request and that state, in the shapes the app's model classes read. A few
// in-memory players (the Facebook stand-in's friends) fill the leader boards and records.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.ToIntFunction;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class GameServer {

    private static final String SERVICE = "/GameService.svc/";
    private static final String JSON = "application/json; charset=utf-8";
    /** The contest week now running; weeks 1 to WEEK_NO - 1 are over. */
    private static final int WEEK_NO = 3;

    /** Id, name and country of the in-memory players: the Facebook stand-in's friends. */
    private static final String[][] FRIENDS = {
            {"100002", "Sam Carter", "US"},
            {"100003", "Jamie Lee", "GB"},
            {"100004", "Robin Diaz", "US"},
            {"100005", "Taylor Brooks", "CA"},
            {"100006", "Jordan Blake", "AU"},
    };
    /** NoOfCards, CostPerCard, OverallPurchasePrice, PlayStoreDescription, IsSuperValue, GoogleStoreId. */
    private static final Object[][] PURCHASE_ITEMS = {
            {1, "0.99", "0.99", "1 game card", false, "cards_1"},
            {5, "0.90", "4.49", "5 game cards", false, "cards_5"},
            {10, "0.80", "7.99", "10 game cards", true, "cards_10"},
    };
    /** The custom-path methods; GetData is the other one. */
    private static final List<String> METHODS = List.of("GetLocation", "GetCoinsToCollect", "GetLobbyArea",
            "GetCurrentFullCard", "GetLeaderBoard", "GetBookOfRecords", "GetSweepTakes", "GetWallOfFame", "GetBuddies",
            "GetReverseBuddy", "GetPurchaseItems", "RegisterDevice");
    /** Settings key, page and heading of the pages the app shows in web views. */
    private static final String[][] PAGES = {
            {"paramRulesUrl", "rules", "Contest rules"},
            {"tcUrl", "terms", "Terms and conditions"},
            {"infoUrl", "info", "Help"},
            {"BonusBoddysRulesUrl", "buddies-rules", "Bonus buddies rules"},
            {"HitzeeFAQURL", "faq", "FAQ"},
            {"HitzeeHelpOverviewURL", "help-overview", "Overview"},
            {"HitzeeHelpMainEventURL", "help-main-event", "Main event"},
            {"HitzeeHelpSupportURL", "help-support", "Support"},
    };
    /** Settings key, name and colour of the images the app downloads. */
    private static final Object[][] IMAGES = {
            {"BonusBoddieMeniuUpPicture", "main_contest", 0x5B2C83},
            {"BonusBoddieMeniuDownPicture", "bonus_buddies", 0xF29100},
    };

    /** A card's results, in the order hitingo, ladders, pyramid, circles, total points. */
    private static final List<ToIntFunction<Card>> RESULTS = List.of(c -> c.hitingo, c -> c.ladders, c -> c.pyramid,
            c -> c.circles, c -> c.points);

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<Long, Player> players = new LinkedHashMap<>();
    private String country = "United States";
    private String iso = "US";

    private GameServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "GameServer");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        for (String[] f : FRIENDS) {
            Player p = new Player(Long.parseLong(f[0]), f[1], f[2], true);
            for (int week = 1; week <= WEEK_NO; week++) {
                for (int type = 0; type < 3; type++) {
                    int n = 1 + p.random.nextInt(2);
                    for (int i = 0; i < n; i++) {
                        p.addCard(type, week).record(p.random, week < WEEK_NO || i < n - 1);
                    }
                }
            }
            players.put(p.id, p);
        }
    }

    /** Starts a server on port, or on a free port when port is 0. */
    public static GameServer start(int port) {
        try {
            GameServer gameServer = new GameServer(port);
            gameServer.server.start();
            return gameServer;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String settingsUrl() {
        return "http://127.0.0.1:" + getPort() + "/settings.json";
    }

    public String serverUrl() {
        return "http://127.0.0.1:" + getPort() + SERVICE;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The country GetLocation reports, and new users' country; United States/US by default. */
    public synchronized void setCountry(String country, String iso) {
        this.country = country;
        this.iso = iso;
    }

    public static void main(String[] args) {
        GameServer gameServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(gameServer.settingsUrl());
        System.out.println(gameServer.serverUrl());
    }

    // ------------------------------------------------------------------------------------------
    // HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + getPort());
            if (path.equals("/settings.json")) {
                send(exchange, 200, JSON, settings(base).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/pages/")) {
                page(exchange, path.substring("/pages/".length()));
            } else if (path.startsWith("/images/")) {
                image(exchange, path.substring("/images/".length()));
            } else if (path.startsWith(SERVICE)) {
                String[] parts = path.substring(SERVICE.length()).split("/");
                JsonElement reply;
                synchronized (this) {
                    reply = service(parts[0], parts.length > 1 ? parts[1] : "", query);
                }
                if (reply == null) {
                    send(exchange, 404, JSON, "{}".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, JSON, reply.toString().getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(exchange, 404, JSON, "{}".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, JSON, obj("error", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Form-decodes the query: the ssn JSON arrives with spaces as '+'. */
    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }

    private static JsonObject settings(String base) {
        JsonObject settings = new JsonObject();
        for (String[] page : PAGES) {
            settings.addProperty(page[0], base + "/pages/" + page[1] + ".html");
        }
        for (Object[] image : IMAGES) {
            settings.addProperty((String) image[0], base + "/images/" + image[1] + ".png");
        }
        return settings;
    }

    private void page(HttpExchange exchange, String file) throws IOException {
        for (String[] page : PAGES) {
            if (file.equals(page[1] + ".html")) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[2]
                        + "</title></head><body><h1>" + page[2] + "</h1></body></html>";
                send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(exchange, 404, JSON, "{}".getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange, String file) throws IOException {
        for (Object[] image : IMAGES) {
            if (file.equals(image[1] + ".png")) {
                send(exchange, 200, "image/png", png(120, 80, (Integer) image[2]));
                return;
            }
        }
        send(exchange, 404, JSON, "{}".getBytes(StandardCharsets.UTF_8));
    }

    /** A solid-colour RGB PNG of width x height. */
    private static byte[] png(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                z.write(0);
                for (int x = 0; x < width; x++) {
                    z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt(data.length);
        d.write(name);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    // ------------------------------------------------------------------------------------------
    // GameService.svc routes

    private JsonElement service(String method, String pathId, Map<String, String> query) {
        if (method.equals("GetData")) {
            JsonObject ssn = JsonParser.parseString(query.getOrDefault("ssn", "{}")).getAsJsonObject();
            long id = parseLong(pathId);
            return command(player(id != 0 ? id : getLong(ssn, "userID")), ssn);
        }
        if (!METHODS.contains(method)) {
            return null;
        }
        Player p = player(parseLong(pathId));
        int week = intParam(query, "WeekNo", WEEK_NO);
        switch (method) {
            case "GetLocation":
                return obj("Country", country, "Iso", iso);
            case "GetCoinsToCollect":
                return obj("userCoins", "" + p.collectable[0], "userCoinsHitingo", "" + p.collectable[1],
                        "userCoinsWonder", "" + p.collectable[2]);
            case "GetLobbyArea":
                return lobby(p, week, intParam(query, "LobbyType", 0));
            case "GetCurrentFullCard":
                return obj("Card", card(p, p.current[intParam(query, "CardType", 0)]));
            case "GetLeaderBoard":
                return leaderBoard(p, week, intParam(query, "LeaderBoardType", 0));
            case "GetBookOfRecords":
                return bookOfRecords(p, week);
            case "GetSweepTakes":
                return sweepTakes();
            case "GetWallOfFame":
                return wallOfFame(p);
            case "GetBuddies":
                return buddies(p);
            case "GetReverseBuddy":
                return reverseBuddies(p);
            case "GetPurchaseItems":
                return purchaseItems();
            default: // RegisterDevice
                return new JsonObject();
        }
    }

    /** The player with this id; a user the server has not seen yet is created. */
    private Player player(long id) {
        Player p = players.get(id);
        if (p == null) {
            p = new Player(id, "Player " + id, iso, false);
            for (int type = 0; type < 3; type++) {
                for (int week = 1; week < WEEK_NO; week++) {
                    p.addCard(type, week).record(p.random, true);
                }
                p.current[type] = p.addCard(type, WEEK_NO);
                p.current[type].activated = true;
            }
            // Two of the in-memory players pick the first user as their buddy.
            for (int i = 0; i < 2; i++) {
                Player friend = players.get(Long.parseLong(FRIENDS[i][0]));
                if (friend.buddyId == null) {
                    friend.buddyId = id;
                }
            }
            players.put(id, p);
        }
        return p;
    }

    private JsonElement command(Player p, JsonObject ssn) {
        String no = ssn.has("commandNo") ? ssn.get("commandNo").getAsString() : "";
        switch (no) {
            case "2":
                return login(p, ssn);
            case "15":
                return obj("userCredits", p.credits);
            case "17":
                return frame(p, getInt(ssn, "levelNo"));
            case "0":
            case "3":
                return generalGame(p, no, p.mainGame, false);
            case "1":
                return hit(p, getInt(ssn, "levelGameNo"));
            case "5":
                return beginGame(p, ssn.getAsJsonObject("gameStatus"));
            case "6": {
                JsonObject status = ssn.getAsJsonObject("gameStatus");
                int game = getInt(status, "levelGameNo");
                p.micro(game).choose(getInt(status.getAsJsonObject("gameData"), "direction"));
                return generalGame(p, no, game, false);
            }
            case "9": {
                int type = getInt(ssn, "cardType");
                Card card = p.card(getInt(ssn, "cardID"));
                if (card != null && card.type == type && card.week == WEEK_NO) {
                    if (card.isCompleted()) {
                        card.reset(p.random);
                    }
                    card.activated = true;
                    p.current[type] = card;
                }
                p.mainGame = 11 + type;
                return generalGame(p, no, p.mainGame, false);
            }
            case "11":
            case "12":
                for (int i = 0; no.equals("12") && i < Player.SETTING_KEYS.length; i++) {
                    p.settings[i] = ssn.has(Player.SETTING_KEYS[i]) && ssn.get(Player.SETTING_KEYS[i]).getAsBoolean();
                }
                JsonObject settings = obj("commandNo", no, "userID", p.id);
                for (int i = 0; i < Player.SETTING_KEYS.length; i++) {
                    settings.addProperty(Player.SETTING_KEYS[i], p.settings[i]);
                }
                return settings;
            case "16": {
                int type = getInt(ssn, "cardType");
                if (p.credits > 0) {
                    p.credits--;
                    p.addCard(type, WEEK_NO);
                }
                return generalGame(p, no, 11 + type, false);
            }
            case "20": {
                int type = getInt(ssn, "coinsType");
                p.coins += p.collectable[type];
                p.collectable[type] = 0;
                return generalGame(p, no, p.mainGame, false);
            }
            case "22": {
                int before = p.invited;
                p.invited += ssn.has("to") ? ssn.getAsJsonArray("to").size() : 0;
                int achieved = p.invited / 10 - before / 10;
                p.credits += achieved;
                return obj("CreditsAchieved", achieved, "Rest", 10 - p.invited % 10);
            }
            case "24":
                p.buddyId = ssn.has("buddyId") ? ssn.get("buddyId").getAsLong() : null;
                return new JsonPrimitive(p.buddyId != null ? p.buddyId : 0L);
            case "26": {
                JsonObject data = ssn.has("data") ? ssn.getAsJsonObject("data") : new JsonObject();
                String sku = data.has("Sku") ? data.get("Sku").getAsString() : "";
                for (Object[] item : PURCHASE_ITEMS) {
                    if (item[5].equals(sku)) {
                        p.credits += (Integer) item[0];
                    }
                }
                return data;
            }
            case "27":
                p.mainGame = 13;
                p.collectable[2] += p.current[2].bank();
                return generalGame(p, no, 13, false);
            default:
                return null;
        }
    }

    private JsonElement login(Player p, JsonObject ssn) {
        String name = (getString(ssn, "first_name") + " " + getString(ssn, "last_name")).trim();
        if (!name.isEmpty()) {
            p.name = name;
        }
        p.logins++;
        boolean first = p.logins == 1;
        boolean newCard = false;
        for (Card card : p.cards) {
            newCard |= !card.activated;
        }
        return obj("commandNo", "2", "userID", p.id, "id", p.id, "first", first, "LoginsNo", p.logins,
                "ShowTips", first, "ShowWeeklyCycle", first, "ShowNewCardPopUp", newCard);
    }

    private JsonElement frame(Player p, int level) {
        Card card = p.current[0];
        return obj("level", level, "gameFrame", obj("CardId", "" + card.id, "PlayMode", "PLAY_BY_COINS",
                "CurrentCashPot", p.coins, "SecondCashPot", p.coins, "LevelName", "Level " + level,
                "ActiveLevelCard", obj("availableHits", Card.DENOMINATORS[0] - card.hits, "playedHits", card.hits,
                        "totalHits", Card.DENOMINATORS[0]),
                "Bet", "" + p.stake));
    }

    private JsonElement beginGame(Player p, JsonObject status) {
        int game = getInt(status, "levelGameNo");
        JsonObject bets = status.getAsJsonObject("gameBets");
        int bet = bets != null && bets.has("gameBet") ? (int) bets.get("gameBet").getAsFloat() : 0;
        if (game >= 1 && game <= 4) {
            p.stake = bet > 0 ? bet : p.stake;
            p.micro[game] = new MicroGame(game, p.stake);
        } else if (game >= 11 && game <= 13) {
            p.mainGame = game;
        }
        return obj("commandNo", "5", "userID", p.id, "levelNo", level(game), "levelGameNo", game,
                "gameBets", obj("gameBet", bet, "cashPot", 0, "coins", p.coins));
    }

    private JsonElement hit(Player p, int game) {
        if (game >= 11 && game <= 13) {
            p.mainGame = game;
            Card card = p.current[game - 11];
            if (card.isCompleted()) {
                return generalGame(p, "1", game, false);
            }
            p.counter++;
            p.collectable[card.type] += card.hit(p.random, p.counter);
            return generalGame(p, "1", game, true);
        }
        if (game < 1 || game > 4) {
            return null;
        }
        if (p.micro(game).state != MicroGame.GOING) {
            p.micro[game] = new MicroGame(game, p.stake);
        }
        p.counter++;
        p.coins += p.micro[game].hit(p.random);
        return generalGame(p, "1", game, false);
    }

    /** Level of a game number, as the client's BeginGameCommand counts it. */
    private static int level(int game) {
        return game <= 4 ? 1 : game <= 8 ? 2 : game <= 10 ? 3 : 4;
    }

    /**
     * The GeneralGame reply: commandNo echoed, the whole game of game number game, the player's
     * counter and the week's countdown. withMessage adds the latest hit's won-hits message.
     */
    private JsonObject generalGame(Player p, String commandNo, int game, boolean withMessage) {
        JsonObject gameData = new JsonObject();
        int bet = 0;
        if (game <= 4) {
            MicroGame micro = p.micro(game);
            micro.fill(gameData);
            bet = micro.stake;
        } else {
            Card card = p.current[game - 11];
            card.fill(gameData, withMessage);
            gameData.add("card", card(p, card));
            gameData.add("Statistics", obj("Percent", (card.hits == 0 ? 0 : 100 * card.winningHits / card.hits) + "%",
                    "TotalCount", p.hits(card.type, WEEK_NO)));
        }
        JsonObject bets = obj("gameBet", bet, "cashPot", 0, "coins", p.coins, "playMode", "PLAY_BY_COINS");
        JsonObject status = obj("levelGameNo", game, "levelNo", level(game), "gameData", gameData);
        return obj("commandNo", commandNo, "userID", p.id, "counterValue", p.counter,
                "CountDownTimer", countDown(), "game", obj("gameBets", bets, "gameStatus", status));
    }

    /** The week's countdown: the week runs Monday to Sunday (UTC) and ends next Monday 00:00. */
    private static JsonObject countDown() {
        ZonedDateTime now = ZonedDateTime.now(ZoneOffset.UTC);
        LocalDate monday = now.toLocalDate().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        long left = Duration.between(now, monday.plusDays(7).atStartOfDay(ZoneOffset.UTC)).getSeconds();
        DateTimeFormatter format = DateTimeFormatter.ofPattern("MMM dd", Locale.US);
        return obj("WeekName", format.format(monday) + " to " + format.format(monday.plusDays(6)) + ", " + monday.getYear(), "WeekNo", WEEK_NO,
                "RemainingDays", left / 86400, "RemainingHours", left / 3600 % 24,
                "RemainingMinutes", left / 60 % 60, "RemainingSeconds", left % 60);
    }

    /** CardData of card, with the player's and everyone's best results on cards of its type. */
    private JsonObject card(Player p, Card card) {
        JsonObject stats = new JsonObject();
        String[] names = {"Hitingo", "Ladders", "Pyramid", "Circles", "TotalScore"};
        for (int i = 0; i < names.length; i++) {
            int personal = 0;
            int overall = 0;
            for (Player q : players.values()) {
                for (Card c : q.cards) {
                    if (c.type == card.type) {
                        int value = RESULTS.get(i).applyAsInt(c);
                        overall = Math.max(overall, value);
                        personal = q == p ? Math.max(personal, value) : personal;
                    }
                }
            }
            stats.addProperty(names[i] + "PersonalBest", personal);
            stats.addProperty(names[i] + "OverallBest", overall);
        }
        return obj("CardName", "Card " + card.number, "Nominator", card.hits,
                "Denominator", Card.DENOMINATORS[card.type], "Pts", card.points, "Hitingo", card.hitingo,
                "Ladders", card.ladders, "Pyramid", card.pyramid, "Circles", card.circles, "CardType", card.type,
                "ID", "" + card.id, "mCoins", "" + p.coins, "TotalScore", card.points, "CardStats", stats);
    }

    private JsonArray lobby(Player p, int week, int type) {
        JsonArray rows = new JsonArray();
        for (Card card : p.cards(type, week)) {
            int position = 1;
            for (Player q : players.values()) {
                for (Card c : q.cards(type, week)) {
                    position += c.points > card.points ? 1 : 0;
                }
            }
            boolean inPlay = card == p.current[type] && !card.isCompleted();
            rows.add(obj("OverallPosition", "" + rank(p, type, week), "Position", "" + position,
                    "Coins", "" + card.coins, "Points", "" + card.points,
                    "Card", obj("CardId", card.id, "Name", "Card " + card.number, "Nominator", "" + card.hits,
                            "Denominator", "" + Card.DENOMINATORS[type], "Free2Play", card.number == 1,
                            "DisplayActivateButton", week == WEEK_NO && !inPlay,
                            "InPlay", inPlay, "Completed", card.isCompleted())));
        }
        return rows;
    }

    /** 1 + the number of players with more points of this type in this week. */
    private int rank(Player p, int type, int week) {
        int rank = 1;
        for (Player q : players.values()) {
            rank += q.points(type, week) > p.points(type, week) ? 1 : 0;
        }
        return rank;
    }

    /** All players, or with friendsOnly the player and the friends; highest value first. */
    private List<Player> ranking(Player p, boolean friendsOnly, ToIntFunction<Player> value) {
        List<Player> list = new ArrayList<>();
        for (Player q : players.values()) {
            if (!friendsOnly || q.friend || q == p) {
                list.add(q);
            }
        }
        list.sort(Comparator.comparingInt(value).reversed());
        return list;
    }

    private JsonArray rowItems(List<Player> ranking, ToIntFunction<Player> value) {
        JsonArray rows = new JsonArray();
        for (int i = 0; i < ranking.size(); i++) {
            Player q = ranking.get(i);
            rows.add(obj("Rank", i + 1, "UserName", q.name, "Points", value.applyAsInt(q), "Iso", q.iso,
                    "ContestPosition", "" + (i + 1)));
        }
        return rows;
    }

    private JsonObject leaderBoard(Player p, int week, int type) {
        boolean friendsOnly = p.settings[0];
        ToIntFunction<Player> points = q -> q.points(type, week);
        ToIntFunction<Player> coins = q -> q.coins(type, week);
        return obj("CoinsPage", rowItems(ranking(p, friendsOnly, coins), coins),
                "PointsPage", rowItems(ranking(p, friendsOnly, points), points));
    }

    private JsonObject bookOfRecords(Player p, int week) {
        String[] keys = {"HitzeeHitingo", "HitzeeLadders", "HitzeePyramid", "Circles", "HitzeeTotalPoints"};
        JsonObject records = new JsonObject();
        for (int i = 0; i < keys.length; i++) {
            ToIntFunction<Card> field = RESULTS.get(i);
            ToIntFunction<Player> best = q -> q.cards(0, week).stream().mapToInt(field).max().orElse(0);
            records.add(keys[i], rowItems(ranking(p, p.settings[1], best), best));
        }
        return records;
    }

    private JsonObject sweepTakes() {
        JsonArray leaders = new JsonArray();
        ToIntFunction<Player> points = q -> q.points(0, WEEK_NO);
        List<Player> current = ranking(null, false, points);
        for (int i = 0; i < current.size(); i++) {
            Player q = current.get(i);
            leaders.add(obj("Iso", q.iso, "Rank", "" + (i + 1), "UserName", q.name,
                    "Points", "" + points.applyAsInt(q)));
        }
        JsonArray previous = new JsonArray();
        for (int week = 1; week < WEEK_NO; week++) {
            int w = week;
            List<Player> top = ranking(null, false, q -> q.points(0, w));
            for (int i = 0; i < 3 && i < top.size(); i++) {
                previous.add(obj("Week", week, "Iso", top.get(i).iso, "WeekPosition", "" + (i + 1),
                        "UserName", top.get(i).name));
            }
        }
        return obj("LeadersBoard", leaders, "PreviousWinnerses", previous);
    }

    private JsonObject wallOfFame(Player p) {
        JsonArray winners = new JsonArray();
        for (int week = 1; week < WEEK_NO; week++) {
            int w = week;
            Player winner = ranking(p, p.settings[0], q -> q.points(0, w)).get(0);
            winners.add(obj("WeekNo", week, "UserName", winner.name));
        }
        return obj("Winners", winners);
    }

    private JsonArray buddies(Player p) {
        JsonArray buddies = new JsonArray();
        for (Player q : players.values()) {
            if (q.friend) {
                buddies.add(obj("IsBuddy", p.buddyId != null && p.buddyId == q.id, "UserName", q.name,
                        "UserId", q.id, "PictureUrl", ""));
            }
        }
        return buddies;
    }

    /** Two entries per player who picked p as buddy: WeekNo 1 this week, 2 the week before. */
    private JsonArray reverseBuddies(Player p) {
        JsonArray list = new JsonArray();
        for (Player q : players.values()) {
            if (q.buddyId != null && q.buddyId == p.id) {
                list.add(obj("WeekNo", 1, "Position", "" + rank(q, 0, WEEK_NO), "UserName", q.name, "Iso", q.iso));
                list.add(obj("WeekNo", 2, "Position", "" + rank(q, 0, WEEK_NO - 1), "UserName", q.name, "Iso", q.iso));
            }
        }
        return list;
    }

    private static JsonArray purchaseItems() {
        JsonArray items = new JsonArray();
        for (Object[] item : PURCHASE_ITEMS) {
            items.add(obj("NoOfCards", item[0], "CostPerCard", item[1], "OverallPurchasePrice", item[2],
                    "PlayStoreDescription", item[3], "IsSuperValue", item[4], "GoogleStoreId", item[5]));
        }
        return items;
    }

    // ------------------------------------------------------------------------------------------
    // JSON helpers

    /** A JSON object of key, value pairs; values are JSON elements, numbers, booleans or text. */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            String key = (String) keysAndValues[i];
            if (v instanceof JsonElement) {
                o.add(key, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(key, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(key, (Boolean) v);
            } else {
                o.addProperty(key, String.valueOf(v));
            }
        }
        return o;
    }

    private static int getInt(JsonObject o, String key) {
        return o != null && o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private static long getLong(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsLong() : 0;
    }

    private static String getString(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static int intParam(Map<String, String> query, String key, int fallback) {
        return query.containsKey(key) ? Integer.parseInt(query.get(key)) : fallback;
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
