package com.jalnero.hitzee;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * The host's TabHost, as on a device: Robolectric's own shadows of TabHost and its TabSpec put
 * each tab's indicator into the TabHost itself, over the pages, instead of into its TabWidget.
 * These shadows replace them and let every call reach the real classes (set in
 * robolectric.properties).
 */
@Implements(TabHost.class)
public class DeviceTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class DeviceTabSpec {
    }
}
