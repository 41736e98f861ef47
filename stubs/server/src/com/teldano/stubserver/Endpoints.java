/*
 * Registers the home, message and account routes here, then the EducationEndpoints and
 * AppEndpoints routes. Each handler reads or changes the server's in-memory tables, and every
 * failure in this file is thrown as StubServer.Fail with code "201" and a message.
 */
package com.teldano.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/** The paths the app calls, each computing its answer from the store and the request. */
final class Endpoints {

    private Endpoints() {
    }

    static void register(StubServer s) throws IOException {
        home(s);
        messages(s);
        account(s);
        EducationEndpoints.register(s);
        AppEndpoints.register(s);
    }

    /** The home tab: banners, recommended courses, the latest version, the sign-up switch. */
    private static void home(StubServer s) {
        s.route("banner/select.banner.all.sy", r -> s.rows("banners", b -> b.getIntValue("isShow") == 1));
        s.route("home/tj.book", r -> StubServer.page(s.rows("books", b -> b.getIntValue("isRecommend") == 1),
                r.num("pageNo"), r.num("pageSize")));
        s.route("UpdateVersionsController/selectupdateversionbytype.action", r -> {
            List<JSONObject> versions = s.rows("versions", v -> v.getString("type").equals(r.str("type")));
            versions.sort(Comparator.comparingInt(v -> -v.getIntValue("id")));
            if (versions.isEmpty()) {
                throw new StubServer.Fail("201", "暂无版本");
            }
            return versions.get(0);
        });
        s.route("UpdateVersionsController/selectAPPbmisornot.action", r -> {
            JSONObject audit = s.row("audits", "type", r.num("type"));
            if (audit == null) {
                throw new StubServer.Fail("201", "暂未开放");
            }
            return audit.getString("url");
        });
    }

    /** Recommended and system messages, and their read state per user. */
    private static void messages(StubServer s) {
        s.route("find.recommendMessage.by", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject m : s.rows("messages", m -> m.getString("recommend_message").equals(r.str("recommend_message")))) {
                JSONObject copy = (JSONObject) m.clone();
                copy.put("is_read", s.row("messageReads", "key", r.num("userId") + ":" + m.getIntValue("id")) != null ? 1 : 0);
                list.add(copy);
            }
            return StubServer.page(list, r.num("pageNo"), r.num("pageSize"));
        });
        s.route("find.recommendMessage.and.change.status", r -> {
            JSONObject m = s.row("messages", "id", r.num("id"));
            if (m == null) {
                throw new StubServer.Fail("201", "消息不存在");
            }
            String key = r.num("userId") + ":" + r.num("id");
            if (s.row("messageReads", "key", key) == null) {
                s.table("messageReads").add(new JSONObject().fluentPut("key", key));
            }
            return ((JSONObject) m.clone()).fluentPut("is_read", "1");
        });
    }

    /** Users: sign-in, SMS codes, phone binding, the profile, the education login. */
    private static void account(StubServer s) {
        s.route("lg/getcode.action", r -> {
            if (!r.str("iphone").matches("1\\d{10}")) {
                throw new StubServer.Fail("201", "手机号格式不正确");
            }
            // The code is never sent to the phone, although the reply says it was. It is only kept
            // in smsCodes, where checkCode accepts it once and then removes it.
            String code = String.format("%06d", new Random().nextInt(1000000));
            s.smsCodes.put(r.str("iphone"), code);
            return "验证码已发送";
        });
        s.route("lg/verification.code.validation", r -> checkCode(s, r.str("iphone"), r.str("yzm")));
        s.route("lg/otherlogin.action", r -> {
            JSONObject user = s.row("users", "uid", r.str("uid"));
            if (user == null) {
                user = new JSONObject(true);
                user.put("id", s.newId());
                user.put("uid", r.str("uid"));
                user.put("phone", "");
                user.put("vip_status", 0);
                user.put("bol", "0");
                user.put("isPassword", "0");
                user.put("sex", 0);
                user.put("nickname", r.str("othername"));
                user.put("webname", r.str("othername"));
                user.put("headimg", r.str("headimg"));
                s.table("users").add(user);
            }
            user.put("login_token", "token-" + user.getIntValue("id"));
            return user;
        });
        s.route("my/userdetail.action", r -> {
            JSONObject user = s.row("users", "id", r.num("userid"));
            if (user == null) {
                throw new StubServer.Fail("201", "用户不存在");
            }
            return new JSONObject().fluentPut("usermessage", user);
        });
        s.route("user/wx.teldano.login.token", r -> {
            JSONObject jg = s.row("jgUsers", "unionId", r.str("unionId"));
            if (jg == null) {
                jg = new JSONObject(true);
                jg.put("id", String.valueOf(s.newId()));
                jg.put("unionId", r.str("unionId"));
                s.table("jgUsers").add(jg);
                // A new user who signs up with an invite code (yqm, BindPhoneActivity) counts for its owner.
                String yqm = r.str("yqm");
                JSONObject by = yqm.isEmpty() ? null : s.rows("jgUsers", u -> yqm.equals(u.getString("yqm"))
                        || yqm.equals("YQ" + u.getString("id"))).stream().findFirst().orElse(null);
                if (by != null) {
                    JSONObject y = new JSONObject(true);
                    y.put("yqId", s.newId());
                    y.put("yqUserId", by.getIntValue("id"));
                    y.put("yqUserYqm", yqm);
                    y.put("byqUserId", jg.getIntValue("id"));
                    y.put("byqUserImages", r.str("headimg"));
                    y.put("byqUserName", r.str("nickname"));
                    y.put("byqUserStarts", "0");
                    y.put("deleteFlag", 0);
                    y.put("createDate", AppEndpoints.stamp());
                    y.put("updateDate", AppEndpoints.stamp());
                    s.table("yqUsers").add(y);
                }
            }
            jg.put("nickname", r.str("nickname"));
            jg.put("phone", r.str("phone"));
            jg.put("headimg", r.str("headimg"));
            jg.put("token", "jg-token-" + jg.getString("id"));
            return new JSONObject().fluentPut("id", jg.getString("id")).fluentPut("token", jg.getString("token"));
        });
    }

    /** Checks and uses up the SMS code last made for the phone. */
    static boolean checkCode(StubServer s, String phone, String code) {
        if (code.isEmpty() || !code.equals(s.smsCodes.get(phone))) {
            throw new StubServer.Fail("201", "验证码错误");
        }
        s.smsCodes.remove(phone);
        return true;
    }
}
