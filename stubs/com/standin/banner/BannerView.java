/*
 * Stand-in banner SDK (platforms 2, 3 and 5, which no file names); the GDT banner stand-in builds
 * on it too. It reaches no ad service: with a connected network and a placement id an ad arrives
 * at once, shown as a plain grey strip with a close mark.
 */
package com.standin.banner;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BannerView extends FrameLayout {
    private final String placementId;
    private final BannerListener listener;
    private String userId;

    public BannerView(Activity activity, String placementId, BannerListener listener) {
        super(activity);
        this.placementId = placementId;
        this.listener = listener;
        setVisibility(GONE);
        setBackgroundColor(Color.LTGRAY);
        setOnClickListener(v -> listener.onClicked());
        TextView closeMark = new TextView(activity);
        closeMark.setText("Close");
        closeMark.setTextColor(Color.WHITE);
        closeMark.setBackgroundColor(Color.DKGRAY);
        closeMark.setOnClickListener(v -> {
            setVisibility(GONE);
            listener.onClosed();
        });
        addView(closeMark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** Loads an ad, or a new one in place of the shown one (a refresh). */
    public void load() {
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            listener.onError(6000, "no network");
            return;
        }
        if (TextUtils.isEmpty(placementId)) {
            listener.onError(4001, "empty placement id");
            return;
        }
        setVisibility(VISIBLE);
        listener.onLoaded();
        listener.onExposed();
    }

    public void destroy() {
        removeAllViews();
        setVisibility(GONE);
    }
}
