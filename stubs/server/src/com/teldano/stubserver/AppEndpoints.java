package com.teldano.stubserver;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.JSONSerializable;
import com.alibaba.fastjson.serializer.JSONSerializer;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The app's own (non-education) paths: the account and profile, the resume VIP and resume packages,
 * the education VIP, invitations. Jobs, talent, resumes and companies are in RecruitEndpoints;
 * the forum and certificates in CommunityEndpoints. Data: data/app.json.
 */
final class AppEndpoints {

    /** gmRecords.gmType and taocans.tcType: a resume package, or the resume VIP. */
    static final String TC = "1";
    static final String VIP = "2";

    private AppEndpoints() {
    }

    static void register(StubServer s) throws IOException {
        s.seed("app.json");
        account(s);
        packages(s);
        jgVip(s);
        invitations(s);
        RecruitEndpoints.register(s);
        CommunityEndpoints.register(s);
    }

    /** Profile, avatar, phone binding, business licence. */
    private static void account(StubServer s) {
        s.route("my/editusermessage.action", r -> {
            JSONObject u = needUser(s, r.num("userid"));
            u.put("name", r.str("name"));
            u.put("nickname", r.str("nickname"));
            u.put("sex", r.num("sex"));
            return "修改成功";
        });
        s.route("my/edituserimage.action", r -> {
            JSONObject u = needUser(s, r.num("userid"));
            needFile(r, "请选择头像图片");
            String url = s.upload(r, "http://media.example/files/avatar-" + u.getIntValue("id") + "-" + s.newId() + ".png");
            u.put("headimg", url);
            return new JSONObject().fluentPut("imageurl", url);
        });
        // Bind mode (a user without a phone) and the first step of a change (the current phone).
        s.route("my/editIphoneFirst.action", r -> {
            JSONObject u = needUser(s, r.num("userid"));
            String old = u.getString("phone");
            if (old != null && !old.isEmpty() && !old.equals(r.str("iphone"))) {
                throw new StubServer.Fail("201", "原手机号不正确");
            }
            bindPhone(s, u, r.str("iphone"), r.str("yzm"));
            return "绑定成功";
        });
        s.route("my/other_iphone.action", r -> {
            bindPhone(s, needUser(s, r.num("userid")), r.str("iphone"), r.str("yzm"));
            return "绑定成功";
        });
        // The last step of a change: the code went to the new phone.
        s.route("my/saveiphone.action", r -> {
            JSONObject u = needUser(s, r.num("userid"));
            if (!r.str("oldiphone").equals(u.getString("phone"))) {
                throw new StubServer.Fail("201", "原手机号不正确");
            }
            bindPhone(s, u, r.str("iphone"), r.str("yzm"));
            return "修改成功";
        });
        s.route("create.license", r -> {
            JSONObject u = needUser(s, r.num("user_id"));
            needFile(r, "请上传营业执照");
            String userId = u.getString("id");
            JSONObject lic = s.row("licenses", "user_id", userId);
            if (lic == null) {
                lic = new JSONObject(true);
                lic.put("id", String.valueOf(s.newId()));
                lic.put("user_id", userId);
                lic.put("name", "");
                lic.put("identity_id", "");
                lic.put("end_time", "");
                lic.put("delete_flag", "0");
                lic.put("create_date", stamp());
                s.table("licenses").add(lic);
            }
            String url = s.upload(r, "http://media.example/uploads/license-" + userId + "-" + s.newId() + ".jpg");
            lic.put("company_name", r.str("company_name"));
            lic.put("picture_url", url);
            lic.put("status", String.valueOf(r.num("status")));
            lic.put("update_date", stamp());
            // The profile screen shows the licence from the user row.
            u.put("company_name", r.str("company_name"));
            u.put("picture_url", url);
            u.put("status", r.num("status"));
            return "上传成功";
        });
        s.route("find.license.bu.user.id", r -> {
            JSONObject lic = s.row("licenses", "user_id", r.num("userId"));
            if (lic == null) {
                throw new StubServer.Fail("201", "暂未上传营业执照");
            }
            return lic;
        });
    }

    /** The resume VIP and resume packages: plans, orders (created unpaid), purchase records, uses left. */
    private static void packages(StubServer s) {
        s.route("tkTaocan/get.taocan", r -> taocans(s, TC));
        s.route("tkTaocan/get.vip", r -> {
            JSONObject u = needUser(s, r.num("userId"));
            List<JSONObject> plans = taocans(s, VIP);
            if (plans.isEmpty()) {
                throw new StubServer.Fail("201", "暂无VIP套餐");
            }
            JSONObject info = new JSONObject(true);
            info.put("vip", isAppVip(u) ? 1 : 0);
            info.put("vipobject", plans.get(0));
            info.put("yxqdate", u.getString("vip_endtime") == null ? "" : u.getString("vip_endtime"));
            return info;
        });
        s.route("tkTaocan/get.vip1", r -> {
            JSONObject u = needUser(s, r.num("userId"));
            boolean vip = isAppVip(u);
            return vipState(u.getString("headimg"), u.getString("name"), u.getString("nickname"), vip,
                    vip ? "有效期至" + u.getString("vip_endtime") : "", "可查看简历详细完整的资料，如联系方式电话号码等");
        });
        s.route("buyvip/zfb.insert.gmvip", r -> aliJson(appOrder(s, r.num("userid"), r.num("tcId"), VIP, "1")).toJSONString());
        s.route("buyvip/wx.insert.gm.vip", r -> wxJson(appOrder(s, r.num("userid"), r.num("tcId"), VIP, "2")));
        s.route("buytc/zfb.insert.gmtc", r -> aliJson(appOrder(s, r.num("userid"), r.num("tcId"), TC, "1")).toJSONString());
        s.route("buytc/wx.insert.gmtc", r -> wxJson(appOrder(s, r.num("userid"), r.num("tcId"), TC, "2")));
        // MealRecordFragment parses {"is": [...], "not": [...]}: packages with uses left, then used up.
        s.route("tkGmRecord/select.gmjl.by.userid", r -> {
            List<JSONObject> is = new ArrayList<>();
            List<JSONObject> not = new ArrayList<>();
            for (JSONObject g : records(s, r.num("userId"), TC)) {
                (g.getIntValue("syNumber") < g.getIntValue("tcNumber") ? is : not).add(g);
            }
            return new JSONObject(true).fluentPut("is", is).fluentPut("not", not).toJSONString();
        });
        s.route("tkGmRecord/select.gmvipjl.by.userid", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : records(s, r.num("userId"), VIP)) {
                JSONObject tc = s.row("taocans", "tcId", g.getIntValue("tcId"));
                out.add(buyRecord(g.getIntValue("gmId"), "", tc == null ? "" : tc.getString("tcName"), VIP, "简历VIP",
                        g.getIntValue("payType"), g.getDoubleValue("tcPrice"), g.getDoubleValue("vipPrice"),
                        tc == null ? 0 : tc.getIntValue("tcSx"), g.getString("createDate")));
            }
            return out;
        });
    }

    /** The education ("JianGong") VIP of api.vip.ApiService, keyed by the jgUsers id. */
    private static void jgVip(StubServer s) {
        s.route("vipInfo/list", r -> s.rows("vipInfos", v -> v.getIntValue("deleteFlag") == 0));
        s.route("userVip/vipInfo", r -> {
            String id = String.valueOf(r.num("userId"));
            JSONObject jg = s.row("jgUsers", "id", id);
            boolean vip = jg != null && EducationEndpoints.isVip(s, id);
            JSONObject end = s.row("eduVips", "userId", id);
            return vipState(jg == null ? "" : jg.getString("headimg"), jg == null ? "" : jg.getString("nickname"),
                    jg == null ? "" : jg.getString("nickname"), vip, vip ? "有效期至" + end.getString("vipEndTime") : "",
                    "可免费观看付费类视频、直播、书籍等资料");
        });
        s.route("vipOrder/add", r -> {
            if (s.row("jgUsers", "id", r.str("userId")) == null) {
                throw new StubServer.Fail("201", "请先登录");
            }
            JSONObject v = s.row("vipInfos", "vipId", r.str("vipId"));
            if (v == null) {
                throw new StubServer.Fail("201", "VIP信息不存在");
            }
            int id = s.newId();
            JSONObject o = new JSONObject(true);
            o.put("orderId", id);
            o.put("orderName", v.getString("vipName"));
            o.put("orderCode", "JGV" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
            o.put("orderType", 2);
            o.put("orderUserId", Integer.parseInt(r.str("userId")));
            o.put("vipInfoId", v.getIntValue("vipId"));
            o.put("orderPrice", v.getDoubleValue("vipPrice"));
            o.put("payType", "");
            o.put("orderState", 0);
            o.put("payDate", "");
            o.put("payShCode", "");
            o.put("deleteFlag", "0");
            o.put("createDate", stamp());
            o.put("updateDate", stamp());
            s.table("jgVipOrders").add(o);
            return o;
        });
        // The two @Url pay paths: the pay parameters of the user's unpaid order, as JSON text.
        s.route("ali.pay/vip.insertuserbuylearning.action", r -> {
            JSONObject o = unpaidJgOrder(s, r.str("userid"), r.str("orderCode"));
            o.put("payType", "1");
            return aliJson(o).toJSONString();
        });
        s.route("wx.pay/vip.wxPay_learning.action", r -> {
            JSONObject o = unpaidJgOrder(s, r.str("userid"), r.str("orderCode"));
            o.put("payType", "2");
            return new JSONObject().fluentPut("ordermessage", wxParams(o)).toJSONString();
        });
        // BuyVipActivity reads any success as "bought", so an unpaid order answers with an error.
        s.route("ali.pay/vip.pd.zf", r -> {
            JSONObject o = s.row("jgVipOrders", "orderCode", r.str("orderCode"));
            if (o == null) {
                throw new StubServer.Fail("201", "订单不存在");
            }
            if (o.getIntValue("orderState") != 1) {
                throw new StubServer.Fail("201", "订单未支付");
            }
            return new JSONObject(true).fluentPut("orderCode", o.getString("orderCode"))
                    .fluentPut("orderState", 1).fluentPut("msg", "已支付").toJSONString();
        });
        s.route("vipOrder/buyRecord", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : s.rows("jgVipOrders", o -> o.getString("orderUserId").equals(r.str("userId"))
                    && o.getIntValue("orderState") == 1)) {
                JSONObject v = s.row("vipInfos", "vipId", o.getIntValue("vipInfoId"));
                out.add(buyRecord(o.getIntValue("orderId"), o.getString("orderCode"), o.getString("orderName"),
                        v == null ? "" : v.getString("vipType"), "示例平台VIP", o.getIntValue("payType"),
                        o.getDoubleValue("orderPrice"), v == null ? o.getDoubleValue("orderPrice") : v.getDoubleValue("vipPrice"),
                        v == null ? 0 : v.getIntValue("vipMonth"), o.getString("payDate")));
            }
            out.sort(Comparator.comparing((JSONObject o) -> o.getString("payDate")).reversed());
            return out;
        });
    }

    /** Invite links and the users a JianGong user has invited. */
    private static void invitations(StubServer s) {
        s.route("user/select.yqm.by.userId", r -> "http://web.example/invite.html?yqm=" + inviteCode(s, r.str("userId")));
        s.route("userYqUser/select.user.yquser.by.userid", r -> {
            String code = inviteCode(s, r.str("userId"));
            List<JSONObject> list = s.rows("yqUsers", y -> y.getString("yqUserId").equals(r.str("userId"))
                    && y.getIntValue("deleteFlag") == 0);
            int done = 0;
            for (JSONObject y : list) {
                done += "1".equals(y.getString("byqUserStarts")) ? 1 : 0;
            }
            boolean vip = EducationEndpoints.isVip(s, r.str("userId"));
            JSONObject out = new JSONObject(true);
            out.put("zls", list.size());
            out.put("ycg", done);
            // 30 yuan for each invited user who has finished signing up.
            out.put("vipmoney", done * 30.0);
            out.put("vip", vip);
            out.put("sfyfhvip", vip);
            out.put("yqm", code);
            out.put("list", list);
            return out;
        });
    }

    /** The user's invite code, made once and kept on the jgUsers row. */
    private static String inviteCode(StubServer s, String jgUserId) {
        JSONObject jg = s.row("jgUsers", "id", jgUserId);
        if (jg == null) {
            throw new StubServer.Fail("201", "用户不存在");
        }
        if (jg.getString("yqm") == null) {
            jg.put("yqm", "YQ" + jgUserId);
        }
        return jg.getString("yqm");
    }

    // ---- packages and orders ----

    private static List<JSONObject> taocans(StubServer s, String type) {
        return s.rows("taocans", t -> type.equals(t.getString("tcType")) && t.getIntValue("deleteFlag") == 0);
    }

    /** The user's purchases of one kind, newest first. */
    private static List<JSONObject> records(StubServer s, int userId, String type) {
        List<JSONObject> list = s.rows("gmRecords", g -> g.getIntValue("userId") == userId
                && type.equals(g.getString("gmType")) && g.getIntValue("deleteFlag") == 0);
        list.sort(Comparator.comparing((JSONObject g) -> g.getString("createDate")).reversed());
        return list;
    }

    /** Resume views left over all of the user's packages. */
    static int mealLeft(StubServer s, int userId) {
        int left = 0;
        for (JSONObject g : records(s, userId, TC)) {
            left += Math.max(0, g.getIntValue("tcNumber") - g.getIntValue("syNumber"));
        }
        return left;
    }

    /** Uses one view of the user's oldest package that has one left; false when none is left. */
    static boolean useMeal(StubServer s, int userId) {
        List<JSONObject> list = records(s, userId, TC);
        for (int i = list.size() - 1; i >= 0; i--) {
            JSONObject g = list.get(i);
            if (g.getIntValue("syNumber") < g.getIntValue("tcNumber")) {
                g.put("syNumber", g.getIntValue("syNumber") + 1);
                g.put("updateDate", stamp());
                return true;
            }
        }
        return false;
    }

    /** A resume VIP: vip_status "1" and an end date not yet past. */
    static boolean isAppVip(JSONObject user) {
        return user != null && "1".equals(user.getString("vip_status"))
                && millis(user.getString("vip_endtime")) >= millis(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
    }

    /** A resume package or resume VIP order, created unpaid. */
    private static JSONObject appOrder(StubServer s, int userId, int tcId, String type, String payType) {
        needUser(s, userId);
        JSONObject tc = s.row("taocans", "tcId", tcId);
        if (tc == null || !type.equals(tc.getString("tcType"))) {
            throw new StubServer.Fail("201", "套餐不存在");
        }
        int id = s.newId();
        JSONObject o = new JSONObject(true);
        o.put("orderId", id);
        o.put("orderCode", (TC.equals(type) ? "TC" : "VIP") + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        o.put("orderName", tc.getString("tcName"));
        o.put("userId", userId);
        o.put("tcId", tcId);
        o.put("orderType", type);
        o.put("payType", payType);
        o.put("orderPrice", tc.getDoubleValue("tcPrice"));
        o.put("orderState", 0);
        o.put("createDate", stamp());
        s.table("appOrders").add(o);
        return o;
    }

    private static JSONObject unpaidJgOrder(StubServer s, String userId, String orderCode) {
        JSONObject o = s.row("jgVipOrders", "orderCode", orderCode);
        if (o == null || !o.getString("orderUserId").equals(userId)) {
            throw new StubServer.Fail("201", "订单不存在");
        }
        if (o.getIntValue("orderState") == 1) {
            throw new StubServer.Fail("201", "订单已支付");
        }
        return o;
    }

    /** The JSON the screens hand to Alipay's PayTask ("orderinfo"). */
    private static JSONObject aliJson(JSONObject order) {
        JSONObject out = new JSONObject(true);
        // The orderinfo built here carries no sign or sign_type parameter, unlike an order string
        // for Alipay's PayTask, which Alipay only accepts when it is signed with the merchant's
        // key.
        out.put("orderinfo", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + order.getString("orderCode")
                + "&total_amount=" + order.getDoubleValue("orderPrice") + "&subject=" + order.getString("orderName"));
        out.put("orderCode", order.getString("orderCode"));
        return out;
    }

    /** A WxVipBean: the fields of a WeChat PayReq for the order. */
    private static JSONObject wxJson(JSONObject order) {
        return new JSONObject().fluentPut("ordermessage", wxParams(order));
    }

    private static JSONObject wxParams(JSONObject order) {
        JSONObject m = new JSONObject(true);
        m.put("appid", "wxstub");
        m.put("partnerid", "1900000000");
        m.put("prepayid", "wx" + order.getString("orderCode"));
        m.put("packageX", "Sign=WXPay");
        m.put("noncestr", Integer.toHexString(order.getString("orderCode").hashCode()));
        m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is a fixed text made from the order code, unlike the sign of a WeChat Pay
        // PayReq, which is a signature over the other fields that WeChat checks before it pays.
        m.put("sign", "stub-sign-" + order.getString("orderCode"));
        return m;
    }

    /** A BuyVipBean. */
    private static JSONObject vipState(String headimg, String name, String nickname, boolean vip, String info, String intro) {
        JSONObject b = new JSONObject(true);
        b.put("headimg", headimg == null ? "" : headimg);
        b.put("name", name == null ? "" : name);
        b.put("nickname", nickname == null ? "" : nickname);
        b.put("state", vip ? "1" : "0");
        b.put("stateName", vip ? "VIP会员" : "普通用户");
        b.put("info", info);
        b.put("intro", intro);
        return b;
    }

    /** A BuyVipListBean. */
    private static JSONObject buyRecord(int id, String code, String vipName, String vipType, String vipTypeName, int payType,
                                        double price, double vipPrice, int time, String payDate) {
        JSONObject b = new JSONObject(true);
        b.put("id", id);
        b.put("code", code);
        b.put("vipName", vipName);
        b.put("vipType", vipType);
        b.put("vipTypeName", vipTypeName);
        b.put("orderType", 2);
        b.put("orderTypeName", "购买VIP");
        b.put("payType", payType);
        b.put("payTypeName", payType == 2 ? "微信" : "支付宝");
        b.put("price", price);
        b.put("vipPrice", vipPrice);
        b.put("time", time);
        b.put("payDate", payDate);
        b.put("createDate", payDate);
        return b;
    }

    // ---- shared helpers (also used by RecruitEndpoints and CommunityEndpoints) ----

    /** A signed-in app user (seed.json "users"), or a 201 reply "用户不存在". */
    static JSONObject needUser(StubServer s, int id) {
        JSONObject u = s.row("users", "id", id);
        if (u == null) {
            throw new StubServer.Fail("201", "用户不存在");
        }
        return u;
    }

    /** Any user: signed-in users first, then the other people of app.json (posters, candidates). */
    static JSONObject anyUser(StubServer s, Object id) {
        JSONObject u = s.row("users", "id", id);
        return u != null ? u : s.row("appUsers", "id", id);
    }

    static String nickname(StubServer s, Object id) {
        JSONObject u = anyUser(s, id);
        return u == null ? "" : u.getString("nickname");
    }

    static String headimg(StubServer s, Object id) {
        JSONObject u = anyUser(s, id);
        return u == null ? "" : u.getString("headimg");
    }

    /** Binds a phone to a user after checking (and using up) the SMS code sent to it. */
    private static void bindPhone(StubServer s, JSONObject user, String phone, String code) {
        if (!s.rows("users", u -> phone.equals(u.getString("phone"))
                && u.getIntValue("id") != user.getIntValue("id")).isEmpty()) {
            throw new StubServer.Fail("201", "该手机号已绑定其他账号");
        }
        Endpoints.checkCode(s, phone, code);
        user.put("phone", phone);
    }

    static void needFile(StubServer.Req r, String msg) {
        if (r.files.isEmpty()) {
            throw new StubServer.Fail("201", msg);
        }
    }

    /** A shallow copy, so a reply's extra fields don't reach the stored row. */
    static JSONObject copy(JSONObject o) {
        return (JSONObject) o.clone();
    }

    /** One page (pageNo counts from 1) of a list. */
    static <T> List<T> slice(List<T> all, int pageNo, int pageSize) {
        pageSize = pageSize <= 0 ? 10 : pageSize;
        int from = Math.min((Math.max(pageNo, 1) - 1) * pageSize, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + pageSize, all.size())));
    }

    static String stamp() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Milliseconds of a timestamp's digits or of a "yyyy-MM-dd[ HH:mm:ss]" date; 0 when neither. */
    static long millis(String text) {
        if (text == null || text.trim().isEmpty()) {
            return 0;
        }
        text = text.trim();
        if (text.matches("-?\\d+")) {
            return Long.parseLong(text);
        }
        try {
            return new SimpleDateFormat(text.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The leading number of a value such as 5, "5" or "5年"; 0 when there is none. */
    static int intOf(Object value) {
        String text = value == null ? "" : String.valueOf(value).trim();
        int end = 0;
        while (end < text.length() && Character.isDigit(text.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Integer.parseInt(text.substring(0, Math.min(end, 9)));
    }

    /**
     * A success reply with its own code. CompanyInfoActivity and PublishTalentActivity read the code
     * of add/add_message.action ("01": the user's company; "02": only the licence record) through
     * showSuccessView, and SchedulerTransformer counts both as success. StubServer sends its code
     * and value.
     */
    static final class Coded implements JSONSerializable {
        final String code;
        final Object value;

        Coded(String code, Object value) {
            this.code = code;
            this.value = value;
        }

        @Override
        public void write(JSONSerializer serializer, Object fieldName, Type fieldType, int features) {
            serializer.write(value);
        }
    }
}
