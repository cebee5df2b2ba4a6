/*
 * Stand-in for the Tencent GDT SDK's UnifiedInterstitialAD. It reaches no ad service: an ad
 * arrives whenever the activity has a connected network, and it is shown in a plain Dialog. A
 * destroyed ad loads no more.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    /** The pattern type of a video ad, the only kind the stand-in serves. */
    private static final int VIDEO = 2;

    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private int videoPlayPolicy;
    private boolean received;
    private boolean destroyed;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public void setVideoPlayPolicy(int videoPlayPolicy) {
        this.videoPlayPolicy = videoPlayPolicy;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * Fixed at 2, unlike the GDT SDK, which gives the pattern type of the ad it loaded.
     */
    public int getAdPatternType() {
        return VIDEO;
    }

    /**
     * Calls its listener before returning, while the GDT SDK answers asynchronously once its
     * request completes.
     */
    public void loadAD() {
        if (destroyed) {
            return;
        }
        received = false;
        if (!isOnline()) {
            listener.onNoAD(new AdError(5004, "no network, no ad for " + posId));
            return;
        }
        received = true;
        listener.onADReceive();
        listener.onVideoCached();
    }

    public void show() {
        if (!received || dialog != null) {
            return;
        }
        View video = new View(activity);
        video.setBackgroundColor(Color.DKGRAY);
        dialog = new Dialog(activity);
        dialog.setContentView(video);
        dialog.setOnDismissListener(d -> {
            dialog = null;
            listener.onADClosed();
        });
        dialog.show();
        listener.onADOpened();
        listener.onADExposure();
        if (mediaListener == null) {
            return;
        }
        mediaListener.onVideoStart();
        if (isOnline()) {
            mediaListener.onVideoComplete();
        } else {
            mediaListener.onVideoError(new AdError(5002, "no network, the video of " + posId + " stopped"));
        }
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void destroy() {
        destroyed = true;
        received = false;
        mediaListener = null;
    }

    private boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
