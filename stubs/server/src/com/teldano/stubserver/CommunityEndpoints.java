/*
 * Serves the forum and certificate endpoints of the stub server from in-memory tables. The forum
 * routes read and write the forums, forumComments and forumReplies tables, and the certificate
 * routes use the certificates table plus read-only type tables. Lookups go through needPost,
 * needComment and needCertificate, which throw StubServer.Fail with code 201: needPost and
 * needCertificate for a missing row or one whose delete_flag is not 0, needComment only for a
 * missing row. Viewing a post raises its stored hits_show, and deleting a post removes its
 * comments and their replies with it.
 */
package com.teldano.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.teldano.stubserver.AppEndpoints.copy;
import static com.teldano.stubserver.AppEndpoints.headimg;
import static com.teldano.stubserver.AppEndpoints.millis;
import static com.teldano.stubserver.AppEndpoints.needFile;
import static com.teldano.stubserver.AppEndpoints.nickname;
import static com.teldano.stubserver.AppEndpoints.slice;

/**
 * The forum (posts, comments, replies to comments) and the certificate manager (personal and
 * company certificates with their type trees).
 */
final class CommunityEndpoints {

    private CommunityEndpoints() {
    }

    static void register(StubServer s) {
        forum(s);
        certificates(s);
    }

    /** Posts. startnum and endnum are the page number and the page size, as the screens send them. */
    private static void forum(StubServer s) {
        s.route("Forums/selectForumlimitbyid.action", r -> {
            String lb = r.str("lb");
            return posts(s, f -> lb.isEmpty() || lb.equals(f.getString("category")), r.num("startnum"), r.num("endnum"));
        });
        s.route("Forums/selectforumsfabubyuseridandlimit.action", r ->
                posts(s, f -> f.getIntValue("user_id") == r.num("userid"), r.num("startnum"), r.num("endnum")));
        s.route("Forums/insertforum.action", r -> {
            AppEndpoints.needUser(s, r.num("user_id"));
            if (r.str("title").isEmpty() || r.str("content").isEmpty()) {
                throw new StubServer.Fail("201", "标题和内容不能为空");
            }
            JSONObject f = new JSONObject(true);
            f.put("id", s.newId());
            f.put("user_id", r.num("user_id"));
            f.put("title", r.str("title"));
            f.put("content", r.str("content"));
            f.put("category", r.num("category"));
            f.put("hits_show", 0);
            f.put("sznum", "0");
            f.put("zfnum", "0");
            f.put("delete_flag", 0);
            f.put("create_date", System.currentTimeMillis());
            s.table("forums").add(f);
            return "发布成功";
        });
        // Each view counts one hit.
        s.route("Forums/selectForumbyid.action", r -> {
            JSONObject f = needPost(s, r.num("id"));
            f.put("hits_show", f.getIntValue("hits_show") + 1);
            List<JSONObject> comments = s.rows("forumComments", c -> c.getIntValue("forum_id") == f.getIntValue("id"));
            comments.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("create_date")).reversed());
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : slice(comments, r.num("startnum"), r.num("endnum"))) {
                JSONObject v = copy(c);
                v.put("hfnum", String.valueOf(replies(s, c.getIntValue("id")).size()));
                v.put("pinglunrenname", nickname(s, c.getIntValue("user_id")));
                v.put("pinglunrentouxiang", headimg(s, c.getIntValue("user_id")));
                out.add(v);
            }
            JSONObject d = copy(f);
            d.put("hits_show", f.getString("hits_show"));
            d.put("dianjiliangtianjiatiaoshu", 1);
            d.put("shoucangid", 0);
            d.put("comments", out);
            return d;
        });
        s.route("Forums/insertforumcomment.action", r -> {
            needPost(s, r.num("forum_id"));
            AppEndpoints.needUser(s, r.num("user_id"));
            if (r.str("commen").isEmpty()) {
                throw new StubServer.Fail("201", "评论内容不能为空");
            }
            JSONObject c = new JSONObject(true);
            c.put("id", s.newId());
            c.put("forum_id", r.num("forum_id"));
            c.put("user_id", r.num("user_id"));
            c.put("commen", r.str("commen"));
            c.put("create_date", System.currentTimeMillis());
            s.table("forumComments").add(c);
            return "评论成功";
        });
        // A comment with a page of its replies, oldest first.
        s.route("Forums/selectForumCommentsReplybyid.action", r -> {
            JSONObject c = needComment(s, r.num("id"));
            List<JSONObject> all = replies(s, c.getIntValue("id"));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : slice(all, r.num("startnum"), r.num("endnum"))) {
                JSONObject v = copy(p);
                v.put("huifurenname", nickname(s, p.getIntValue("user_id")));
                v.put("huifurentouxiang", headimg(s, p.getIntValue("user_id")));
                v.put("beihuifurenname", nickname(s, p.getIntValue("reply_user_id")));
                v.put("beihuifurentouxiang", headimg(s, p.getIntValue("reply_user_id")));
                out.add(v);
            }
            JSONObject d = copy(c);
            d.put("hfnums", String.valueOf(all.size()));
            d.put("pinglunrenname", nickname(s, c.getIntValue("user_id")));
            d.put("pinglunrentouxiang", headimg(s, c.getIntValue("user_id")));
            d.put("pinglunhuineirong", out);
            return d;
        });
        s.route("Forums/insertforumcommentsreply.action", r -> {
            needComment(s, r.num("comments_id"));
            AppEndpoints.needUser(s, r.num("user_id"));
            if (r.str("commen").isEmpty()) {
                throw new StubServer.Fail("201", "回复内容不能为空");
            }
            JSONObject p = new JSONObject(true);
            p.put("id", s.newId());
            p.put("comments_id", r.num("comments_id"));
            p.put("user_id", r.num("user_id"));
            p.put("reply_user_id", r.num("reply_user_id"));
            p.put("commen", r.str("commen"));
            p.put("create_date", System.currentTimeMillis());
            s.table("forumReplies").add(p);
            return "回复成功";
        });
        s.route("Forums/selectforumliuandping.action", r -> {
            JSONObject f = needPost(s, r.num("id"));
            return new JSONObject(true).fluentPut("id", f.getIntValue("id"))
                    .fluentPut("ping", s.rows("forumComments", c -> c.getIntValue("forum_id") == f.getIntValue("id")).size())
                    .fluentPut("liu", f.getIntValue("hits_show"));
        });
        // The post goes with its comments and their replies.
        s.route("Forums/deleteforumandcollandrepbyid.action", r -> {
            JSONObject f = needPost(s, r.num("id"));
            for (JSONObject c : s.rows("forumComments", c -> c.getIntValue("forum_id") == f.getIntValue("id"))) {
                s.table("forumReplies").removeAll(replies(s, c.getIntValue("id")));
                s.table("forumComments").remove(c);
            }
            s.table("forums").remove(f);
            return "删除成功";
        });
    }

    private static JSONObject needPost(StubServer s, int id) {
        JSONObject f = s.row("forums", "id", id);
        if (f == null || f.getIntValue("delete_flag") != 0) {
            throw new StubServer.Fail("201", "帖子不存在");
        }
        return f;
    }

    private static JSONObject needComment(StubServer s, int id) {
        JSONObject c = s.row("forumComments", "id", id);
        if (c == null) {
            throw new StubServer.Fail("201", "评论不存在");
        }
        return c;
    }

    private static List<JSONObject> replies(StubServer s, int commentId) {
        List<JSONObject> list = s.rows("forumReplies", p -> p.getIntValue("comments_id") == commentId);
        list.sort(Comparator.comparingLong((JSONObject p) -> p.getLongValue("create_date")));
        return list;
    }

    /** A page of posts (InteractiveBean), newest first, with their comment counts. */
    private static List<JSONObject> posts(StubServer s, java.util.function.Predicate<JSONObject> filter, int pageNo, int pageSize) {
        List<JSONObject> list = s.rows("forums", f -> f.getIntValue("delete_flag") == 0 && filter.test(f));
        list.sort(Comparator.comparingLong((JSONObject f) -> f.getLongValue("create_date")).reversed());
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : slice(list, pageNo, pageSize)) {
            JSONObject v = new JSONObject(true);
            v.put("id", f.getIntValue("id"));
            v.put("title", f.getString("title"));
            v.put("content", f.getString("content"));
            v.put("create_date", f.getLongValue("create_date"));
            v.put("hfnum", String.valueOf(s.rows("forumComments", c -> c.getIntValue("forum_id") == f.getIntValue("id")).size()));
            v.put("hits_show", f.getString("hits_show"));
            out.add(v);
        }
        return out;
    }

    /** Certificates of a user, type 1 personal and 2 company; dates are stored as milliseconds. */
    private static void certificates(StubServer s) {
        // vage: a keyword in the name, kind or specialty; page counts from 1, count is the page size.
        s.route("certificate/selectcertificatebytypeanduserid.action", r -> {
            String key = r.str("vage");
            List<JSONObject> list = s.rows("certificates", c -> c.getIntValue("delete_flag") == 0
                    && c.getIntValue("type") == r.num("type") && c.getIntValue("user_id") == r.num("user_id")
                    && (key.isEmpty() || (c.getString("name") + c.getString("type_lb_name") + c.getString("type_zy_name")).contains(key)));
            list.sort(Comparator.comparingLong((JSONObject c) -> c.getLongValue("create_date")).reversed());
            return slice(list, r.num("page"), r.num("count"));
        });
        s.route("certificate/selectcertificatebyid.action", r -> {
            List<JSONObject> one = new ArrayList<>();
            one.add(needCertificate(s, r.num("id")));
            return one;
        });
        s.route("certificate/insertcertificate.action", r -> {
            AppEndpoints.needUser(s, r.num("user_id"));
            needFile(r, "证件图片不能为空");
            JSONObject c = new JSONObject(true);
            c.put("id", s.newId());
            c.put("user_id", r.num("user_id"));
            c.put("type_zy", 0);
            c.put("type_zy_name", "");
            c.put("sex", 0);
            c.put("date_qy_fzrq", 0L);
            c.put("delete_flag", 0);
            c.put("create_date", System.currentTimeMillis());
            fill(s, c, r);
            s.table("certificates").add(c);
            return "添加成功";
        });
        s.route("certificate/updatecertificate.action", r -> {
            fill(s, needCertificate(s, r.num("id")), r);
            return "修改成功";
        });
        s.route("certificate/updatecertificate1.action", r -> {
            fill(s, needCertificate(s, r.num("id")), r);
            return "修改成功";
        });
        s.route("certificate/deletecertificatebyid.action", r -> {
            s.table("certificates").remove(needCertificate(s, r.num("id")));
            return "删除成功";
        });
        s.route("find.personnel.type.ancestor", r -> StubServer.page(s.rows("personnelTypes", t -> true),
                r.num("pageNo"), r.num("pageSize")));
        s.route("find.certificate.type.ancestor", r -> StubServer.page(s.rows("certificateTypes", t -> true),
                r.num("pageNo"), r.num("pageSize")));
        s.route("find.typeEdifice.by.father.id", r -> new JSONObject().fluentPut("content",
                s.rows("typeEdifices", t -> t.getIntValue("father_id") == r.num("fatherId"))));
    }

    private static JSONObject needCertificate(StubServer s, int id) {
        JSONObject c = s.row("certificates", "id", id);
        if (c == null || c.getIntValue("delete_flag") != 0) {
            throw new StubServer.Fail("201", "证书不存在");
        }
        return c;
    }

    /** Copies the sent fields onto a certificate; an empty date keeps the stored one, a file replaces the photo. */
    private static void fill(StubServer s, JSONObject c, StubServer.Req r) {
        for (String k : new String[]{"type", "type_lb", "type_zy", "sex"}) {
            if (r.params.containsKey(k)) {
                c.put(k, r.num(k));
            }
        }
        for (String k : new String[]{"type_lb_name", "type_zy_name", "name", "remark"}) {
            if (r.params.containsKey(k)) {
                c.put(k, r.str(k));
            }
        }
        for (String k : new String[]{"date_yxq", "date_txrq", "date_qy_fzrq"}) {
            if (!r.str(k).isEmpty()) {
                c.put(k, millis(r.str(k)));
            }
        }
        if (!r.files.isEmpty()) {
            c.put("image_zs", s.upload(r, "http://media.example/uploads/cert-" + c.getIntValue("id") + "-" + s.newId() + ".jpg"));
        }
        c.put("update_date", System.currentTimeMillis());
    }
}
