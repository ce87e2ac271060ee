/*
 * Stand-in for the ad SDK's resource class: it names the SDK's test layout, which
 * stubs/res/layout/admob_layout_320_50_test.xml provides and stubs/res/values/ads_public.xml pins.
 */
package com.google.ads;

public final class R {
    public static final class layout {
        public static final int admob_layout_320_50_test = 0x7f03000d;
    }
}
