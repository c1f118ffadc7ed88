/*
 * Has no fields, so Gson ignores every JSON key when filling it.
 */
package com.jalnero.hitzee.objects.serverside.microgames;

public class Game1Data {  }
