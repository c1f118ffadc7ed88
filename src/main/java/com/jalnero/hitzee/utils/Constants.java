/*
 * Holds server method names, query parameter prefixes, help page addresses, lobby type codes, and
 * lobby banner texts and prices as public static fields that other code reads directly. Every
 * field is mutable. The base addresses can be redirected through system properties when the class
 * loads. fillConstantsFromSettings later overwrites most values from a SettingsData, so code that
 * reads a field before that call sees the declared defaults.
 */
package com.jalnero.hitzee.utils;

import com.jalnero.hitzee.objects.clientside.SettingsData;

/**
 * Class to have a centralized place for constants.
 */
public class Constants {

    // The remote settings file; the system property hitzee.settings.url points it elsewhere
    public static String SERVER_BASE_SETTINGS = System.getProperty("hitzee.settings.url", "https://app.contest-service.example/settings.json");

    // The base server url constant; the system property hitzee.server.url points it elsewhere
    public static String SERVER_BASE_URL = System.getProperty("hitzee.server.url", "https://app.contest-service.example:8666/GameService.svc/");

    /**
     * Method segments each end with a slash. fillConstantsFromSettings replaces METHOD_GET_DATA
     * through METHOD_GET_BUDDIES. METHOD_GET_REVERSEBUDDIES, METHOD_REGISTER_DEVICE,
     * METHOD_GET_PURCHASEITEMS and METHOD_GET_LOCATION are not touched by it.
     */
    public static String METHOD_GET_DATA = "GetData/";

    public static String METHOD_GET_LOBBY_AREA = "GetLobbyArea/";

    public static String METHOD_GET_BOOK_OF_RECORDS = "GetBookOfRecords/";

    public static String METHOD_GET_LEADER_BOARD = "GetLeaderBoard/";

    public static String METHOD_GET_WALLOFFAME = "GetWallOfFame/";

    public static String METHOD_GET_CONTEST = "GetSweepTakes/";

    public static String METHOD_GET_COINS = "GetCoinsToCollect/";

    public static String METHOD_GET_FULLCARD = "GetCurrentFullCard/";

    public static String METHOD_GET_BUDDIES = "GetBuddies/";

    public static String METHOD_GET_REVERSEBUDDIES = "GetReverseBuddy/";

    public static String METHOD_REGISTER_DEVICE = "RegisterDevice/";

    public static String METHOD_GET_PURCHASEITEMS = "GetPurchaseItems/";

    public static String METHOD_GET_LOCATION = "GetLocation/";

    /**
     * Parameter prefixes end with an equals sign. fillConstantsFromSettings replaces PARAM_SSN,
     * PARAM_WEEK_NO, PaymentType and PARAM_CURRENT, and leaves DEVICE_TYPE, DEVICE_TOKEN,
     * PARAM_LOBBYTYPE, PARAM_CARDTYPE and PARAM_LEADERBOARDTYPE as declared.
     */
    public static String DEVICE_TYPE = "DeviceType=";

    public static String DEVICE_TOKEN = "DeviceToken=";

    public static String PARAM_SSN = "ssn=";

    public static String PARAM_WEEK_NO = "WeekNo=";

    public static String PaymentType = "PaymentType=";

    public static String PARAM_CURRENT = "Current=";

    public static String PARAM_LOBBYTYPE = "LobbyType=";

    public static String PARAM_CARDTYPE = "CardType=";

    public static String PARAM_LEADERBOARDTYPE = "LeaderBoardType=";

    // Help urls
    public static String RULES_URL = "http://app.contest-service.example/contestrules.html";

    /**
     * These addresses, like RULES_URL above, have defaults but are overwritten by whatever the
     * settings return, null included.
     */
    public static String INFO_URL = "http://www.contest-service.example:8282/popups/help.html";

    public static String TC_URL = "http://app.contest-service.example/TC_mobile.html";

    public static String BUDDIES_IMAGE_URL = "http://app.contest-service.example/Image/bonus_buddies.png";

    public static String MAIN_CONTEST_IMAGE_URL = "http://app.contest-service.example/Image/main_contest.png";

    /**
     * The addresses from here to VIDEO_URL have no default and stay null until
     * fillConstantsFromSettings runs with non-null settings, so readers must allow for null.
     */
    public static String PRIVACY_POLICY_URL;

    public static String INTELLECTUAL_PROPERTY;

    public static String AGREEMENT_URL;

    public static String BUDDIES_RULES_URL;

    public static String FAQ_URL;

    // Help urls

    public static String HELP_OVERVIEW_URL;

    public static String HELP_MAIN_EVENT_URL;

    public static String HELP_SUPPORT_URL;

    public static String VIDEO_URL;

    // Control lobby types
    public static int HITINGO_TYPE = 1;
    /**
     * Lobby codes are MAINEVENT_TYPE 0, HITINGO_TYPE 1 and WONDERWALL_TYPE 2. Each value is
     * distinct, and fillConstantsFromSettings never changes them.
     */
    public static int MAINEVENT_TYPE = 0;
    public static int WONDERWALL_TYPE = 2;

    /**
     * Banner texts come in two sets per lobby, one plain and one with the US suffix. Unlike the
     * addresses, settings replace them only with non-empty values, so these declared values act as
     * fallbacks.
     */
    public static String MAINEVENT_YELLOW_1 = "CONTEST!";
    public static String MAINEVENT_YELLOW_2 = "1st $250, 2nd $125, 3rd $50";
    public static String MAINEVENT_WHITE = "Plus 20% game cards win Hitzee coins";

    public static String MAINEVENT_YELLOW_1US = "CONTEST!";
    public static String MAINEVENT_YELLOW_2US = "1st $250, 2nd $125, 3rd $50";
    public static String MAINEVENT_WHITEUS = "Plus 20% game cards win Hitzee coins";

    public static String HITINGO48_YELLOW_1 = "";
    public static String HITINGO48_YELLOW_2 = "";
    public static String HITINGO48_WHITE = "Plus 20% game cards win Hitzee coins";

    public static String HITINGO48_YELLOW_1US = "";
    public static String HITINGO48_YELLOW_2US = "";
    public static String HITINGO48_WHITEUS = "Plus 20% game cards win Hitzee coins";

    public static String WONDER_YELLOW_1 = "";
    public static String WONDER_YELLOW_2 = "";
    public static String WONDER_WHITE = "Plus 20% game cards win Hitzee coins";

    public static String WONDER_YELLOW_1US = "";
    public static String WONDER_YELLOW_2US = "";
    public static String WONDER_WHITEUS = "Plus 20% game cards win Hitzee coins";

    /**
     * Prices are kept as text and, like the banner texts, fall back to these values when the
     * settings give null or empty.
     */
    public static String MAINEVENT_1PRICE = "250";
    public static String MAINEVENT_2PRICE = "125";
    public static String MAINEVENT_3PRICE = "50";
    public static String HITINGO48_PRICE = "50";
    public static String WONDERWALL_PRICE = "50";

    /**
     * Copies server-driven settings into the static fields, and a null argument leaves every field
     * unchanged. Method names, parameter prefixes and addresses are assigned exactly as returned.
     * Banner texts and prices keep their current value unless the setting is non-null and
     * non-empty. On a second call that fallback is the value left by the first call, not the
     * declared default.
     */
    public static void fillConstantsFromSettings(SettingsData paSettings) {

        if (paSettings != null) {
            // This assignment has no guard: if getMethodGetData() returns null, METHOD_GET_DATA
            // becomes null.
            METHOD_GET_DATA = paSettings.getMethodGetData();

            METHOD_GET_LOBBY_AREA = paSettings.getMethodGetLobbyArea();

            METHOD_GET_BOOK_OF_RECORDS = paSettings.getMethodGetBoofOfRecords();

            METHOD_GET_LEADER_BOARD = paSettings.getMethodGetLeaderBoard();

            METHOD_GET_WALLOFFAME = paSettings.getMethodGetWallOfFame();

            METHOD_GET_CONTEST = paSettings.getMethodGetContest();

            METHOD_GET_COINS = paSettings.getMethodGetCoins();

            METHOD_GET_FULLCARD = paSettings.getMethodGetFullCard();

            METHOD_GET_BUDDIES = paSettings.getMethodGetBuddies();

            // Only these four prefixes come from settings; the device, lobby type, card type and
            // leader board prefixes are not read here.
            PARAM_SSN = paSettings.getParamSsn();

            PARAM_WEEK_NO = paSettings.getParamWeekNo();

            PaymentType = paSettings.getPaymentType();

            PARAM_CURRENT = paSettings.getParamCurrent();

            // Address fields, including those with no declared default, are taken as given, so a
            // null from settings replaces a default address.
            RULES_URL = paSettings.getParamRulesUrl();

            INFO_URL = paSettings.getInfoUrl();

            TC_URL = paSettings.getTcUrl();

            BUDDIES_IMAGE_URL = paSettings.getBuddiesImageUrl();

            MAIN_CONTEST_IMAGE_URL = paSettings.getMainContestImageUrl();

            PRIVACY_POLICY_URL = paSettings.getPrivacyPolicyUrl();

            INTELLECTUAL_PROPERTY = paSettings.getIntellectualPropertyUrl();

            AGREEMENT_URL = paSettings.getAgreementUrl();

            BUDDIES_RULES_URL = paSettings.getBuddiesRulesUrl();

            FAQ_URL = paSettings.getFaqUrl();

            HELP_OVERVIEW_URL = paSettings.getHelpOverviewUrl();

            HELP_MAIN_EVENT_URL = paSettings.getHelpMainEventUrl();

            HELP_SUPPORT_URL = paSettings.getHelpSupportUrl();

            VIDEO_URL = paSettings.getVideoUrl();

            // Check if we have something to show:

            MAINEVENT_YELLOW_1 = paSettings.getMainEventYellow1() != null && !paSettings.getMainEventYellow1().isEmpty() ? paSettings.getMainEventYellow1() : MAINEVENT_YELLOW_1;
            // Example of the fallback rule: if getMainEventYellow2() returns null or an empty
            // string, MAINEVENT_YELLOW_2 keeps its current value; any other text replaces it.
            MAINEVENT_YELLOW_2 = paSettings.getMainEventYellow2() != null && !paSettings.getMainEventYellow2().isEmpty() ? paSettings.getMainEventYellow2() : MAINEVENT_YELLOW_2 ;
            MAINEVENT_WHITE = paSettings.getMainEventWhite() != null && !paSettings.getMainEventWhite().isEmpty() ? paSettings.getMainEventWhite() : MAINEVENT_WHITE ;

            // The US variants follow the same rule independently. A US text can be replaced while
            // its plain partner keeps its fallback, or the other way round.
            MAINEVENT_YELLOW_1US = paSettings.getMainEventYellow1US() != null && !paSettings.getMainEventYellow1US().isEmpty() ? paSettings.getMainEventYellow1US() : MAINEVENT_YELLOW_1US;
            MAINEVENT_YELLOW_2US = paSettings.getMainEventYellow2US() != null && !paSettings.getMainEventYellow2US().isEmpty() ? paSettings.getMainEventYellow2US() : MAINEVENT_YELLOW_2US ;
            MAINEVENT_WHITEUS = paSettings.getMainEventWhiteUS() != null && !paSettings.getMainEventWhiteUS().isEmpty() ? paSettings.getMainEventWhiteUS() : MAINEVENT_WHITEUS ;

            // Order within each lobby group does not matter, since each field reads only its own
            // getter and its own current value.
            HITINGO48_YELLOW_1 = paSettings.getHitingo48Yellow1() != null && !paSettings.getHitingo48Yellow1().isEmpty() ? paSettings.getHitingo48Yellow1() : HITINGO48_YELLOW_1 ;
            HITINGO48_YELLOW_1US = paSettings.getHitingo48Yellow1US() != null && !paSettings.getHitingo48Yellow1US().isEmpty() ? paSettings.getHitingo48Yellow1US() : HITINGO48_YELLOW_1US ;
            HITINGO48_YELLOW_2 = paSettings.getHitingo48Yellow2() != null && !paSettings.getHitingo48Yellow2().isEmpty() ? paSettings.getHitingo48Yellow2() : HITINGO48_YELLOW_2 ;
            HITINGO48_YELLOW_2US = paSettings.getHitingo48Yellow2US() != null && !paSettings.getHitingo48Yellow2US().isEmpty() ? paSettings.getHitingo48Yellow2US() : HITINGO48_YELLOW_2US ;
            HITINGO48_WHITE = paSettings.getHitingo48White() != null && !paSettings.getHitingo48White().isEmpty() ? paSettings.getHitingo48White() : HITINGO48_WHITE ;
            HITINGO48_WHITEUS = paSettings.getHitingo48WhiteUS() != null && !paSettings.getHitingo48WhiteUS().isEmpty() ? paSettings.getHitingo48WhiteUS() : HITINGO48_WHITEUS ;

            WONDER_YELLOW_1 = paSettings.getWonderWallYellow1() != null && !paSettings.getWonderWallYellow1().isEmpty() ? paSettings.getWonderWallYellow1() : WONDER_YELLOW_1 ;
            WONDER_YELLOW_1US = paSettings.getWonderWallYellow1US() != null && !paSettings.getWonderWallYellow1US().isEmpty() ? paSettings.getWonderWallYellow1US() : WONDER_YELLOW_1US ;
            WONDER_YELLOW_2 = paSettings.getWonderWallYellow2() != null && !paSettings.getWonderWallYellow2().isEmpty() ? paSettings.getWonderWallYellow2() : WONDER_YELLOW_2 ;
            WONDER_YELLOW_2US = paSettings.getWonderWallYellow2US() != null && !paSettings.getWonderWallYellow2US().isEmpty() ? paSettings.getWonderWallYellow2US() : WONDER_YELLOW_2US ;
            WONDER_WHITE = paSettings.getWonderWallWhite() != null && !paSettings.getWonderWallWhite().isEmpty() ? paSettings.getWonderWallWhite() : WONDER_WHITE ;
            WONDER_WHITEUS = paSettings.getWonderWallWhiteUS() != null && !paSettings.getWonderWallWhiteUS().isEmpty() ? paSettings.getWonderWallWhiteUS() : WONDER_WHITEUS ;

            // Prices use the same non-empty rule. The text is copied with no numeric check, so any
            // non-empty string from settings becomes the price.
            MAINEVENT_1PRICE = paSettings.getMainEvent_1Price() != null && !paSettings.getMainEvent_1Price().isEmpty() ? paSettings.getMainEvent_1Price() :MAINEVENT_1PRICE ;
            MAINEVENT_2PRICE = paSettings.getMainEvent_2Price() != null && !paSettings.getMainEvent_2Price().isEmpty() ? paSettings.getMainEvent_2Price() :MAINEVENT_2PRICE ;
            MAINEVENT_3PRICE = paSettings.getMainEvent_3Price() != null && !paSettings.getMainEvent_3Price().isEmpty() ? paSettings.getMainEvent_3Price() :MAINEVENT_3PRICE ;
            HITINGO48_PRICE =  paSettings.getHitingo48_Price() != null && !paSettings.getHitingo48_Price().isEmpty() ? paSettings.getHitingo48_Price() :HITINGO48_PRICE ;
            WONDERWALL_PRICE = paSettings.getWonderWall_Price() != null && !paSettings.getWonderWall_Price().isEmpty() ? paSettings.getWonderWall_Price() :WONDERWALL_PRICE ;
        }
    }
}
