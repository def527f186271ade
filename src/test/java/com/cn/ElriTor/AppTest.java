package com.cn.ElriTor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Starts the stub server once for the whole run and points the app's settings at it before
 * AppConfig is first read.
 */
public abstract class AppTest {
    static {
        if (System.getProperty("elritor.api") == null) {
            StubServer server;
            try {
                server = StubServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("elritor.api", server.url());
            System.setProperty("elritor.oss.endpoint", "http://127.0.0.1:" + server.port());
            System.setProperty("elritor.oss.bucket", "elritor");
            System.setProperty("elritor.oss.accesskeyid", "test-key");
            System.setProperty("elritor.oss.accesskeysecret", "test-secret");
        }
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
