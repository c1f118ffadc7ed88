/*
 * Countdown digit limited to values 0 through 5; after 0 it shows 5.
 */
package com.brivalor.flipdigit.lib.config;

public class CountdownFromSixFlipDigitConfig extends CountdownFlipDigitConfig {

    @Override
    public int getMaxValue() {
        return 5;
    }
}
