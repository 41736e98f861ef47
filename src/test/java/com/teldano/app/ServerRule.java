package com.teldano.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.teldano.app.net.NetWorks;
import com.teldano.app.utils.CommonUtils;
import com.teldano.stubserver.StubServer;

import org.junit.rules.ExternalResource;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts a fresh stub server for each test and points the app's network at it. */
public class ServerRule extends ExternalResource {

    public StubServer server;

    @Override
    protected void before() throws Throwable {
        // ButterKnife's clicks re-enable themselves through a post that is dropped when a test
        // ends right after a tap; that static flag would swallow the next test's first tap.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // a fresh default EventBus: screens of earlier tests that were never destroyed stay
        // registered on the old one and would answer this test's events
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = StubServer.start();
        System.setProperty("teldano.server", server.url());
        // Glide's image requests take the same way as the app's requests
        Glide.get(RuntimeEnvironment.getApplication()).getRegistry().replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(NetWorks.getOkHttpClient().build()));
        // the double-click guard keeps the wall-clock time of the last click across tests
        clearClickGuard();
        if (System.getenv("TELDANO_LOG") != null) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("teldano.server");
    }

    /** Clears the time of the last click that CommonUtils.isFastDoubleClick keeps (of the wall clock). */
    static void clearClickGuard() {
        try {
            java.lang.reflect.Field last = CommonUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds: network replies arrive on other threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
