package com.galvivo.request.net.data;

import android.content.Context;

import common.AppContext;

/**
 * The comment config that the app has stored. Danmu is enabled when nothing is stored.
 */
public class CommentConfig {

    public static final String PREFERENCES_NAME = "comment_config";
    public static final String ENABLE_DANMU_KEY = "enable_danmu";

    private boolean enableDanmu;

    public static CommentConfig read() {
        CommentConfig config = new CommentConfig();
        config.enableDanmu = AppContext.getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getBoolean(ENABLE_DANMU_KEY, true);
        return config;
    }

    public boolean enableDanmu() {
        return enableDanmu;
    }
}
