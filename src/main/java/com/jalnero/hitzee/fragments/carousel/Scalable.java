/*
 * Lets the carousel scale a page along both axes with one value.
 */
package com.jalnero.hitzee.fragments.carousel;

public interface Scalable {
	void setScaleBoth(float scaleXy);
}
