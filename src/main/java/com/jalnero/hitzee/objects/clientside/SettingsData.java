/*
 * Holds client settings filled from JSON by Gson, where each @SerializedName key maps a server
 * field onto a Java field with a different name. The fields fall into groups: help and legal page
 * addresses, image addresses with built-in defaults, the service base address with endpoint path
 * segments and query prefixes, and per-game prices and subtitle texts. Gson builds the object
 * through the implicit no-argument constructor, so field initializers run first and any key
 * present in the JSON then overwrites its default. Price and subtitle fields have getters only, so
 * in the shown code they change only through deserialization.
 */
package com.jalnero.hitzee.objects.clientside;

import com.google.gson.annotations.SerializedName;

public class SettingsData {

    /**
     * The JSON key differs from the field name, so renaming the field is safe but changing the
     * annotation string breaks the mapping.
     */
    @SerializedName("HitzeeUseAgreementUrl")
    private String agreementUrl;
    @SerializedName("BonusBoddysRulesUrl")
    private String buddiesRulesUrl;
    /**
     * This default stays in place when the settings JSON leaves out BonusBoddieMeniuUpPicture. The
     * key spelling has to match the server exactly.
     */
    @SerializedName("BonusBoddieMeniuUpPicture")
    private String mainContestImageUrl = "http://app.gamehost.example/image/content.png";
    @SerializedName("HitzeeFAQURL")
    private String faqUrl;
    @SerializedName("HitzeeHelpOverviewURL")
    private String helpOverviewUrl;
    @SerializedName("HitzeeHelpMainEventURL")
    private String helpMainEventUrl;
    @SerializedName("HitzeeHelpSupportURL")
    private String helpSupportUrl;
    @SerializedName("BonusBoddieMeniuDownPicture")
    private String buddiesImageUrl = "http://app.gamehost.example/image/bonus_buddies.png";

    /**
     * With no annotation, Gson's default naming reads this from a JSON key of exactly
     * serverBaseUrl. The trailing slash lets an endpoint segment be appended directly, for example
     * serverBaseUrl plus "GetData/" gives ".../HitzeeService.svc/GetData/".
     */
    private String serverBaseUrl = "http://app.gamehost.example:8666/HitzeeService.svc/";
    private String privacyPolicyUrl;
    /**
     * The annotation keeps the server's key spelling while the Java field uses a different
     * spelling.
     */
    @SerializedName("intelectualPropertyUrl")
    private String intellectualPropertyUrl;
    private String videoUrl;

    //endings
    private String methodGetData = "GetData/";
    /**
     * Each segment ends in "/" so a query part or further path can follow it without adding a
     * separator.
     */
    private String methodGetLobbyArea = "GetLobbyArea/";
    /**
     * The field and its accessors are spelled BoofOfRecords, but the value sent is
     * "GetBookOfRecords/". Callers must use getMethodGetBoofOfRecords.
     */
    private String methodGetBoofOfRecords = "GetBookOfRecords/";
    private String methodGetLeaderBoard = "GetLeaderBoard/";
    private String methodGetWallOfFame = "GetWallOfFame/";
    /**
     * The field is named for contests, but the path segment it yields is "GetSweepTakes/".
     */
    private String methodGetContest = "GetSweepTakes/";
    private String methodGetCoins = "GetCoinsToCollect/";
    private String methodGetFullCard = "GetCurrentFullCard/";
    private String methodGetBuddies = "GetBuddies/";

    /**
     * Query prefixes end in "=" so the value is appended directly, for example "WeekNo=" plus 12
     * gives "WeekNo=12".
     */
    private String paramSsn = "ssn=";
    private String paramWeekNo = "WeekNo=";
    /**
     * This is a query prefix like the param fields, even though its name lacks the param prefix.
     */
    private String paymentType = "PaymentType=";
    private String paramCurrent = "Current=";

    /**
     * Despite its name, this holds a complete page address, not a query prefix.
     */
    private String paramRulesUrl = "http://www.gamehost.example/contestrules.html";

    /**
     * This page is served on port 8283, apart from the service on port 8666 in serverBaseUrl.
     */
    private String infoUrl = "http://app.gamehost.example:8283/popups/help.html";
    private String tcUrl = "http://app.gamehost.example/TC.html";


    /**
     * Prices arrive as strings and are shown as given. No number parsing happens here, and a
     * missing key leaves the field null.
     */
    @SerializedName("MainEvent1Price")
    private String mainEvent_1Price;
    @SerializedName("MainEvent2Price")
    private String mainEvent_2Price;
    @SerializedName("MainEvent3Price")
    private String mainEvent_3Price;
    @SerializedName("Hitingo48")
    private String hitingo48_Price;
    @SerializedName("WonderWall")
    private String wonderWall_Price;

    /**
     * Each game has six subtitle texts: two yellow lines and one white line, plus a US set of the
     * same three. The caller picks which set to read.
     */
    @SerializedName("SubtitleMainEventYellow1")
    private String mainEventYellow1;
    @SerializedName("SubtitleMainEventYellow2")
    private String mainEventYellow2;
    @SerializedName("SubtitleMainEventWhite")
    private String mainEventWhite;
    @SerializedName("SubtitleMainEventYellow1US")
    private String mainEventYellow1US;
    @SerializedName("SubtitleMainEventYellow2US")
    private String mainEventYellow2US;
    @SerializedName("SubtitleMainEventWhiteUS")
    private String mainEventWhiteUS;

    /**
     * These follow the same yellow, yellow, white layout, with US variants, as the main event
     * subtitles.
     */
    @SerializedName("SubtitleHitingo48Yellow1")
    private String hitingo48Yellow1;
    @SerializedName("SubtitleHitingo48Yellow2")
    private String hitingo48Yellow2;
    @SerializedName("SubtitleHitingo48White")
    private String hitingo48White;
    @SerializedName("SubtitleHitingo48Yellow1US")
    private String hitingo48Yellow1US;
    @SerializedName("SubtitleHitingo48Yellow2US")
    private String hitingo48Yellow2US;
    @SerializedName("SubtitleHitingo48WhiteUS")
    private String hitingo48WhiteUS;

    /**
     * The third game uses the same six-field subtitle layout.
     */
    @SerializedName("SubtitleWonderWallYellow1")
    private String wonderWallYellow1;
    @SerializedName("SubtitleWonderWallYellow2")
    private String wonderWallYellow2;
    @SerializedName("SubtitleWonderWallWhite")
    private String wonderWallWhite;
    @SerializedName("SubtitleWonderWallYellow1US")
    private String wonderWallYellow1US;
    @SerializedName("SubtitleWonderWallYellow2US")
    private String wonderWallYellow2US;
    @SerializedName("SubtitleWonderWallWhiteUS")
    private String wonderWallWhiteUS;

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public String getIntellectualPropertyUrl() {
        return intellectualPropertyUrl;
    }

    public void setIntellectualPropertyUrl(String intellectualPropertyUrl) {
        this.intellectualPropertyUrl = intellectualPropertyUrl;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public String getBuddiesRulesUrl() {
        return buddiesRulesUrl;
    }

    public void setBuddiesRulesUrl(String buddiesRulesUrl) {
        this.buddiesRulesUrl = buddiesRulesUrl;
    }

    public String getFaqUrl() {
        return faqUrl;
    }

    public void setFaqUrl(String faqUrl) {
        this.faqUrl = faqUrl;
    }

    public String getHelpOverviewUrl() {
        return helpOverviewUrl;
    }

    public void setHelpOverviewUrl(String helpOverviewUrl) {
        this.helpOverviewUrl = helpOverviewUrl;
    }

    public String getHelpMainEventUrl() {
        return helpMainEventUrl;
    }

    public void setHelpMainEventUrl(String helpMainEventUrl) {
        this.helpMainEventUrl = helpMainEventUrl;
    }

    public String getHelpSupportUrl() {
        return helpSupportUrl;
    }

    public void setHelpSupportUrl(String helpSupportUrl) {
        this.helpSupportUrl = helpSupportUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getMainContestImageUrl() {
        return mainContestImageUrl;
    }

    public void setMainContestImageUrl(String mainContestImageUrl) {
        this.mainContestImageUrl = mainContestImageUrl;
    }

    public String getBuddiesImageUrl() {
        return buddiesImageUrl;
    }

    public void setBuddiesImageUrl(String buddiesImageUrl) {
        this.buddiesImageUrl = buddiesImageUrl;
    }

    public String getServerBaseUrl() {
        return serverBaseUrl;
    }

    /**
     * Replacing the base address changes every full endpoint address built from it. The endpoint
     * segments themselves stay as they are.
     */
    public void setServerBaseUrl(String serverBaseUrl) {
        this.serverBaseUrl = serverBaseUrl;
    }

    /**
     * Returns only the path segment. Joining it to getServerBaseUrl forms the full request
     * address.
     */
    public String getMethodGetData() {
        return methodGetData;
    }

    public void setMethodGetData(String methodGetData) {
        this.methodGetData = methodGetData;
    }

    public String getMethodGetLobbyArea() {
        return methodGetLobbyArea;
    }

    public void setMethodGetLobbyArea(String methodGetLobbyArea) {
        this.methodGetLobbyArea = methodGetLobbyArea;
    }

    public String getMethodGetBoofOfRecords() {
        return methodGetBoofOfRecords;
    }

    public void setMethodGetBoofOfRecords(String methodGetBoofOfRecords) {
        this.methodGetBoofOfRecords = methodGetBoofOfRecords;
    }

    public String getMethodGetLeaderBoard() {
        return methodGetLeaderBoard;
    }

    public void setMethodGetLeaderBoard(String methodGetLeaderBoard) {
        this.methodGetLeaderBoard = methodGetLeaderBoard;
    }

    public String getMethodGetWallOfFame() {
        return methodGetWallOfFame;
    }

    public void setMethodGetWallOfFame(String methodGetWallOfFame) {
        this.methodGetWallOfFame = methodGetWallOfFame;
    }

    public String getMethodGetContest() {
        return methodGetContest;
    }

    public void setMethodGetContest(String methodGetContest) {
        this.methodGetContest = methodGetContest;
    }

    public String getMethodGetCoins() {
        return methodGetCoins;
    }

    public void setMethodGetCoins(String methodGetCoins) {
        this.methodGetCoins = methodGetCoins;
    }

    public String getMethodGetFullCard() {
        return methodGetFullCard;
    }

    public void setMethodGetFullCard(String methodGetFullCard) {
        this.methodGetFullCard = methodGetFullCard;
    }

    public String getMethodGetBuddies() {
        return methodGetBuddies;
    }

    public void setMethodGetBuddies(String methodGetBuddies) {
        this.methodGetBuddies = methodGetBuddies;
    }

    public String getParamSsn() {
        return paramSsn;
    }

    public void setParamSsn(String paramSsn) {
        this.paramSsn = paramSsn;
    }

    public String getParamWeekNo() {
        return paramWeekNo;
    }

    public void setParamWeekNo(String paramWeekNo) {
        this.paramWeekNo = paramWeekNo;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getParamCurrent() {
        return paramCurrent;
    }

    public void setParamCurrent(String paramCurrent) {
        this.paramCurrent = paramCurrent;
    }

    public String getParamRulesUrl() {
        return paramRulesUrl;
    }

    public void setParamRulesUrl(String paramRulesUrl) {
        this.paramRulesUrl = paramRulesUrl;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public String getTcUrl() {
        return tcUrl;
    }

    public void setTcUrl(String tcUrl) {
        this.tcUrl = tcUrl;
    }

    /**
     * From here on there are getters only, so subtitle and price values come solely from the
     * deserialized JSON.
     */
    public String getMainEventYellow1() {
        return mainEventYellow1;
    }

    public String getMainEventYellow2() {
        return mainEventYellow2;
    }

    public String getMainEventWhite() {
        return mainEventWhite;
    }

    public String getMainEventYellow1US() {
        return mainEventYellow1US;
    }

    public String getMainEventYellow2US() {
        return mainEventYellow2US;
    }

    public String getMainEventWhiteUS() {
        return mainEventWhiteUS;
    }

    public String getHitingo48Yellow1() {
        return hitingo48Yellow1;
    }

    public String getHitingo48Yellow2() {
        return hitingo48Yellow2;
    }

    public String getHitingo48White() {
        return hitingo48White;
    }

    public String getHitingo48Yellow1US() {
        return hitingo48Yellow1US;
    }

    public String getHitingo48Yellow2US() {
        return hitingo48Yellow2US;
    }

    public String getHitingo48WhiteUS() {
        return hitingo48WhiteUS;
    }

    public String getWonderWallYellow1() {
        return wonderWallYellow1;
    }

    public String getWonderWallYellow2() {
        return wonderWallYellow2;
    }

    public String getWonderWallWhite() {
        return wonderWallWhite;
    }

    public String getWonderWallYellow1US() {
        return wonderWallYellow1US;
    }

    public String getWonderWallYellow2US() {
        return wonderWallYellow2US;
    }

    public String getWonderWallWhiteUS() {
        return wonderWallWhiteUS;
    }

    /**
     * The string is returned as received, so it may be null if the server omitted MainEvent1Price.
     */
    public String getMainEvent_1Price() {
        return mainEvent_1Price;
    }

    public String getMainEvent_2Price() {
        return mainEvent_2Price;
    }

    public String getMainEvent_3Price() {
        return mainEvent_3Price;
    }

    public String getHitingo48_Price() {
        return hitingo48_Price;
    }

    public String getWonderWall_Price() {
        return wonderWall_Price;
    }


    /**
     * The output covers only the request wiring (base address, segments, query prefixes and three
     * page addresses). It leaves out the JSON-supplied URLs, prices and subtitles.
     */
    @Override
    public String toString() {
        return "SettingsData{" +
                "serverBaseUrl='" + serverBaseUrl + '\'' +
                ", methodGetData='" + methodGetData + '\'' +
                ", methodGetLobbyArea='" + methodGetLobbyArea + '\'' +
                ", methodGetBoofOfRecords='" + methodGetBoofOfRecords + '\'' +
                ", methodGetLeaderBoard='" + methodGetLeaderBoard + '\'' +
                ", methodGetWallOfFame='" + methodGetWallOfFame + '\'' +
                ", methodGetContest='" + methodGetContest + '\'' +
                ", methodGetCoins='" + methodGetCoins + '\'' +
                ", methodGetFullCard='" + methodGetFullCard + '\'' +
                ", methodGetBuddies='" + methodGetBuddies + '\'' +
                ", paramSsn='" + paramSsn + '\'' +
                ", paramWeekNo='" + paramWeekNo + '\'' +
                ", paymentType='" + paymentType + '\'' +
                ", paramCurrent='" + paramCurrent + '\'' +
                ", paramRulesUrl='" + paramRulesUrl + '\'' +
                ", infoUrl='" + infoUrl + '\'' +
                ", tcUrl='" + tcUrl + '\'' +
                '}';
    }
}
