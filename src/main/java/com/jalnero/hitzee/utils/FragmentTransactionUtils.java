/*
 * Replaces the fragment in a container through one transaction. The shorter overloads pass 0 for
 * unused animations, meaning none, and an empty tag on to the full nine-argument method.
 */
package com.jalnero.hitzee.utils;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

public class FragmentTransactionUtils {

    public static void replaceFragment(FragmentManager fm, int idLayout, Fragment fr, boolean addToBackStack) {
        replaceFragment(fm, idLayout, fr, addToBackStack, 0, 0);
    }

    public static void replaceFragment(FragmentManager fm, int idLayout, Fragment fr, boolean addToBackStack, int animIn, int animOut) {
        replaceFragment(fm, idLayout, fr, addToBackStack, animIn, animOut, 0, 0);
    }

    public static void replaceFragment(FragmentManager fm, int idLayout, Fragment fr, boolean addToBackStack, int animIn, int animOut, int popIn, int popOut) {
        // An empty string, not null, becomes the tag and the back-stack name.
        replaceFragment(fm, idLayout, fr, addToBackStack, "", animIn, animOut, popIn, popOut);
    }

    public static void replaceFragment(FragmentManager fm, int idLayout, Fragment fr, boolean addToBackStack, String tag) {
        replaceFragment(fm, idLayout, fr, addToBackStack, tag, 0, 0, 0, 0);
    }

    public static void replaceFragment(FragmentManager fm, int idLayout, Fragment fr, boolean addToBackStack, String tag, int animIn, int animOut, int popIn, int popOut) {
        FragmentTransaction ft = fm.beginTransaction();
        // Enter and exit animations play on this change; pop-enter and pop-exit play when the
        // entry is later popped off the back stack.
        ft.setCustomAnimations(animIn, animOut, popIn, popOut);
        ft.replace(idLayout, fr, tag);
        if (addToBackStack) {
            // The tag also names the back-stack entry, so it can be popped by name.
            ft.addToBackStack(tag);
            ft.replace(idLayout, fr, tag);
        } else {
            ft.replace(idLayout, fr);
        }
        // Commits even after the activity saved its state; the change is then lost if that state
        // is restored.
        ft.commitAllowingStateLoss();
    }

}
