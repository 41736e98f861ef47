/*
 * Tests the version check that MainActivity runs on launch. A versions row whose number is above
 * the app's brings up an AlertDialog. Its positive button downloads the row's url through
 * DownloadManager into jzm.apk under that manager's download path. When the server's latest equals
 * the app's version, no AlertDialog appears. updateDialog() picks the AlertDialog out of all shown
 * dialogs and returns null when there is none.
 */
package com.teldano.app.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.azhon.appupdate.manager.DownloadManager;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.utils.SharedPrefsManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The update check on the home tab, its dialog and the download of the new apk. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class HomeUpdateTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** The update dialog (the home tab also shows a loading dialog). */
    private static AlertDialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void newerVersionOffersTheUpdateAndDownloadsTheApk() throws Exception {
        byte[] apk = "new apk".getBytes(StandardCharsets.UTF_8);
        // The raw reply for the apk path is these bytes, so the file the download writes can be
        // compared with them byte for byte.
        rule.server.rawReplies.put("/app2.apk", apk);
        rule.server.table("versions").add(new JSONObject().fluentPut("id", 2).fluentPut("type", "0")
                .fluentPut("url", "http://download.app.example/app2.apk").fluentPut("number", "2"));
        MainActivity activity = Ui.launch(0);
        ServerRule.waitUntil(() -> updateDialog() != null);
        AlertDialog alert = updateDialog();
        assertEquals(true, alert.isShowing());
        File file = new File(DownloadManager.getInstance(activity).getDownloadPath(), "jzm.apk");
        // The file is deleted first so that exists() turns true only because of this download.
        file.delete();
        Ui.tap(alert.getButton(AlertDialog.BUTTON_POSITIVE));
        ServerRule.waitUntil(file::exists);
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void sameVersionAsTheAppOffersNothing() {
        // the server's latest is version 1, the app's versionCode; the check's reply resets "meizu"
        SharedPrefsManager.getInstance().putIntIn("teldaNo", "meizu", 1);
        Ui.launch(0);
        // Waiting for meizu to go from 1 to 0 makes sure the check's reply has arrived before the
        // missing dialog is asserted.
        ServerRule.waitUntil(() -> SharedPrefsManager.getInstance().getIntIn("teldaNo", "meizu", 1) == 0);
        assertNull(updateDialog());
    }
}
