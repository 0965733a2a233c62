// Stand-in for the Audience Network SDK's full-screen ad: with no ad server it loads at once, and
// show() puts up a plain dialog that says "Ad".
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class InterstitialAd implements Ad {
    private final Context mContext;
    private InterstitialAdListener mListener;
    private Dialog mDialog;

    public InterstitialAd(Context context, String placementId) {
        mContext = context;
    }

    public void setAdListener(InterstitialAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        mListener.onAdLoaded(this);
    }

    public void show() {
        TextView text = new TextView(mContext);
        text.setText("Ad");
        text.setGravity(Gravity.CENTER);
        mDialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mDialog.setContentView(text);
        mDialog.show();
    }

    @Override
    public void destroy() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
