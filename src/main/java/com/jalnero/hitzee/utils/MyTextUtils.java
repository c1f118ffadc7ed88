package com.jalnero.hitzee.utils;

import android.text.TextUtils;

public class MyTextUtils {

    /**
     * Puts each character on its own line, e.g. "ABC" gives "A\nB\nC". Null or empty text gives
     * "".
     */
    public static String getVerticalLabel(String text) {
        String newGameLabel = "";
        if (!TextUtils.isEmpty(text)) {
            for (int index = 0; index < text.length(); index++) {
                newGameLabel += text.charAt(index) + "\n";
            }
            if (newGameLabel.length() > 0)
                newGameLabel = newGameLabel.substring(0, newGameLabel.length() - 1);
            return newGameLabel;
        }
        return newGameLabel;
    }

}
