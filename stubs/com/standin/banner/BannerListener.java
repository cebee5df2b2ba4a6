/*
 * Stand-in banner SDK (platforms 2, 3 and 5, which no file names): what a banner reports.
 */
package com.standin.banner;

public interface BannerListener {
    void onError(int code, String msg);

    void onLoaded();

    void onExposed();

    void onClicked();

    void onClosed();
}
