/*
 * A process-wide singleton over Android SharedPreferences. init stores the application context and
 * opens a default file, using the package name when no name is given. getInt, getBoolean and
 * clearAll work on that default file, while the methods ending in In open the named file on each
 * call. Every method reaches storage through the context stored by init, so init must run first.
 */
package com.teldano.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPrefsManager {
    private Context appContext;
    private String prefsName;
    private SharedPreferences preferences;

    /**
     * Private, so the only instance is the one Holder creates.
     */
    private SharedPrefsManager() {
    }

    /**
     * Holder is initialised on first access, and class initialisation creates the instance exactly
     * once, even across threads.
     */
    public static SharedPrefsManager getInstance() {
        return Holder.instance;
    }

    /**
     * Mode 0 is MODE_PRIVATE. Calling init again switches the default file and the stored context.
     */
    public void init(Context context, String filePref) {
        if (context == null) {
            throw new NullPointerException("context is null");
        } else {
            this.appContext = context.getApplicationContext();
            this.prefsName = filePref;
            if (TextUtils.isEmpty(this.prefsName)) {
                this.prefsName = context.getPackageName();
            }

            this.preferences = this.appContext.getSharedPreferences(this.prefsName, 0);
        }
    }

    private SharedPreferences getPreferences() {
        // Double-checked opening of the default file, used while preferences is still unset. It
        // still needs appContext from init.
        if (this.preferences == null) {
            synchronized (SharedPrefsManager.class) {
                if (this.preferences == null) {
                    if (TextUtils.isEmpty(this.prefsName)) {
                        this.prefsName = this.appContext.getPackageName();
                    }

                    this.preferences = this.appContext.getSharedPreferences(this.prefsName, 0);
                }
            }
        }

        return this.preferences;
    }

    public int getInt(String key, int defValue) {
        return this.getPreferences().getInt(key, defValue);
    }

    public boolean getBoolean(String key) {
        return this.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return this.getPreferences().getBoolean(key, defValue);
    }

    public boolean clearAll() {
        SharedPreferences.Editor edit = this.getPreferences().edit();
        edit.clear();
        // commit writes synchronously and returns whether the write succeeded; the put methods
        // below return the same result.
        return edit.commit();
    }

    public boolean putStringIn(String filePref, String key, String value) {
        // Opens the named file afresh on each call, independent of the default file chosen in
        // init.
        SharedPreferences.Editor edit = this.appContext.getSharedPreferences(filePref, 0).edit();
        edit.putString(key, value);
        return edit.commit();
    }

    public String getStringIn(String filePref, String key, String defValue) {
        return this.appContext.getSharedPreferences(filePref, 0).getString(key, defValue);
    }

    public boolean putIntIn(String filePref, String key, int value) {
        SharedPreferences.Editor edit = this.appContext.getSharedPreferences(filePref, 0).edit();
        edit.putInt(key, value);
        return edit.commit();
    }

    public int getIntIn(String filePref, String key, int defValue) {
        return this.appContext.getSharedPreferences(filePref, 0).getInt(key, defValue);
    }

    public boolean putBooleanIn(String filePref, String key, boolean value) {
        SharedPreferences.Editor edit = this.appContext.getSharedPreferences(filePref, 0).edit();
        edit.putBoolean(key, value);
        return edit.commit();
    }

    public boolean getBooleanIn(String filePref, String key, boolean defValue) {
        return this.appContext.getSharedPreferences(filePref, 0).getBoolean(key, defValue);
    }

    private static class Holder {
        /**
         * Created when Holder is first loaded, which happens on the first getInstance call.
         */
        private static SharedPrefsManager instance = new SharedPrefsManager();
    }
}
