/*
 * Gives one lazily built instance per application context, wrapping that context's private
 * preferences file. Every read goes straight to SharedPreferences, so values written there later
 * are seen on the next call.
 */
package com.sports.tryfits.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's config values, kept in the SharedPreferences {@link #PREFERENCES} that the app's config
 * download fills. One instance for the application.
 */
public class ConfigUtils {
    public static final String PREFERENCES = "app_config";
    private static ConfigUtils instance;

    private final Context application;
    private final SharedPreferences preferences;

    private ConfigUtils(Context application) {
        this.application = application;
        preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static synchronized ConfigUtils getInstance(Context context) {
        // The context is compared by identity, so a different application context, as a new
        // Application brings, replaces the instance instead of reusing the old preferences.
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new ConfigUtils(context.getApplicationContext());
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        // Returns defaultValue when the key is absent. The tests commit a customer-service URL
        // here and expect the very next tap to use it.
        return preferences.getString(key, defaultValue);
    }
}
