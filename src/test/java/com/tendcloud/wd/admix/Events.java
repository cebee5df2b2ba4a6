package com.tendcloud.wd.admix;

import com.tendcloud.wd.admix.listener.out.OutBannerInitListener;

import java.util.ArrayList;
import java.util.List;

/** Records what an ad reports to the host app, as the host app's callback and banner listener. */
class Events implements AdCallback, OutBannerInitListener {
    final List<String> list = new ArrayList<>();

    @Override
    public void onAdShow(String msg) {
        list.add("show");
    }

    @Override
    public void onAdClose(String msg) {
        list.add("close");
    }

    @Override
    public void onAdError(String msg) {
        list.add("error:" + msg);
    }

    @Override
    public void onAdClick() {
        list.add("click");
    }

    @Override
    public void onAdClose() {
        list.add("close");
    }

    @Override
    public void onAdReady() {
        list.add("ready");
    }

    @Override
    public void onAdShow() {
        list.add("show");
    }
}
