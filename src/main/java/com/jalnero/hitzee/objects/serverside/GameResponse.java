/*
 * Declares an empty class with no fields, methods or supertype beyond Object.
 */
package com.jalnero.hitzee.objects.serverside;

public class GameResponse {
}
