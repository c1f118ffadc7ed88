/*
 * Numbers the commands exchanged as JSON. Gson reads and writes each constant as its
 * SerializedName string, and getValue returns the same number as an int. Codes 13, 18, 19, 21 and
 * 23 have no constant.
 */
package com.jalnero.hitzee.objects;

import com.google.gson.annotations.SerializedName;

public enum COMMANDS {

	@SerializedName("0") COMMAND_FAKE_HIT(0),
	@SerializedName("1") COMMAND_GAME_HIT(1),
	@SerializedName("2") COMMAND_LOGIN(2),
	@SerializedName("3") COMMAND_GAME_STATUS(3),
	@SerializedName("4") COMMAND_LOG_EXCEPTION(4),
	@SerializedName("5") COMMAND_BEGIN_GAME(5),
	@SerializedName("6") COMMAND_SAVE_GAME(6),
	@SerializedName("7") COMMAND_END_GAME(7),
	@SerializedName("8") COMMAND_GETCARDS(8),
	@SerializedName("9") COMMAND_ACTIVATECARDS(9),
	@SerializedName("10") COMMAND_NOTIFY(10),
	@SerializedName("11") COMMAND_GETSETTINGS(11),
	@SerializedName("12") COMMAND_SAVESETTINGS(12),
	@SerializedName("14") COMMAND_BUYCREDIT(14),
	@SerializedName("15") COMMAND_GETUSERCREDITS(15),
	@SerializedName("16") COMMAND_ACTIVATEPAYEDCARD(16),
	@SerializedName("17") COMMAND_GETFRAME(17),
	@SerializedName("20") COMMAND_CLAIM_COINSPRICE(20),
	/**
	 * Declaration order does not follow code order: 26 sits before 22. ordinal() therefore differs
	 * from the code and must never replace getValue.
	 */
	@SerializedName("26") COMMAND_SAVE_PAYMENT(26),
	@SerializedName("22") COMMAND_INVITE_FRIENDS(22),
	@SerializedName("24") COMMAND_SET_BUDDY(24),
	@SerializedName("25") COMMAND_REGISTER_DEVICE(25),
	@SerializedName("27") COMMAND_GAME13_BANK(27);

	private final int value;

	private COMMANDS(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
