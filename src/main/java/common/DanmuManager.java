/*
 * Keeps the danmu switch as one boolean in a private preferences file and reads it on every
 * getSwitch call rather than caching it.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvivo.plugin.provider.IDanmuManagerProvider;

/**
 * The app's danmu switch, kept in SharedPreferences; on when nothing is stored.
 */
public class DanmuManager implements IDanmuManagerProvider {

    private static final String SWITCH_KEY = "danmu_switch";

    private final SharedPreferences preferences;

    public DanmuManager(Context context) {
        preferences = context.getSharedPreferences("danmu", Context.MODE_PRIVATE);
    }

    @Override
    public void setSwitch(boolean on) {
        // apply saves in the background but updates memory at once, so the next getSwitch already
        // returns the new value.
        preferences.edit().putBoolean(SWITCH_KEY, on).apply();
    }

    @Override
    public boolean getSwitch() {
        return preferences.getBoolean(SWITCH_KEY, true);
    }
}
