/*
 * Registers recruiting routes on a StubServer; each handler reads the request's params, reads or
 * changes rows of the server's in-memory tables in place, and returns a reply value (a Coded one
 * where it sets its own code) or throws Fail. Job lists keep undeleted ads with status 1, sort
 * them by click count or creation time, take one page and pass each ad through jobView, which
 * joins company, category and city names and masks the company phone. A resume and its linked job
 * intention are created by resumeOf on the first lookup. A resume is listed by published once it
 * has a resume name and an intention with a type, a workplace and territories. card hides the
 * middle of a resume's phone unless canSeePhone finds the viewer is the owner or has a tcUnlocks
 * row, and insert.tcjl adds such a row after spending one package view. StubServer runs every
 * handler under its own lock, so these in-place changes are not interleaved.
 */
package com.teldano.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.teldano.stubserver.AppEndpoints.anyUser;
import static com.teldano.stubserver.AppEndpoints.copy;
import static com.teldano.stubserver.AppEndpoints.intOf;
import static com.teldano.stubserver.AppEndpoints.millis;
import static com.teldano.stubserver.AppEndpoints.needFile;
import static com.teldano.stubserver.AppEndpoints.slice;
import static com.teldano.stubserver.AppEndpoints.stamp;

/**
 * Recruiting: provinces and cities, job categories (a tree rooted at "15"), job ads and the
 * companies that post them, resumes with their job intention, the talent list and unlocking a
 * candidate's phone with a resume package.
 */
final class RecruitEndpoints {

    private static final String[] WORK_TYPES = {"", "实习", "兼职", "全职", "不限"};
    private static final String[] WORK_STATUS = {"离职-随时到岗", "在职-考虑机会"};

    private RecruitEndpoints() {
    }

    static void register(StubServer s) {
        areas(s);
        jobs(s);
        company(s);
        resume(s);
        talent(s);
    }

    private static void areas(StubServer s) {
        s.route("find.by.provinceList", r -> new JSONObject().fluentPut("content", s.table("provinces")));
        s.route("find.by.citieList", r -> new JSONObject().fluentPut("content",
                s.rows("cities", c -> c.getString("provinceid").equals(r.str("provinceid")))));
    }

    /** Job ads. startPage and endPage are the page number and the page size (FindJobPresenter). */
    private static void jobs(StubServer s) {
        s.route("home/getcategory.action", r -> new JSONObject().fluentPut("zwlx",
                s.rows("jobCategories", c -> c.getString("father_id").equals(r.str("edificeid")))));
        s.route("home/getjoblist.action", r -> {
            String city = r.str("cityid");
            String position = r.str("position_id");
            List<JSONObject> list = s.rows("jobs", j -> j.getIntValue("delete_flag") == 0 && j.getIntValue("status") == 1
                    && (city.isEmpty() || city.equals(j.getString("job_site")))
                    && (position.isEmpty() || "0".equals(position) || inCategory(s, j.getIntValue("position_id"), position)));
            // hot=1: most viewed first; hot=0: newest first.
            String key = r.num("hot") == 1 ? "clicknumber" : "create_date";
            list.sort(Comparator.comparingLong((JSONObject j) -> j.getLongValue(key)).reversed());
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject j : slice(list, r.num("startPage"), r.num("endPage"))) {
                out.add(jobView(s, j, 0));
            }
            return new JSONObject().fluentPut("joblist", out);
        });
        s.route("home/invitationAsDetail.action", r -> {
            JSONObject job = needJob(s, r.num("jobid"));
            job.put("clicknumber", job.getIntValue("clicknumber") + 1);
            List<JSONObject> related = new ArrayList<>();
            for (JSONObject j : s.rows("jobs", j -> j != job && j.getIntValue("delete_flag") == 0
                    && (j.getIntValue("position_id") == job.getIntValue("position_id")
                    || j.getIntValue("enterprise_id") == job.getIntValue("enterprise_id")))) {
                related.add(jobView(s, j, r.num("userid")));
            }
            return new JSONObject(true).fluentPut("job", jobView(s, job, r.num("userid"))).fluentPut("jobList", slice(related, 1, 5));
        });
        s.route("addjob/postjob.action", r -> {
            JSONObject company = r.str("enterpriseid").isEmpty()
                    ? s.row("companies", "user_id", r.num("userid")) : s.row("companies", "id", r.str("enterpriseid"));
            if (company == null) {
                throw new StubServer.Fail("201", "请先完善公司信息");
            }
            JSONObject job = new JSONObject(true);
            job.put("id", s.newId());
            job.put("name", r.str("edificename"));
            job.put("enterprise_id", company.getIntValue("id"));
            job.put("position_id", intOf(r.str("edificeid")));
            job.put("job_site", r.str("cityid"));
            job.put("work_describe", r.str("work_describe"));
            job.put("clicknumber", 0);
            job.put("status", 1);
            job.put("delete_flag", 0);
            job.put("create_date", System.currentTimeMillis());
            job.put("update_date", System.currentTimeMillis());
            s.table("jobs").add(job);
            return "发布成功";
        });
        s.route("my/edit_job.action", r -> {
            JSONObject job = needJob(s, r.num("id"));
            if (!r.str("enterprise_id").isEmpty()) {
                job.put("enterprise_id", intOf(r.str("enterprise_id")));
            }
            job.put("name", r.str("name"));
            job.put("position_id", intOf(r.str("position_id")));
            job.put("job_site", r.str("job_site"));
            job.put("work_describe", r.str("work_describe"));
            job.put("update_date", System.currentTimeMillis());
            return "修改成功";
        });
        s.route("my/delete_job.action", r -> {
            s.table("jobs").remove(needJob(s, r.num("jobid")));
            return "删除成功";
        });
        s.route("my/enterpriseIsReleasejob.action", r -> {
            JSONObject company = s.row("companies", "user_id", r.num("userid"));
            List<JSONObject> mine = company == null ? new ArrayList<>()
                    : s.rows("jobs", j -> j.getString("enterprise_id").equals(company.getString("id"))
                    && j.getIntValue("delete_flag") == 0);
            mine.sort(Comparator.comparingLong((JSONObject j) -> j.getLongValue("create_date")).reversed());
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject j : slice(mine, r.num("pageNum"), r.num("pageSize"))) {
                JSONObject second = s.row("jobCategories", "id", j.getIntValue("position_id"));
                JSONObject first = second == null ? null : s.row("jobCategories", "id", second.getIntValue("father_id"));
                JSONObject city = s.row("cities", "cityid", j.getString("job_site"));
                JSONObject province = city == null ? null : s.row("provinces", "provinceid", city.getString("provinceid"));
                JSONObject b = new JSONObject(true);
                b.put("enterpriseid", company.getIntValue("id"));
                b.put("enterprisename", company.getString("enterprise_name"));
                b.put("first_typeid", first == null ? 0 : first.getIntValue("id"));
                b.put("first_typename", first == null ? "" : first.getString("type_name"));
                b.put("second_typeid", j.getIntValue("position_id"));
                b.put("second_typename", second == null ? "" : second.getString("type_name"));
                b.put("provinceid", province == null ? "" : province.getString("provinceid"));
                b.put("province_name", province == null ? "" : province.getString("province"));
                b.put("cityid", j.getString("job_site"));
                b.put("city_name", city == null ? "" : city.getString("city"));
                b.put("jobid", j.getIntValue("id"));
                b.put("jobname", j.getString("name"));
                b.put("description", j.getString("work_describe"));
                out.add(b);
            }
            return new JSONObject().fluentPut("joblist", out);
        });
    }

    /** The company profile of a user; its licence state comes from the user's business licence. */
    private static void company(StubServer s) {
        s.route("add/add_message.action", r -> {
            JSONObject user = anyUser(s, r.num("uid"));
            JSONObject lic = s.row("licenses", "user_id", r.num("uid"));
            String status = licenceStatus(user, lic);
            JSONObject authent = new JSONObject(true);
            authent.put("companyname", lic != null ? lic.getString("company_name")
                    : user == null || user.getString("company_name") == null ? "" : user.getString("company_name"));
            authent.put("status", status);
            JSONObject out = new JSONObject(true);
            out.put("authent", authent);
            out.put("qylb", s.rows("companyTypes", t -> t.getIntValue("delete_flag") == 0));
            JSONObject company = s.row("companies", "user_id", r.num("uid"));
            if (company == null) {
                return new AppEndpoints.Coded("02", out);
            }
            JSONObject qyxx = copy(company);
            JSONObject type = s.row("companyTypes", "id", company.getString("categoryid"));
            qyxx.put("category", type == null ? "" : type.getString("type_name"));
            qyxx.put("status", status);
            out.put("qyxx", qyxx);
            return new AppEndpoints.Coded("01", out);
        });
        // With an id: that record; without: the user's record, created on the first save.
        s.route("add/add_submitmessage.action", r -> {
            String userId = String.valueOf(r.num("user_id"));
            JSONObject company = r.num("id") != 0 ? s.row("companies", "id", r.num("id")) : s.row("companies", "user_id", userId);
            if (r.num("id") != 0 && company == null) {
                throw new StubServer.Fail("201", "企业信息不存在");
            }
            if (company == null) {
                if (anyUser(s, userId) == null || "0".equals(userId)) {
                    throw new StubServer.Fail("201", "用户不存在");
                }
                company = new JSONObject(true);
                company.put("id", String.valueOf(s.newId()));
                company.put("user_id", userId);
                company.put("picture_url", "");
                company.put("hits_show", "0");
                company.put("hits_record", "0");
                company.put("is_recommend", "0");
                company.put("delete_flag", "0");
                company.put("create_date", stamp());
                s.table("companies").add(company);
            }
            for (String k : new String[]{"username", "enterprise_name", "categoryid", "contacts", "phone", "address",
                    "certificate_type", "enterprise_introduce"}) {
                company.put(k, r.str(k));
            }
            if (!r.files.isEmpty()) {
                company.put("picture_url", s.upload(r, "http://media.example/uploads/company-" + company.getString("id") + "-" + s.newId() + ".jpg"));
            }
            company.put("update_date", stamp());
            return "提交成功";
        });
    }

    /** The signed-in user's resume and its job intention. */
    private static void resume(StubServer s) {
        s.route("find.resume.by.user_id", r -> {
            JSONObject resume = resumeOf(s, r.num("userId"));
            JSONObject intension = s.row("jobIntensions", "id", resume.getIntValue("job_intension_id"));
            JSONObject out = new JSONObject(true);
            out.put("resume", resume);
            out.put("resumeIsIntact", personalDone(resume) ? 1 : 0);
            out.put("jobIntensionIsIntact", intentionDone(intension) ? 1 : 0);
            out.put("gerenjieshao", resume.getString("self_evaluate").isEmpty() ? 0 : 1);
            return out;
        });
        // Two forms post here: the personal info, and self_evaluate alone.
        s.route("update.resume", r -> {
            JSONObject resume = needResume(s, r.num("id"));
            for (String k : new String[]{"name", "worked", "phone", "degree", "self_evaluate"}) {
                if (r.params.containsKey(k)) {
                    resume.put(k, r.str(k));
                }
            }
            if (r.params.containsKey("sex")) {
                resume.put("sex", r.num("sex"));
            }
            if (r.params.containsKey("birthday")) {
                resume.put("birthday", millis(r.str("birthday")));
            }
            resume.put("update_date", System.currentTimeMillis());
            return "保存成功";
        });
        s.route("update.resume.pictureFile.portrait", r -> {
            JSONObject resume = needResume(s, r.num("id"));
            needFile(r, "请选择头像图片");
            resume.put("portrait", s.upload(r, "portrait-" + resume.getIntValue("id") + "-" + s.newId() + ".jpg"));
            resume.put("update_date", System.currentTimeMillis());
            return resume.getString("portrait");
        });
        // Naming the resume publishes it to the talent list.
        s.route("update.resume.save", r -> {
            JSONObject resume = needResume(s, r.num("id"));
            if (r.str("resume_name").isEmpty()) {
                throw new StubServer.Fail("201", "请填写简历名称");
            }
            resume.put("resume_name", r.str("resume_name"));
            resume.put("update_date", System.currentTimeMillis());
            return "保存成功";
        });
        s.route("find.jobIntension.by.id", r -> {
            JSONObject out = copy(needIntension(s, r.num("id")));
            JSONObject type = s.row("jobCategories", "id", out.getIntValue("position_type_id"));
            out.put("position_type_name", type == null ? "" : type.getString("type_name"));
            out.put("workplace", cityName(s, out.getString("workplace_number")));
            out.put("position_territory_name", territoryNames(s, out.getString("position_territory_ids")));
            return out;
        });
        s.route("update.jobIntension", r -> {
            JSONObject in = needIntension(s, r.num("id"));
            in.put("work_type", r.str("work_type"));
            if (!r.str("workplace_number").isEmpty()) {
                in.put("workplace_number", r.str("workplace_number"));
            }
            in.put("position_territory_ids", r.str("position_territory_ids"));
            in.put("position_type_id", r.num("position_type_id"));
            in.put("want_salary_start", r.str("want_salary_start"));
            in.put("want_salary_end", r.str("want_salary_end"));
            in.put("salary_show", "0".equals(r.str("want_salary_start")) ? 0 : 1);
            in.put("update_date", System.currentTimeMillis());
            JSONObject resume = s.row("resumes", "id", in.getIntValue("resume_id"));
            if (resume != null) {
                resume.put("update_date", System.currentTimeMillis());
            }
            return "保存成功";
        });
        s.route("find.tender.type.ancestor", r -> StubServer.page(
                s.rows("territories", t -> t.getIntValue("father_id") == 0 && t.getIntValue("delete_flag") == 0),
                r.num("pageNo"), r.num("pageSize")));
    }

    /** The talent list, one resume's details, similar resumes, and unlocking a phone. */
    private static void talent(StubServer s) {
        // With user_id (JobFragment): that user's resume cards. Otherwise the filtered talent list.
        s.route("find.pushResume.list.by.pushResume", r -> {
            if (r.params.containsKey("user_id")) {
                List<JSONObject> mine = new ArrayList<>();
                for (JSONObject resume : published(s)) {
                    if (resume.getIntValue("user_id") == r.num("user_id")) {
                        mine.add(card(s, resume, true));
                    }
                }
                return StubServer.page(mine, 1, 10);
            }
            String type = r.str("position_type_id");
            String work = r.str("work_type");
            String place = r.str("workplace_number");
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject resume : published(s)) {
                JSONObject in = s.row("jobIntensions", "id", resume.getIntValue("job_intension_id"));
                if ((type.isEmpty() || "0".equals(type) || inCategory(s, in.getIntValue("position_type_id"), type))
                        && (work.isEmpty() || "4".equals(work) || work.equals(in.getString("work_type")))
                        && (place.isEmpty() || place.equals(in.getString("workplace_number")))) {
                    list.add(card(s, resume, false));
                }
            }
            return StubServer.page(list, r.num("pageNo"), r.num("pageSize"));
        });
        s.route("find.pushResume.details.by.id", r -> {
            JSONObject resume = needResume(s, r.num("id"));
            resume.put("hits_record", resume.getIntValue("hits_record") + 1);
            JSONObject out = card(s, resume, canSeePhone(s, r.num("userId"), resume));
            out.put("isCollect", "0");
            return out;
        });
        s.route("find.resume.recommendList.by.id", r -> {
            JSONObject resume = needResume(s, r.num("id"));
            JSONObject in = s.row("jobIntensions", "id", resume.getIntValue("job_intension_id"));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject other : published(s)) {
                JSONObject oin = s.row("jobIntensions", "id", other.getIntValue("job_intension_id"));
                if (other != resume && in != null && (oin.getIntValue("position_type_id") == in.getIntValue("position_type_id")
                        || oin.getString("workplace_number").equals(in.getString("workplace_number")))) {
                    list.add(card(s, other, false));
                }
            }
            return StubServer.page(list, r.num("pageNo"), r.num("pageSize"));
        });
        s.route("tkGmRecord/select.gms", r -> {
            int left = AppEndpoints.mealLeft(s, r.num("userId"));
            return new JSONObject(true).fluentPut("number", String.valueOf(left)).fluentPut("type", left > 0 ? "1" : "0");
        });
        // Unlocks a candidate's phone with one package view (once per resume); answers the full phone.
        s.route("tkTcsy/insert.tcjl", r -> {
            AppEndpoints.needUser(s, r.num("userId"));
            JSONObject resume = needResume(s, r.num("jlId"));
            if (!canSeePhone(s, r.num("userId"), resume)) {
                if (!AppEndpoints.useMeal(s, r.num("userId"))) {
                    throw new StubServer.Fail("201", "套餐次数已用完，请先开通套餐");
                }
                JSONObject unlock = new JSONObject(true);
                unlock.put("id", s.newId());
                unlock.put("userId", r.num("userId"));
                unlock.put("jlId", resume.getIntValue("id"));
                unlock.put("createDate", stamp());
                s.table("tcUnlocks").add(unlock);
            }
            return resume.getString("phone");
        });
    }

    // ---- jobs ----

    private static JSONObject needJob(StubServer s, int id) {
        JSONObject job = s.row("jobs", "id", id);
        if (job == null || job.getIntValue("delete_flag") != 0) {
            throw new StubServer.Fail("201", "招聘信息不存在");
        }
        return job;
    }

    /** A category id equal to the wanted one, or one of its children. */
    private static boolean inCategory(StubServer s, int id, String wanted) {
        if (String.valueOf(id).equals(wanted)) {
            return true;
        }
        JSONObject c = s.row("jobCategories", "id", id);
        return c != null && c.getString("father_id").equals(wanted);
    }

    /**
     * A job ad with its company, category and city names. The recruiter's phone ends in "****"
     * unless the viewer posted the job, is a resume VIP or has package views left.
     */
    private static JSONObject jobView(StubServer s, JSONObject job, int viewerId) {
        JSONObject v = copy(job);
        JSONObject company = s.row("companies", "id", job.getIntValue("enterprise_id"));
        JSONObject second = s.row("jobCategories", "id", job.getIntValue("position_id"));
        JSONObject first = second == null ? null : s.row("jobCategories", "id", second.getIntValue("father_id"));
        v.put("address", cityName(s, job.getString("job_site")));
        v.put("secondTypeName", second == null ? "" : second.getString("type_name"));
        v.put("firstTypeName", first == null ? "" : first.getString("type_name"));
        v.put("collectionid", "0");
        if (company != null) {
            JSONObject type = s.row("companyTypes", "id", company.getString("categoryid"));
            String picture = company.getString("picture_url");
            String phone = company.getString("phone");
            JSONObject viewer = s.row("users", "id", viewerId);
            boolean full = viewerId != 0 && (String.valueOf(viewerId).equals(company.getString("user_id"))
                    || AppEndpoints.isAppVip(viewer) || AppEndpoints.mealLeft(s, viewerId) > 0);
            v.put("enterpriseName", company.getString("enterprise_name"));
            v.put("imageurl", picture == null ? "" : picture.substring(picture.lastIndexOf('/') + 1));
            v.put("phone", full || phone == null || phone.length() < 8 ? phone : phone.substring(0, 7) + "****");
            v.put("contacts", company.getString("contacts"));
            v.put("introduce", company.getString("enterprise_introduce"));
            v.put("certificatetype", company.getString("certificate_type"));
            v.put("categoryname", type == null ? "" : type.getString("type_name"));
            v.put("count", s.rows("jobs", j -> j.getString("enterprise_id").equals(company.getString("id"))
                    && j.getIntValue("delete_flag") == 0).size());
        }
        return v;
    }

    // ---- companies ----

    /** "0" none, "1"/"2" under review, "3" verified, "4" refused: the licence's, else the user row's. */
    private static String licenceStatus(JSONObject user, JSONObject licence) {
        if (licence != null) {
            return licence.getString("status");
        }
        return user == null || user.get("status") == null ? "0" : user.getString("status");
    }

    // ---- resumes ----

    private static JSONObject needResume(StubServer s, int id) {
        JSONObject resume = s.row("resumes", "id", id);
        if (resume == null || resume.getIntValue("delete_flag") != 0) {
            throw new StubServer.Fail("201", "简历不存在");
        }
        return resume;
    }

    private static JSONObject needIntension(StubServer s, int id) {
        JSONObject in = s.row("jobIntensions", "id", id);
        if (in == null) {
            throw new StubServer.Fail("201", "求职意向不存在");
        }
        return in;
    }

    /** The user's resume, made empty (with an empty job intention) on the first visit. */
    private static JSONObject resumeOf(StubServer s, int userId) {
        JSONObject user = AppEndpoints.needUser(s, userId);
        JSONObject resume = s.row("resumes", "user_id", userId);
        if (resume != null) {
            return resume;
        }
        long now = System.currentTimeMillis();
        JSONObject in = new JSONObject(true);
        in.put("id", s.newId());
        in.put("work_status", 0);
        in.put("position_territory_ids", "");
        in.put("position_type_id", 0);
        in.put("workplace_number", "");
        in.put("work_type", "");
        in.put("want_salary_start", "0");
        in.put("want_salary_end", "0");
        in.put("salary_show", 0);
        in.put("delete_flag", 0);
        in.put("create_date", now);
        in.put("update_date", now);
        resume = new JSONObject(true);
        resume.put("id", s.newId());
        resume.put("user_id", userId);
        resume.put("name", "");
        resume.put("conceal_name", "");
        resume.put("resume_name", "");
        resume.put("portrait", "");
        resume.put("job_intension_id", in.getIntValue("id"));
        resume.put("degree", "");
        resume.put("sex", "");
        resume.put("birthday", "");
        resume.put("phone", user.getString("phone") == null ? "" : user.getString("phone"));
        resume.put("worked", "");
        resume.put("self_evaluate", "");
        resume.put("appellation", "");
        resume.put("hits_record", 0);
        resume.put("collect_count", "0");
        resume.put("delete_flag", 0);
        resume.put("create_date", now);
        resume.put("update_date", now);
        in.put("resume_id", resume.getIntValue("id"));
        s.table("jobIntensions").add(in);
        s.table("resumes").add(resume);
        return resume;
    }

    private static boolean personalDone(JSONObject resume) {
        for (String k : new String[]{"name", "sex", "worked", "birthday", "phone", "degree"}) {
            String v = resume.getString(k);
            if (v == null || v.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private static boolean intentionDone(JSONObject in) {
        return in != null && in.getIntValue("position_type_id") != 0 && !in.getString("workplace_number").isEmpty()
                && !in.getString("position_territory_ids").isEmpty();
    }

    /** Named resumes with a complete job intention, newest first: the talent list. */
    private static List<JSONObject> published(StubServer s) {
        List<JSONObject> list = s.rows("resumes", r -> r.getIntValue("delete_flag") == 0 && !r.getString("resume_name").isEmpty()
                && intentionDone(s.row("jobIntensions", "id", r.getIntValue("job_intension_id"))));
        list.sort(Comparator.comparingLong((JSONObject r) -> r.getLongValue("update_date")).reversed());
        return list;
    }

    /** Its owner and users who unlocked it see a resume's phone; others see "137****0003". */
    private static boolean canSeePhone(StubServer s, int userId, JSONObject resume) {
        return userId != 0 && (resume.getIntValue("user_id") == userId
                || !s.rows("tcUnlocks", u -> u.getIntValue("userId") == userId
                && u.getIntValue("jlId") == resume.getIntValue("id")).isEmpty());
    }

    /** A resume card (FindTalentBean / TalentTuiJianBean content, TalentDetailsBean): resume and intention joined. */
    private static JSONObject card(StubServer s, JSONObject resume, boolean fullPhone) {
        JSONObject in = s.row("jobIntensions", "id", resume.getIntValue("job_intension_id"));
        JSONObject type = s.row("jobCategories", "id", in.getIntValue("position_type_id"));
        int workType = intOf(in.getString("work_type"));
        int workStatus = in.getIntValue("work_status");
        String phone = resume.getString("phone");
        JSONObject c = new JSONObject(true);
        c.put("id", resume.getIntValue("id"));
        c.put("user_id", resume.getIntValue("user_id"));
        c.put("name", resume.getString("name"));
        c.put("resume_name", resume.getString("resume_name"));
        c.put("appellation", resume.getString("appellation"));
        c.put("portrait", resume.getString("portrait"));
        c.put("sex", intOf(resume.get("sex")));
        c.put("degree", resume.getString("degree") == null ? "" : resume.getString("degree"));
        c.put("birthday", millis(resume.getString("birthday")));
        c.put("worked", intOf(resume.get("worked")));
        c.put("work_date", resume.getLongValue("work_date"));
        c.put("phone", fullPhone || phone == null || phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7));
        c.put("self_evaluate", resume.getString("self_evaluate"));
        c.put("hits_record", resume.getIntValue("hits_record"));
        c.put("collect_count", resume.getString("collect_count"));
        c.put("create_date", resume.getLongValue("create_date"));
        c.put("update_date", resume.getLongValue("update_date"));
        c.put("position_type_id", in.getIntValue("position_type_id"));
        c.put("position_type_id_string", type == null ? "" : type.getString("type_name"));
        c.put("position_territory_ids", in.getString("position_territory_ids"));
        c.put("position_territory_ids_name", territoryNames(s, in.getString("position_territory_ids")));
        c.put("position_territory_name", territoryNames(s, in.getString("position_territory_ids")));
        c.put("work_type", workType);
        c.put("work_type_string", workType < WORK_TYPES.length ? WORK_TYPES[workType] : "");
        c.put("workplace_number", in.getString("workplace_number"));
        c.put("workplace_number_string", cityName(s, in.getString("workplace_number")));
        c.put("want_salary_start", in.getString("want_salary_start"));
        c.put("want_salary_end", in.getString("want_salary_end"));
        c.put("work_status", workStatus);
        c.put("work_status_string", workStatus < WORK_STATUS.length ? WORK_STATUS[workStatus] : "");
        return c;
    }

    private static String cityName(StubServer s, String cityId) {
        JSONObject city = s.row("cities", "cityid", cityId);
        return city == null ? "" : city.getString("city");
    }

    /** "房屋建筑,市政工程" for "1,2". */
    private static String territoryNames(StubServer s, String ids) {
        List<String> names = new ArrayList<>();
        for (String id : (ids == null ? "" : ids).split(",")) {
            JSONObject t = id.isEmpty() ? null : s.row("territories", "id", id.trim());
            if (t != null) {
                names.add(t.getString("type_name"));
            }
        }
        return String.join(",", names);
    }
}
