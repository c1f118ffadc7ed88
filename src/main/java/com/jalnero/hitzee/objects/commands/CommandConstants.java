/*
 * Holds the fixed game number and step values that HitCommand sends by default.
 */
package com.jalnero.hitzee.objects.commands;

public class CommandConstants {

    public static final int HIT_GAME_NUMBER = 11;
    public static final int HIT_GAME4 = 11;
    public static final int HIT_GAME_STEP = 1;


}
