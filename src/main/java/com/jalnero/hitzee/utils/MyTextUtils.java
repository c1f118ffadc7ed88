/*
 * Builds a vertical label by putting a newline after each character and then cutting the last one,
 * so "abc" becomes "a\nb\nc"; null or empty input gives "".
 */
package com.jalnero.hitzee.utils;

import android.text.TextUtils;

public class MyTextUtils {

    public static String getVerticalLabel(String text) {
        String verticalLabel = "";
        if (!TextUtils.isEmpty(text)) {
            for (int index = 0; index < text.length(); index++) {
                verticalLabel += text.charAt(index) + "\n";
            }
            if (verticalLabel.length() > 0)
                verticalLabel = verticalLabel.substring(0, verticalLabel.length() - 1);
            return verticalLabel;
        }
        return verticalLabel;
    }

}
