// Stand-in for the Audience Network SDK's full-screen ad listener: only the load callback is used.
package com.facebook.ads;

public interface InterstitialAdListener {
    void onAdLoaded(Ad ad);
}
