/*
 * Callback that receives the number of a card whose activation is requested.
 */
package com.jalnero.hitzee.interfaces;

public interface OnActivateCardClickListener {

	public void onActivateCard(int pCardNumber);
	
}
