/*
 * Countdown digit limited to values 0 through 2; after 0 it shows 2.
 */
package com.brivalor.flipdigit.lib.config;

public class CountdownFromThreeFlipDigitConfig extends CountdownFlipDigitConfig {

    @Override
    public int getMaxValue() {
        return 2;
    }
}
