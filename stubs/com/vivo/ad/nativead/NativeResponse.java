package com.vivo.ad.nativead;

import java.util.List;

/**
 * Stand-in for vivo's ad SDK: one native ad's material.
 */
public class NativeResponse {
    private final String title;
    private final String desc;
    private final String iconUrl;
    private final List<String> imgUrl;

    public NativeResponse(String title, String desc, String iconUrl, List<String> imgUrl) {
        this.title = title;
        this.desc = desc;
        this.iconUrl = iconUrl;
        this.imgUrl = imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }
}
