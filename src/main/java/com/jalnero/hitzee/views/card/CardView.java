package com.jalnero.hitzee.views.card;

/**
 * Names the card view screen; CardViewFragment takes its log tag from this class.
 */
public class CardView {
}
