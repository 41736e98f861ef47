/*
 * Robolectric tests cover the certificate manager and the forms behind it, all against the rule's
 * stub server. The manager keeps its personal and company lists in two fragments, reached through
 * the tab helper, and has a name search. New certificates are added with a form, and existing ones
 * are edited and deleted. Results are awaited by polling screens, toasts or server rows, since
 * every request completes asynchronously. One test swaps the search route for a wrapper that holds
 * back one reply, to show that a late answer for older input does not overwrite the list shown for
 * newer input. Row counts in the server tables confirm that refused saves send nothing.
 */
package com.teldano.app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.teldano.app.R;
import com.teldano.app.ServerRule;
import com.teldano.app.Ui;
import com.teldano.app.ui.MainActivity;
import com.teldano.app.ui.home.certificate.CertificateManagerActivity;
import com.teldano.app.ui.home.certificate.companydetails.CertificateAddCompanyActivity;
import com.teldano.app.ui.home.certificate.personaldetails.CertificateAddPersonalActivity;
import com.teldano.app.ui.home.certificate.search.CertificateSearchActivity;
import com.teldano.app.ui.login.LoginActivity;
import com.teldano.app.utils.DateUtils;
import com.teldano.stubserver.StubServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicBoolean;

/** The certificate manager, its search, and adding, editing and deleting certificates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class CertificateTest {

    /**
     * A new rule comes with each test instance. Its server field reads stored rows, and in the
     * search and paging tests it also seeds rows and reroutes a path.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /** The Me tab opens the manager with both tabs; its search finds by name. */
    @Test
    public void meTabOpensTheManagerAndItsSearchFindsByName() {
        Ui.signIn();
        MainActivity main = Ui.launch(3);
        Ui.tap(main, R.id.ll_certificate);
        CertificateManagerActivity manager = Ui.next(main, CertificateManagerActivity.class);
        ServerRule.waitUntil(() -> Ui.texts(manager).contains("张三")
                && Ui.texts(manager).contains("建筑工程施工总承包二级"));
        // The validity line is built with the app's own DateUtils, so the check follows whatever
        // format it uses rather than a fixed date string.
        assertTrue(Ui.texts(manager).contains("有效期：" + DateUtils.formatTimestamp(1861920000000L)));

        // Tab 0 is the personal list, so its search box opens the personal search.
        Ui.tap(tab(manager, 0).findViewById(R.id.ll_search));
        CertificateSearchActivity search = Ui.next(manager, CertificateSearchActivity.class);
        assertTrue(Ui.texts(search).contains("搜索个人证书"));
        ((EditText) search.findViewById(R.id.et_content)).setText("张");
        // No submit is tapped: changing the text is enough to send a query.
        Ui.await(search, "张三");
        ((EditText) search.findViewById(R.id.et_content)).setText("王");
        // A name with no match replaces the earlier results with the empty-state text rather than
        // leaving them shown.
        Ui.await(search, "暂无数据");
        assertFalse(Ui.texts(search).contains("张三"));

        // typed quickly: the reply for "张" comes after the one for "张王" and is not shown
        String path = "certificate/selectcertificatebytypeanduserid.action";
        // The original handler is kept so the wrapper can delegate to it and both inputs still get
        // real answers.
        StubServer.Handler byName = rule.server.handler(path);
        AtomicBoolean lateSent = new AtomicBoolean();
        rule.server.route(path, r -> {
            // Only the query for the first input is held back; any other vage value is answered at
            // once.
            if ("张".equals(r.str("vage"))) {
                try {
                    rule.server.wait(1000);  // gives up the server's lock, so "张王" is answered first
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                // The flag is set just before delegating, so once it is seen the late reply is on
                // its way.
                lateSent.set(true);
            }
            return byName.handle(r);
        });
        ((EditText) search.findViewById(R.id.et_content)).setText("张");
        ((EditText) search.findViewById(R.id.et_content)).setText("张王");
        ServerRule.waitUntil(lateSent::get);
        // Polling for another 500 ms gives the late reply time to reach the screen. Had the app
        // applied it, the matched row would replace the empty-state text.
        long end = System.currentTimeMillis() + 500;
        ServerRule.waitUntil(() -> System.currentTimeMillis() > end);
        assertTrue(Ui.texts(search).contains("暂无数据"));
        assertFalse(Ui.texts(search).contains("张三"));
    }

    /** A personal certificate with kind, specialty, dates and a photo, from the home grid. */
    @Test
    public void homeGridAddsAPersonalCertificateWithAPhoto() {
        Ui.signIn();
        MainActivity main = Ui.launch(0);
        // Row 2 of the home grid opens the manager, while the forum tests use row 3 for the forum.
        Ui.tapRow(main.findViewById(R.id.home_tab_recyclerView), 2);
        ActivityController<CertificateManagerActivity> manager = Ui.started(main, CertificateManagerActivity.class);
        Ui.tap(tab(manager.get(), 0).findViewById(R.id.tv_add));
        CertificateAddPersonalActivity add = Ui.next(manager.get(), CertificateAddPersonalActivity.class);
        assertTrue(Ui.texts(add).contains("添加个人证书"));

        Ui.pick(add.findViewById(R.id.ll_kinds));
        Ui.pick(add.findViewById(R.id.ll_zhuanye));
        ((EditText) add.findViewById(R.id.tv_name)).setText("李四");
        Ui.pick(add.findViewById(R.id.ll_sex));
        Ui.pick(add.findViewById(R.id.ll_youxiaoqi));
        Ui.pick(add.findViewById(R.id.ll_remind));
        ((EditText) add.findViewById(R.id.et_remark)).setText("挂靠");
        // The photo is set before saving, because the save refuses a form with no picture, as the
        // checks test shows.
        Ui.galleryPhoto(add.findViewById(R.id.image_take_photo), add.findViewById(R.id.image_result));
        Ui.tap(add, R.id.upload);
        ServerRule.waitUntil(add::isFinishing);
        // The latest toast, not just any toast, must be the success text, so no refusal came after
        // it.
        assertEquals("添加个人证书成功", ShadowToast.getTextOfLatestToast());

        // The stored row carries the picked kind and specialty as names, and the picked sex as the
        // number 1.
        JSONObject saved = rule.server.row("certificates", "name", "李四");
        assertEquals("一级建造师", saved.getString("type_lb_name"));
        assertEquals("建筑工程", saved.getString("type_zy_name"));
        assertEquals(1, saved.getIntValue("sex"));
        assertTrue(saved.getString("image_zs").endsWith(".jpg"));
        // back on the manager, the personal tab lists it
        Ui.back(manager);
        // The new name only appears once the personal tab has reloaded after the return.
        Ui.await(manager.get(), "李四");
        RecyclerView list = tab(manager.get(), 0).findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which is
        // why the name is awaited first; position 0 holds the new certificate.
        Ui.awaitPicture(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_photo));
    }

    /** A company certificate opened from its tab is updated by the form save, then deleted. */
    @Test
    public void companyCertificateIsEditedAndDeleted() {
        Ui.signIn();
        CertificateManagerActivity manager = Robolectric.buildActivity(CertificateManagerActivity.class).setup().get();
        Ui.await(manager, "建筑工程施工总承包二级");
        Ui.tapRow(tab(manager, 1).findViewById(R.id.recyclerView), 0);
        // The starting intent is captured so a second edit screen can be built from it after the
        // first one has finished.
        Intent opened = Shadows.shadowOf(manager).peekNextStartedActivity();
        CertificateAddCompanyActivity edit = Ui.next(manager, CertificateAddCompanyActivity.class);
        Ui.await(edit, "资质证书正本");
        // The edit form is filled from the stored certificate, including its issue date formatted
        // by DateUtils.
        assertTrue(Ui.texts(edit).contains(DateUtils.formatTimestamp(1735689600000L)));
        ((EditText) edit.findViewById(R.id.tv_name)).setText("建筑工程施工总承包一级");
        Ui.tap(edit, R.id.upload);
        ServerRule.waitUntil(edit::isFinishing);
        assertEquals("修改企业证书成功", ShadowToast.getTextOfLatestToast());
        // Certificate 132 is the seeded company row that the first row of tab 1 opened.
        JSONObject stored = rule.server.row("certificates", "id", 132);
        assertEquals("建筑工程施工总承包一级", stored.getString("name"));
        // the dates and photo it had stay
        assertEquals(1735689600000L, stored.getLongValue("date_qy_fzrq"));
        assertEquals("http://media.example/uploads/cert-132.jpg", stored.getString("image_zs"));

        // Rebuilt from the same intent, the screen loads the row again, and showing the new name
        // proves the earlier save reached the server.
        CertificateAddCompanyActivity again = Robolectric.buildActivity(CertificateAddCompanyActivity.class, opened).setup().get();
        Ui.await(again, "建筑工程施工总承包一级");
        Ui.tap(again, R.id.delete);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // In this confirm dialog the negative button is the one that goes ahead with the delete.
        Ui.tap(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        ServerRule.waitUntil(again::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(rule.server.row("certificates", "id", 132));
    }

    /** The save checks: an empty name or date stops the save with its message. */
    @Test
    public void emptyNameOrDateIsRefused() {
        Ui.signIn();
        // The personal form checks the name, then the validity date, then the picture. Each check
        // is reached by filling just enough to pass the ones before it.
        CertificateAddPersonalActivity personal = Robolectric.buildActivity(CertificateAddPersonalActivity.class).setup().get();
        Ui.pick(personal.findViewById(R.id.ll_kinds));
        Ui.pick(personal.findViewById(R.id.ll_zhuanye));
        Ui.pick(personal.findViewById(R.id.ll_sex));
        Ui.tap(personal, R.id.upload);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) personal.findViewById(R.id.tv_name)).setText("李四");
        Ui.tap(personal, R.id.upload);
        assertEquals("有效期不能为空", ShadowToast.getTextOfLatestToast());
        Ui.pick(personal.findViewById(R.id.ll_youxiaoqi));
        Ui.pick(personal.findViewById(R.id.ll_remind));
        Ui.tap(personal, R.id.upload);
        assertEquals("证件图片不能为空", ShadowToast.getTextOfLatestToast());

        // The company form checks the name first, then the issue date; picking a kind alone does
        // not satisfy the date check.
        CertificateAddCompanyActivity company = Robolectric.buildActivity(CertificateAddCompanyActivity.class).setup().get();
        Ui.tap(company, R.id.upload);
        assertEquals("企业名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) company.findViewById(R.id.tv_name)).setText("市政公用工程施工总承包一级");
        Ui.pick(company.findViewById(R.id.ll_kinds));
        Ui.tap(company, R.id.upload);
        assertEquals("发证日期不能为空", ShadowToast.getTextOfLatestToast());

        // Neither form finished, and the table still holds only its two seeded rows, so no refused
        // save reached the server.
        assertFalse(personal.isFinishing() || company.isFinishing());
        assertEquals(2, rule.server.rows("certificates", c -> true).size());
    }

    /** The home grid asks a signed-out user to sign in; the manager's list pages by 10. */
    @Test
    public void gridNeedsSignInAndTheListPages() {
        MainActivity main = Ui.launch(0);
        Ui.tapRow(main.findViewById(R.id.home_tab_recyclerView), 2);
        // Signed out, the grid tap starts the login screen instead of the manager.
        Ui.intent(main, LoginActivity.class);

        // Eleven personal certificates for user_id 1 join the one seeded, 12 in all. The first
        // page shows 10, the next load adds the other 2, and a third load finds none.
        for (int i = 0; i < 11; i++) {
            rule.server.table("certificates").add(new JSONObject().fluentPut("id", 900 + i).fluentPut("user_id", 1)
                    .fluentPut("type", 1).fluentPut("name", "人员" + i).fluentPut("type_lb_name", "二级建造师")
                    .fluentPut("type_zy_name", "建筑工程").fluentPut("delete_flag", 0).fluentPut("create_date", 1700000000000L + i));
        }
        Ui.signIn();
        CertificateManagerActivity manager = Robolectric.buildActivity(CertificateManagerActivity.class).setup().get();
        RecyclerView list = tab(manager, 0).findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = tab(manager, 0).findViewById(R.id.smartLayout);
        ServerRule.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        refresh.autoLoadMore();
        ServerRule.waitUntil(() -> list.getAdapter().getItemCount() == 12);
        refresh.autoLoadMore();
        ServerRule.waitUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /**
     * Returns the root view of the manager's fragment at the given index: 0 is the personal list
     * and 1 the company list, as the tests use them. The fragment must already exist and have
     * created its view, since getView is null before then.
     */
    private static View tab(CertificateManagerActivity manager, int index) {
        Fragment fragment = manager.getSupportFragmentManager().getFragments().get(index);
        return fragment.getView();
    }
}
