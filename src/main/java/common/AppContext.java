package common;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.galvivo.plugin.provider.IDanmuManagerProvider;

import providers.ProviderManager;

/**
 * Static access to the running application. Its static getResources and getColor can't hide
 * Context's instance methods, so the Application itself is App, the manifest's android:name.
 */
public class AppContext {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static Resources getResources() {
        return context.getResources();
    }

    public static int getColor(int colorRes) {
        return getResources().getColor(colorRes);
    }

    public static class App extends Application {

        @Override
        public void onCreate() {
            super.onCreate();

            context = this;
            ProviderManager.getInstance().register(IDanmuManagerProvider.class, new DanmuManager(this));
        }
    }
}
