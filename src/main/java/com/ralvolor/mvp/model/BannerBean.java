/*
 * Holds one banner entry from the server and plugs it into the XBanner carousel by extending
 * SimpleBannerInfo.
 */
package com.ralvolor.mvp.model;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * A banner, home notice or splash ad (RxWrapper.findBanner / getHomeMessage / getAdvertasment).
 * bannerUrl is the link opened on a tap, imagePath the picture.
 */
public class BannerBean extends SimpleBannerInfo {
    private String id;
    private String bannerNo;
    private String bannerUrl;
    private String bannerMessage;
    private String imagePath;
    private String createdWhen;

    /**
     * XBanner asks each page for the image to load through this method, so it returns imagePath;
     * returning bannerUrl would make the carousel try to load the tap link as a picture.
     */
    @Override
    public Object getXBannerUrl() {
        return imagePath;
    }

    public String getId() {
        return id;
    }

    public String getBannerNo() {
        return bannerNo;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getBannerMessage() {
        return bannerMessage;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getCreatedWhen() {
        return createdWhen;
    }
}
