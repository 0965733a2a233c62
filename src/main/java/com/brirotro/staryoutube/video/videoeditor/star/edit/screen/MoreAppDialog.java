/*
 * Shows a near-full-screen dialog that promotes one other app, using the first entry of a list
 * that setMoreAppModelArrayList stores statically beforehand. showDialog records the mode and
 * listener in static fields, sizes the window from the screen metrics and shows it. onCreate then
 * inflates the layout by name, binds the views and fills them from the stored list. The install
 * button opens the app's store page, and in mode 0 the close button also finishes the caller
 * through the listener.
 */
package com.brirotro.staryoutube.video.videoeditor.star.edit.screen;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.brirotro.staryoutube.video.videoeditor.star.edit.helpers.AdsUtility;
import com.brirotro.staryoutube.video.videoeditor.star.edit.helpers.ToolsAll;

import java.util.ArrayList;

public class MoreAppDialog extends Dialog implements View.OnClickListener {
    private FrameLayout llNativeContent;
    private TextView txtAppName;
    private ImageView btnCloseAds;
    private ImageView imvCover;
    private ImageView iconAds;
    private TextView txtTitleApp;
    private TextView txtShortdesApp;
    private Button btnAdCallToAction;
    /**
     * Shared by all instances; setMoreAppModelArrayList replaces it wholesale, and it is read at
     * bind and click time.
     */
    private static ArrayList<AdsUtility.MoreAppModel> mMoreAppModelArrayList = new ArrayList<>();
    private Context mContext;

    private TextView txtMoreAppRate;
    private TextView txtMoreAppDownload;
    /**
     * Static and set by each showDialog call, so the mode and listener belong to the most recently
     * shown dialog.
     */
    private static moreAppListener mMoreAppListener;
    private static int mType = 0;



    public MoreAppDialog(Context context) {
        super(context);
        // The application context is kept for resource lookups, image loading and starting the
        // store activity.
        mContext = context.getApplicationContext();
    }

    public static void showDialog(final Activity context, int type, moreAppListener moreAppListener) {
        final MoreAppDialog moreAppDialog = new MoreAppDialog(context);
        mType = type;
        mMoreAppListener = moreAppListener;
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(moreAppDialog.getWindow().getAttributes());
        // 95% of the width and 90% of the height: a 1080 by 1920 screen gives 1026 by 1728 pixels,
        // truncated by the int cast.
        lp.width = (int) (displayMetrics.widthPixels * 0.95);
        lp.height = (int) (displayMetrics.heightPixels * 0.9);
        moreAppDialog.getWindow().setAttributes(lp);
        moreAppDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        moreAppDialog.getWindow().setLayout((int) (displayMetrics.widthPixels * 0.95), (int) (displayMetrics.heightPixels * 0.9));
        // Outside touches do not dismiss it, though back still cancels because initView sets it
        // cancelable.
        moreAppDialog.setCanceledOnTouchOutside(false);
        // Dropping the listener on dismiss keeps the static field from holding the calling
        // activity after the dialog is gone.
        moreAppDialog.setOnDismissListener(dialog -> mMoreAppListener = null);
        moreAppDialog.show();
    }
    public static void setMoreAppModelArrayList(Activity context,ArrayList<AdsUtility.MoreAppModel> moreAppModelArrayList) {
        // Copying into a new list means later changes to the caller's list don't affect what the
        // dialog shows.
        mMoreAppModelArrayList = new ArrayList<>();
        mMoreAppModelArrayList.addAll(moreAppModelArrayList);

    }
    public static ArrayList<AdsUtility.MoreAppModel> getMoreAppModelArrayList() {
        return mMoreAppModelArrayList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
    protected void initView() {
        // Must be requested before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setContentView(ToolsAll.getIdLayout(mContext,"dialog_more_app_edit"));
        findViews();
        initData();
    }

    private void findViews() {
        llNativeContent = findViewById(ToolsAll.findViewId(mContext, "ll_native_content"));
        txtAppName = findViewById(ToolsAll.findViewId(mContext, "txt_app_name"));
        btnCloseAds = findViewById(ToolsAll.findViewId(mContext, "btn_close_ads"));
        imvCover = findViewById(ToolsAll.findViewId(mContext, "imv_cover"));
        iconAds = findViewById(ToolsAll.findViewId(mContext, "icon_ads"));
        txtTitleApp = findViewById(ToolsAll.findViewId(mContext, "txt_title_app"));
        txtShortdesApp = findViewById(ToolsAll.findViewId(mContext, "txt_shortdes_app"));
        btnAdCallToAction = findViewById(ToolsAll.findViewId(mContext,"btn_ad_call_to_action"));
        txtMoreAppRate = findViewById(ToolsAll.findViewId(mContext,"txv_item_more_app__rate"));
        txtMoreAppDownload = findViewById(ToolsAll.findViewId(mContext,"txv_item_more_app__downloaded"));


        btnAdCallToAction.setOnClickListener(this);
        btnCloseAds.setOnClickListener(this);
    }

    private void initData() {
        // Only the first model is shown; with no models the views keep whatever the layout
        // defines.
        if (mMoreAppModelArrayList != null && mMoreAppModelArrayList.size() > 0) {
            txtTitleApp.setText(mMoreAppModelArrayList.get(0).getName());
            txtShortdesApp.setText(mMoreAppModelArrayList.get(0).getInfo());
            txtMoreAppRate.setText(mMoreAppModelArrayList.get(0).getRate());
            txtMoreAppDownload.setText(mMoreAppModelArrayList.get(0).getDownload());
            // Icon and cover load asynchronously through Picasso from the model's addresses.
            Picasso.with(mContext).load(mMoreAppModelArrayList.get(0).getIcon()).into(iconAds);
            Picasso.with(mContext).load(mMoreAppModelArrayList.get(0).getCover()).into(imvCover);
        }

    }

    @Override
    public void onClick(View view) {
        if (view == btnAdCallToAction) {
            if (mMoreAppModelArrayList != null && mMoreAppModelArrayList.size() > 0) {


            try {
                // The market: scheme opens a store app; FLAG_ACTIVITY_NEW_TASK is needed because
                // mContext is the application context, not an activity.
                mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + mMoreAppModelArrayList.get(0).getPackagename())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException anfe) {
                // Fallback when no app handles market: links; it opens the same package page in a
                // browser.
                mContext.startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + mMoreAppModelArrayList.get(0).getPackagename())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
            }
            // The dialog closes after the click even when the list is empty and nothing was
            // opened.
            dismiss();
        } else if (view == btnCloseAds) {
            dismiss();
            // type 0 is the exit dialog: closing it finishes the calling activity
            if(mType==0){
                if(mMoreAppListener!=null){
                    mMoreAppListener.onFinishApp();
                }
            }
        }
    }

    public interface moreAppListener {
        void onFinishApp();
    }

}
