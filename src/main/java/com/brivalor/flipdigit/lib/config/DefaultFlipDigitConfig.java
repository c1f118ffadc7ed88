/*
 * Base behaviour unchanged: counts upward over 0 to 9, showing 0 after 9.
 */
package com.brivalor.flipdigit.lib.config;

public class DefaultFlipDigitConfig extends FlipDigitConfig {
}
