/*
 * A bound service whose binder exposes no methods; its lifecycle callbacks only log and update the
 * running flag.
 */
package com.teldano.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

public class MyService extends Service {

    /**
     * Set to true in onCreate and false in onDestroy, so it reflects whether this instance is
     * alive.
     */
    private boolean running = false;

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new, memberless binder, so clients receive only the connection itself.
        return new LocalBinder();
    }

    public class LocalBinder extends Binder {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        Log.e("aa", "service create!");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("aa", "service destory!");
        running = false;
    }
}
