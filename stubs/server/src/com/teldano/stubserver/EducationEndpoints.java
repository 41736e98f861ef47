/*
 * Serves the education endpoints from tables loaded out of education.json, merging moreBooks into
 * books before the routes are wired and then registering QuestionEndpoints. A user's standing on a
 * course comes from bookFor, which derives sc from eduCollects and gm from paid eduOrders or an
 * unexpired eduVips row; canWatchAll builds on it to gate the chapter list and the play check.
 * Fetching chapters with a user id adds one eduJoins row and raises studyCount the first time, and
 * later fetches only refresh updateDate. Orders start with orderState 0, and the pay routes only
 * set payType and answer with made-up pay parameters; handouts registers a generated blank PDF
 * under two paths for each video with a dataurl.
 */
package com.teldano.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The education side: courses of a category, subjects, the course list, a course's
 * details, chapters and play check, collecting, comments, my bought/watched/collected courses and
 * course orders. Orders are created unpaid and no endpoint here marks one paid.
 * Users are the JianGong users (PCUserId, jgUsers.id); course ids are books.courseId.
 */
final class EducationEndpoints {

    private EducationEndpoints() {
    }

    static void register(StubServer s) throws IOException {
        s.seed("education.json");
        // Extra courses beside the three of seed.json, kept in the one books table.
        s.table("books").addAll(s.table("moreBooks"));
        s.store.remove("moreBooks");
        courses(s);
        details(s);
        handouts(s);
        comments(s);
        myCourses(s);
        orders(s);
        QuestionEndpoints.register(s);
    }

    /** Category courses, subjects and the filtered, sorted, paged course list. */
    private static void courses(StubServer s) {
        s.route("classify/lower", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : s.rows("eduClassifies", c -> c.getIntValue("classifyFatherId") == r.num("id"))) {
                int subId = c.getIntValue("classifyId");
                list.add(copy(c).fluentPut("quesCount",
                        String.valueOf(s.rows("questions", q -> q.getIntValue("subId") == subId).size())));
            }
            return list;
        });
        s.route("book/hot", r -> {
            List<JSONObject> books = s.rows("books", b -> b.getIntValue("courseClassifyId") == r.num("classId")
                    && b.getIntValue("deleteFlag") == 0);
            books.sort(Comparator.comparingInt(b -> -b.getIntValue("studyCount")));
            JSONObject home = new JSONObject(true);
            home.put("hot", books.isEmpty() ? null : books.get(0));
            home.put("page", StubServer.page(books, r.num("pageNo"), r.num("pageSize")));
            return home;
        });
        s.route("book/all", r -> {
            String userId = r.str("userId");
            List<JSONObject> books = new ArrayList<>();
            for (JSONObject b : s.rows("books", b -> b.getIntValue("deleteFlag") == 0
                    && b.getIntValue("courseClassifyId") == r.num("courseClassifyId")
                    && (r.num("courseSubId") == 0 || b.getIntValue("courseSubId") == r.num("courseSubId"))
                    && (r.str("type").isEmpty() || r.str("type").equals(b.getString("fileType"))))) {
                books.add(bookFor(s, b, userId));
            }
            // tj: "" keeps recommended courses first, "1" sorts the most studied first, "2" the newest first.
            switch (r.str("tj")) {
                case "1":
                    books.sort(Comparator.comparingInt(b -> -b.getIntValue("studyCount")));
                    break;
                case "2":
                    books.sort(Comparator.comparingInt(b -> -b.getIntValue("courseId")));
                    break;
                default:
                    books.sort(Comparator.comparingInt((JSONObject b) -> -b.getIntValue("isRecommend"))
                            .thenComparingInt(b -> b.getIntValue("courseId")));
            }
            return StubServer.page(books, r.num("pageNo"), r.num("pageSize"));
        });
    }

    /** A course, its collect state, its chapters (a fetch with a user records the course as watched) and the play check. */
    private static void details(StubServer s) {
        s.route("book/one", r -> bookFor(s, book(s, r.num("id")), r.str("userId")));
        s.route("book/collect", r -> {
            String userId = needUser(r.str("userId"));
            book(s, r.num("bookId"));
            if (collect(s, userId, r.num("bookId")) == null) {
                s.table("eduCollects").add(new JSONObject(true).fluentPut("userId", userId)
                        .fluentPut("bookId", r.num("bookId")).fluentPut("createDate", now()));
            }
            return "收藏成功";
        });
        s.route("book/cancelCollect", r -> {
            JSONObject c = collect(s, needUser(r.str("userId")), r.num("bookId"));
            if (c == null) {
                throw new StubServer.Fail("201", "未收藏该课程");
            }
            s.table("eduCollects").remove(c);
            return 1;
        });
        s.route("book/videoChapters", r -> {
            JSONObject book = book(s, r.num("bookId"));
            String userId = r.str("userId");
            boolean open = canWatchAll(s, book, userId);
            JSONObject out = bookFor(s, book, userId);
            List<JSONObject> chapters = s.rows("eduChapters", c -> c.getIntValue("chapterBookId") == book.getIntValue("courseId"));
            chapters.sort(Comparator.comparingInt(c -> c.getIntValue("chapterPriority")));
            JSONArray urls = new JSONArray();
            for (int i = 0; i < chapters.size(); i++) {
                JSONObject c = copy(chapters.get(i));
                chapters.set(i, c);
                List<JSONObject> videos = s.rows("eduVideos", v -> v.getIntValue("videoChapterId") == c.getIntValue("chapterId"));
                videos.sort(Comparator.comparingInt(v -> v.getIntValue("videoPriority")));
                // isSk per user: 1 for every video the user may watch (the app opens only those).
                videos.replaceAll(v -> open ? copy(v).fluentPut("isSk", 1) : v);
                c.put("videoSections", videos);
                for (JSONObject v : videos) {
                    urls.add(new JSONObject(true).fluentPut("id", v.getIntValue("videoId"))
                            .fluentPut("type", open || v.getIntValue("isSk") == 1 ? 1 : 0)
                            .fluentPut("url", v.getString("url")).fluentPut("name", v.getString("videoName")));
                }
            }
            out.put("videoChapters", chapters);
            out.put("urls", urls);
            if (!userId.isEmpty()) {
                List<JSONObject> joins = s.rows("eduJoins", j -> j.getString("userId").equals(userId)
                        && j.getIntValue("bookId") == book.getIntValue("courseId"));
                if (joins.isEmpty()) {
                    s.table("eduJoins").add(new JSONObject(true).fluentPut("userId", userId)
                            .fluentPut("bookId", book.getIntValue("courseId")).fluentPut("orderId", "")
                            .fluentPut("deleteFlag", "0").fluentPut("createDate", now()).fluentPut("updateDate", now()));
                    book.put("studyCount", book.getIntValue("studyCount") + 1);
                    out.put("studyCount", book.getIntValue("studyCount"));
                } else {
                    joins.get(0).put("updateDate", now());
                }
            }
            return out;
        });
        s.route("video/allow.url", r -> {
            JSONObject result = new JSONObject(true);
            JSONObject video = s.row("eduVideos", "videoId", r.num("videoId"));
            JSONObject chapter = video == null ? null : s.row("eduChapters", "chapterId", video.getIntValue("videoChapterId"));
            if (chapter == null || chapter.getIntValue("chapterBookId") != r.num("bookId")) {
                return result.fluentPut("state", 5).fluentPut("msg", "视频和所属书不匹配");
            }
            if (video.getIntValue("isSk") != 1 && !canWatchAll(s, book(s, r.num("bookId")), r.str("userId"))) {
                return result.fluentPut("state", 2).fluentPut("msg", "未购买");
            }
            JSONObject v = copy(video);
            v.put("videoChapter", chapter);
            return result.fluentPut("state", 1).fluentPut("msg", "允许播放").fluentPut("video", v);
        });
    }

    /**
     * The PDF handouts of the videos (eduVideos.dataurl), as files: the app downloads them under
     * http://pc-api.example/study/ (the chapter list) and http://files.example/media/ (the player).
     */
    private static void handouts(StubServer s) {
        for (JSONObject v : s.rows("eduVideos", v -> !v.getString("dataurl").isEmpty())) {
            byte[] pdf = pdf(v.getString("dataurl"), 2);
            s.rawReplies.put("/study/" + v.getString("dataurl"), pdf);
            s.rawReplies.put("/media/" + v.getString("dataurl"), pdf);
        }
    }

    /** A small real PDF: the given number of blank pages, and the name as its title. */
    static byte[] pdf(String title, int pages) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages; i++) {
            kids.append(4 + i).append(" 0 R ");
        }
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages + " >>");
        objects.add("<< /Title (" + title + ") >>");
        for (int i = 0; i < pages; i++) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] >>");
        }
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R /Info 3 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** Course comments, newest first, with praise counts. */
    private static void comments(StubServer s) {
        s.route("comments/select.comments.by.limit", r -> {
            List<JSONObject> list = s.rows("eduComments", c -> c.getIntValue("kcId") == r.num("kcId") && c.getIntValue("deleteFlag") == 0);
            list.sort(Comparator.comparingInt(c -> -c.getIntValue("commentsId")));
            JSONObject out = new JSONObject(true);
            out.put("Object", StubServer.page(list, r.num("page"), r.num("count")));
            out.put("vip", isVip(s, r.str("userId")));
            return out;
        });
        s.route("comments/add.one.comments", r -> {
            String userId = needUser(r.str("userId"));
            if (r.str("commentsContent").trim().isEmpty()) {
                throw new StubServer.Fail("201", "评论内容不能为空");
            }
            book(s, r.num("kcId"));
            JSONObject user = s.row("jgUsers", "id", userId);
            JSONObject c = new JSONObject(true);
            c.put("commentsId", s.newId());
            c.put("userId", userId);
            c.put("userName", user == null ? "" : user.getString("nickname"));
            c.put("userImages", user == null ? "" : user.getString("headimg"));
            c.put("commentsContent", r.str("commentsContent"));
            c.put("contentReview", 0);
            c.put("contentType", "1");
            c.put("kcId", r.num("kcId"));
            c.put("deleteFlag", 0);
            c.put("createDate", now());
            c.put("updateDate", now());
            s.table("eduComments").add(c);
            return c;
        });
        s.route("comments/add.comments.review", r -> {
            JSONObject c = s.row("eduComments", "commentsId", r.num("commentsId"));
            if (c == null) {
                throw new StubServer.Fail("201", "评论不存在");
            }
            c.put("contentReview", c.getIntValue("contentReview") + 1);
            return c;
        });
    }

    /** My bought (paid orders), watched and collected courses. */
    private static void myCourses(StubServer s) {
        s.route("book/gm.all", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject o : paidOrders(s, r.str("userId"))) {
                JSONObject b = s.row("books", "courseId", o.getIntValue("orderBookId"));
                if (b != null) {
                    list.add(bookFor(s, b, r.str("userId")).fluentPut("orderCode", o.getString("orderCode")).fluentPut("payDate", o.getString("payDate")));
                }
            }
            return StubServer.page(list, r.num("pageNo"), r.num("pageSize"));
        });
        s.route("book/joinAll", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject j : s.rows("eduJoins", j -> j.getString("userId").equals(r.str("userId")))) {
                JSONObject b = s.row("books", "courseId", j.getIntValue("bookId"));
                if (b != null) {
                    list.add(copy(j).fluentPut("book", bookFor(s, b, r.str("userId"))));
                }
            }
            list.sort(Comparator.comparing((JSONObject j) -> j.getString("updateDate")).reversed());
            return StubServer.page(list, r.num("pageNo"), r.num("pageSize"));
        });
        s.route("book/collect.all", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : s.rows("eduCollects", c -> c.getString("userId").equals(r.str("userId")))) {
                JSONObject b = s.row("books", "courseId", c.getIntValue("bookId"));
                if (b != null) {
                    list.add(bookFor(s, b, r.str("userId")).fluentPut("createDate", c.getString("createDate")));
                }
            }
            return list;
        });
    }

    /** Course orders: list, delete, create (unpaid), and the pay replies the screen hands to the pay SDKs. */
    private static void orders(StubServer s) {
        s.route("order/all", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject o : s.rows("eduOrders", o -> o.getString("orderUserId").equals(r.str("orderUserId"))
                    && o.getIntValue("orderState") == r.num("orderState")
                    && (r.str("orderType").isEmpty() || r.str("orderType").equals(o.getString("orderType")))
                    && (r.str("payType").isEmpty() || r.str("payType").equals(o.getString("payType"))))) {
                JSONObject b = s.row("books", "courseId", o.getIntValue("orderBookId"));
                list.add(copy(o).fluentPut("image", b == null ? "" : b.getString("image"))
                        .fluentPut("hours", b == null ? 0 : b.getIntValue("hours")));
            }
            list.sort(Comparator.comparing((JSONObject o) -> o.getString("createDate")).reversed());
            return StubServer.page(list, r.num("pageNo"), r.num("pageSize"));
        });
        s.route("order/del", r -> {
            JSONObject o = s.row("eduOrders", "orderId", r.num("id"));
            if (o == null) {
                throw new StubServer.Fail("201", "订单不存在");
            }
            s.table("eduOrders").remove(o);
            return 1;
        });
        s.route("order/book", r -> {
            String userId = needUser(r.str("userId"));
            JSONObject book = book(s, r.num("bookId"));
            for (JSONObject o : s.rows("eduOrders", o -> o.getString("orderUserId").equals(userId)
                    && o.getIntValue("orderBookId") == r.num("bookId"))) {
                if (o.getIntValue("orderState") == 1) {
                    throw new StubServer.Fail("201", "您已购买该课程");
                }
                return o;
            }
            int id = s.newId();
            JSONObject o = new JSONObject(true);
            o.put("orderId", id);
            o.put("orderName", book.getString("courseName"));
            o.put("orderBookId", book.getIntValue("courseId"));
            o.put("orderCode", "JG" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
            o.put("orderType", 1);
            o.put("orderUserId", userId);
            o.put("orderPrice", book.getDoubleValue("price"));
            o.put("payType", "");
            o.put("orderState", 0);
            o.put("payDate", "");
            o.put("payShCode", "");
            o.put("deleteFlag", 0);
            o.put("createDate", now());
            o.put("updateDate", now());
            s.table("eduOrders").add(o);
            return o;
        });
        s.route("wx.pay/wxPay_learning.action", r -> {
            JSONObject o = unpaidOrder(s, r.str("orderCode"));
            o.put("payType", "1");
            JSONObject m = new JSONObject(true);
            // The appid, partnerid and package values are fixed, and sign is the hex of a Java
            // hashCode over the order code and price, whereas WeChat Pay signs app payment
            // parameters with an MD5 or HMAC-SHA256 digest keyed by the merchant key.
            m.put("appid", "wx-stub-app");
            m.put("partnerid", "stub-partner");
            m.put("prepayid", "wx" + o.getString("orderCode"));
            m.put("noncestr", Integer.toHexString(o.getString("orderCode").hashCode()));
            m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            m.put("packageX", "Sign=WXPay");
            m.put("sign", Integer.toHexString((o.getString("orderCode") + o.getDoubleValue("orderPrice")).hashCode()));
            return new JSONObject().fluentPut("ordermessage", m);
        });
        s.route("ali.pay/insertuserbuylearning.action", r -> {
            JSONObject o = unpaidOrder(s, r.str("orderCode"));
            o.put("payType", "2");
            return aliReply(o).toJSONString();
        });
        s.route("ali.pay/pd.zf", r -> {
            JSONObject o = s.row("eduOrders", "orderCode", r.str("orderCode"));
            if (o == null) {
                throw new StubServer.Fail("201", "订单不存在");
            }
            // PaymentOrderActivity reads any success as "paid", so an unpaid order answers with an error.
            if (o.getIntValue("orderState") != 1) {
                throw new StubServer.Fail("201", "订单未支付");
            }
            return aliReply(o).toJSONString();
        });
    }

    /** The Alipay reply: the order string PayTask takes, and the order's state (never paid here). */
    private static JSONObject aliReply(JSONObject o) {
        JSONObject out = new JSONObject(true);
        // This order string carries no sign or sign_type field, which Alipay's app payment expects
        // in the string handed to PayTask.
        out.put("orderinfo", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + o.getString("orderCode")
                + "&total_amount=" + o.getDoubleValue("orderPrice") + "&subject=" + o.getString("orderName"));
        out.put("orderCode", o.getString("orderCode"));
        out.put("orderState", o.getIntValue("orderState"));
        out.put("msg", o.getIntValue("orderState") == 1 ? "已支付" : "未支付");
        return out;
    }

    private static JSONObject unpaidOrder(StubServer s, String orderCode) {
        JSONObject o = s.row("eduOrders", "orderCode", orderCode);
        if (o == null) {
            throw new StubServer.Fail("201", "订单不存在");
        }
        if (o.getIntValue("orderState") == 1) {
            throw new StubServer.Fail("201", "订单已支付");
        }
        return o;
    }

    static JSONObject book(StubServer s, int id) {
        JSONObject b = s.row("books", "courseId", id);
        if (b == null || b.getIntValue("deleteFlag") != 0) {
            throw new StubServer.Fail("201", "课程不存在");
        }
        return b;
    }

    /** A copy of the course with the user's state: sc 1 when collected, gm 1 when bought, 2 when VIP. */
    private static JSONObject bookFor(StubServer s, JSONObject book, String userId) {
        JSONObject out = copy(book);
        int id = book.getIntValue("courseId");
        out.put("sc", collect(s, userId, id) != null ? 1 : 0);
        boolean bought = false;
        for (JSONObject o : paidOrders(s, userId)) {
            bought |= o.getIntValue("orderBookId") == id;
        }
        out.put("gm", bought ? 1 : isVip(s, userId) && book.getIntValue("isVip") == 1 ? 2 : 0);
        return out;
    }

    /** Free courses, bought ones, and VIP courses for a VIP play every video; other videos only when isSk is 1. */
    private static boolean canWatchAll(StubServer s, JSONObject book, String userId) {
        return book.getIntValue("isFree") == 1 || bookFor(s, book, userId).getIntValue("gm") != 0;
    }

    private static JSONObject collect(StubServer s, String userId, int bookId) {
        List<JSONObject> found = s.rows("eduCollects", c -> c.getString("userId").equals(userId) && c.getIntValue("bookId") == bookId);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<JSONObject> paidOrders(StubServer s, String userId) {
        return s.rows("eduOrders", o -> o.getString("orderUserId").equals(userId) && o.getIntValue("orderState") == 1);
    }

    /** A JianGong user is VIP while a row of eduVips names them with an end date not yet past. */
    static boolean isVip(StubServer s, String userId) {
        JSONObject vip = s.row("eduVips", "userId", userId);
        return vip != null && !userId.isEmpty()
                && vip.getString("vipEndTime").compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) >= 0;
    }

    /** A shallow copy (fastjson's JSONObject(Map) shares the map, so it would change the stored row). */
    static JSONObject copy(JSONObject o) {
        return (JSONObject) o.clone();
    }

    static String needUser(String userId) {
        if (userId.isEmpty()) {
            throw new StubServer.Fail("201", "用户id不能为空");
        }
        return userId;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
