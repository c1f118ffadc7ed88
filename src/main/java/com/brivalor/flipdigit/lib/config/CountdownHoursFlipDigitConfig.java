/*
 * Countdown digit whose maximum depends on another digit's target value.
 */
package com.brivalor.flipdigit.lib.config;

public class CountdownHoursFlipDigitConfig extends CountdownFlipDigitConfig {

    private CountdownFromThreeFlipDigitConfig dependencyConfig;

    public CountdownHoursFlipDigitConfig(CountdownFromThreeFlipDigitConfig dependencyConfig) {
        this.dependencyConfig = dependencyConfig;
    }

    @Override
    public int getMaxValue() {
        // Maximum is 3 when the linked digit's animateTo is 2, otherwise 9; read on each call, so
        // it follows that digit's changes.
        return dependencyConfig.getAnimateTo() == 2 ? 3 : 9;
    }
}
