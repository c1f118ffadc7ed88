package com.jalnero.hitzee.objects.serverside.microgames;

/**
 * Has no fields, so the "gameData" object parses into an instance that carries no data.
 */
public class Level1GameData4 {
}
