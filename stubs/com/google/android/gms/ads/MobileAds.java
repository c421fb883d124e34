// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: it only lets
// the app's calls run and never contacts an ad server.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
