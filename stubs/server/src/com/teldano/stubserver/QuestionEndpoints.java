/*
 * Serves the question bank from the server's in-memory tables. Content routes run a set's
 * questions, ordered by type and then id, through sheet; result groups them into quesMap, the same
 * arrays at the top level and list; text writes that out as a JSON string. Commit routes score
 * objective answers by position and case answers by sub-question id. record then stores an
 * answerHis row and adds wrong objective answers to quesErrors, and view rebuilds a record from
 * its stored ids and answers. The favourites and the wrong-answer book map stored ids, including
 * case sub-question ids, back to their question through entries.
 */
package com.teldano.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The question bank. Questions belong to one set: a daily exercise (type 1), a mock
 * exam (2), a past paper (3) or a book chapter (4), by setId; questionType 1 single, 2 multiple,
 * 3 judgement, 4 case (with alList sub-questions answered in free text). A commit scores the answer
 * sheet against refAnswer, records an answerHis row (typeId 1 daily, 2/3 exam, 4 chapter, 6 random,
 * 7 wrong-book redo) and adds the wrong answers to the wrong-answer book (quesErrors).
 * The question JSON the screens parse by hand (quesMap with danXuan/duoXuan/panDuan/anLi, or list)
 * is returned as text.
 */
final class QuestionEndpoints {

    private static final String[] TYPE_NAMES = {"", "单选题", "多选题", "判断题", "案例分析题"};
    private static final String[] SOURCE_NAMES = {"", "每日一练", "模拟考试", "历年真题", "章节练习"};
    /** Questions drawn for one random practice. */
    private static final int RANDOM_SIZE = 10;

    private QuestionEndpoints() {
    }

    static void register(StubServer s) {
        bank(s);
        practice(s);
        exams(s);
        collections(s);
        history(s);
    }

    /** The bank's counts of a category for a user, and the subjects of random practice. */
    private static void bank(StubServer s) {
        s.route("userCorrect/select.app.jgjy", r -> {
            String userId = r.str("user_Id");
            int classId = r.num("type");
            List<JSONObject> his = s.rows("answerHis", h -> h.getString("userId").equals(userId) && h.getIntValue("classifyId") == classId);
            int answered = 0;
            int right = 0;
            for (JSONObject h : his) {
                answered += h.getIntValue("answerCount");
                right += h.getIntValue("rightCount");
            }
            JSONObject bank = new JSONObject(true);
            bank.put("wcts", String.valueOf(answered));
            bank.put("bfb", String.valueOf(answered == 0 ? 0 : Math.round(right * 100.0 / answered)));
            bank.put("mryl", String.valueOf(done(his, 1)));
            bank.put("mrylzs", String.valueOf(s.rows("quesDayExers", d -> d.getIntValue("classifyId") == classId).size()));
            bank.put("mnsj", String.valueOf(done(his, 2)));
            bank.put("mnsjzs", String.valueOf(s.rows("quesExams", e -> e.getIntValue("examTypeId") == 2 && e.getIntValue("examClassifyId") == classId).size()));
            bank.put("lnzt", String.valueOf(done(his, 3)));
            bank.put("lnztzs", String.valueOf(s.rows("quesExams", e -> e.getIntValue("examTypeId") == 3 && e.getIntValue("examClassifyId") == classId).size()));
            return bank;
        });
        s.route("randomExer/all", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : s.rows("eduClassifies", c -> c.getIntValue("classifyFatherId") == r.num("id"))) {
                JSONObject out = EducationEndpoints.copy(c);
                out.put("quesCount", objective(s, c.getIntValue("classifyId")).size());
                list.add(out);
            }
            return list;
        });
    }

    /** Daily and chapter sets, their questions and commits, and random practice. */
    private static void practice(StubServer s) {
        s.route("dayExer/all", r -> sets(s, "quesDayExers", 1, r));
        s.route("bookChapter/class.all", r -> sets(s, "quesChapters", 4, r));
        s.route("dayExer/content", r -> setContent(s, "quesDayExers", 1, r));
        s.route("bookChapter/content", r -> setContent(s, "quesChapters", 4, r));
        s.route("dayExer/commit", r -> setCommit(s, "quesDayExers", 1, r));
        s.route("bookChapter/commit", r -> setCommit(s, "quesChapters", 4, r));
        s.route("randomExer/ques", r -> {
            List<JSONObject> qs = objective(s, r.num("id"));
            Collections.shuffle(qs);
            qs = ordered(qs.subList(0, Math.min(RANDOM_SIZE, qs.size())));
            Sheet sh = sheet(s, r.str("userId"), qs, null, null);
            return text(result(sh).fluentPut("quesCount", sh.items).fluentPut("subId", r.num("id")));
        });
        s.route("randomExer/commit", r -> {
            String userId = EducationEndpoints.needUser(r.str("userId"));
            // ids: "12:A,B;13:" pairs of question id and answer.
            List<JSONObject> qs = new ArrayList<>();
            JSONObject answerOf = new JSONObject();
            for (String pair : r.str("ids").split(";")) {
                String[] p = pair.split(":", 2);
                JSONObject q = p[0].trim().matches("\\d+") ? s.row("questions", "questionId", p[0].trim()) : null;
                if (q != null && q.getIntValue("questionType") != 4) {
                    qs.add(q);
                    answerOf.put(q.getString("questionId"), p.length > 1 ? p[1].trim() : "");
                }
            }
            if (qs.isEmpty()) {
                throw new StubServer.Fail("201", "没有可提交的试题");
            }
            qs = ordered(qs);
            List<String> answers = new ArrayList<>();
            for (JSONObject q : qs) {
                answers.add(answerOf.getString(q.getString("questionId")));
            }
            JSONObject first = qs.get(0);
            JSONObject subject = s.row("eduClassifies", "classifyId", first.getIntValue("subId"));
            JSONObject his = record(s, userId, 6, (subject == null ? "" : subject.getString("classifyName")) + "随机练习",
                    first.getIntValue("subId"), first.getIntValue("classifyId"), first.getIntValue("subId"), r, qs, answers, null, -1);
            return view(s, his, true);
        });
    }

    /** Mock exams and past papers: list, details, content, commit. */
    private static void exams(StubServer s) {
        s.route("exam/all", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject e : s.rows("quesExams", e -> e.getIntValue("examTypeId") == r.num("type")
                    && e.getIntValue("examClassifyId") == r.num("classId") && matches(r.str("subId"), e.getString("examSubId")))) {
                list.add(exam(s, e, r.str("userId")));
            }
            list.sort(Comparator.comparingInt(e -> -e.getIntValue("examId")));
            return StubServer.page(list, r.num("pageNo"), r.num("pageSize"));
        });
        s.route("exam/one", r -> exam(s, examRow(s, r.num("id")), ""));
        s.route("exam/content", r -> {
            JSONObject e = examRow(s, r.num("id"));
            Sheet sh = sheet(s, r.str("userId"), setQuestions(s, e.getIntValue("examTypeId"), e.getIntValue("examId")), null, null);
            return text(result(sh).fluentPut("examId", e.getIntValue("examId")).fluentPut("examName", e.getString("examName"))
                    .fluentPut("quesCount", sh.items).fluentPut("examSeconds", e.getIntValue("examMinutes") * 60)
                    .fluentPut("subId", e.getIntValue("examSubId")).fluentPut("singleJs", e.getString("singleJs"))
                    .fluentPut("multiJs", e.getString("multiJs")).fluentPut("judgeJs", e.getString("judgeJs")));
        });
        s.route("exam/commit", r -> {
            String userId = EducationEndpoints.needUser(r.str("userId"));
            JSONObject e = examRow(s, r.num("examId"));
            List<JSONObject> qs = setQuestions(s, e.getIntValue("examTypeId"), e.getIntValue("examId"));
            JSONObject al = r.str("alMap").trim().startsWith("{") ? JSON.parseObject(r.str("alMap")) : new JSONObject();
            JSONObject his = record(s, userId, e.getIntValue("examTypeId"), e.getString("examName"), e.getIntValue("examId"),
                    e.getIntValue("examClassifyId"), e.getIntValue("examSubId"), r, qs, answers(r.str("historyAnswer")), al,
                    e.getIntValue("examScore"));
            Sheet sh = sheet(s, userId, qs, answers(r.str("historyAnswer")), al);
            double each = sh.items == 0 ? 0 : e.getDoubleValue("examScore") / sh.items;
            List<Double> itemScores = new ArrayList<>();
            for (int t = 1; t <= 4; t++) {
                itemScores.add(round(sh.rightOf[t] * each));
            }
            JSONObject sj = exam(s, e, userId);
            sj.put("quesList", his.getJSONArray("quesIds").toString().replaceAll("[\\[\\] ]", ""));
            sj.put("examSeconds", e.getIntValue("examMinutes") * 60);
            sj.put("usedSeconds", seconds(r.str("totalTime")));
            sj.put("alJs", "");
            sj.put("userScore", his.getDoubleValue("score"));
            sj.put("userItemScore", itemScores);
            return new JSONObject(true).fluentPut("id", his.getIntValue("answerId")).fluentPut("sj", sj);
        });
    }

    /** Collecting questions, the favourites and the wrong-answer book: counts, lists, practice. */
    private static void collections(StubServer s) {
        for (String family : new String[]{"dayExerQues", "chapterQues", "examQues"}) {
            s.route(family + "/collect", r -> {
                String userId = EducationEndpoints.needUser(r.str("userId"));
                if (owner(s, r.num("id")) == null) {
                    throw new StubServer.Fail("201", "试题不存在");
                }
                if (userRow(s, "quesCollects", userId, r.num("id")) == null) {
                    s.table("quesCollects").add(new JSONObject(true).fluentPut("userId", userId).fluentPut("quesId", r.num("id"))
                            .fluentPut("isAl", r.num("isAl")).fluentPut("createDate", EducationEndpoints.now()));
                }
                return 1;
            });
            s.route(family + "/cancleCollect", r -> uncollect(s, r.str("userId"), r.num("id")));
        }
        s.route("collectQues/cancle", r -> uncollect(s, r.str("userId"), r.num("quesId")));
        s.route("collectQues/count", r -> count(s, "quesCollects", r));
        s.route("errorQues/count", r -> count(s, "quesErrors", r));
        s.route("collectQues/ques", r -> {
            List<Entry> entries = entries(s, "quesCollects", r.str("userId"), r.num("classId"), r.str("subId"), r.str("type"), r.num("quesType"));
            List<JSONObject> list = new ArrayList<>();
            for (Entry en : entries) {
                list.add(en.sub == null ? quesOut(s, en.q, r.str("userId")) : anLiOut(s, en, r.str("userId")));
            }
            return list;
        });
        s.route("collectQues/commit", r -> {
            String userId = EducationEndpoints.needUser(r.str("userId"));
            List<Entry> entries = entries(s, "quesCollects", userId, r.num("classId"), r.str("subId"), r.str("examType"), r.num("quesType"));
            JSONArray out = new JSONArray();
            if (r.num("quesType") == 4) {
                JSONObject al = r.str("alMap").trim().startsWith("{") ? JSON.parseObject(r.str("alMap")) : new JSONObject();
                for (Entry en : entries) {
                    JSONObject a = anLiOut(s, en, userId);
                    String answer = al.getString(en.sub.getString("id"));
                    a.put("userAnswer", answer == null ? "" : answer);
                    a.put("userAnswerState", caseState(en.sub, answer));
                    out.add(a);
                }
            } else {
                List<JSONObject> qs = new ArrayList<>();
                for (Entry en : entries) {
                    qs.add(en.q);
                }
                Sheet sh = sheet(s, userId, qs, answers(r.str("userAnswer")), null);
                addErrors(s, userId, sh);
                out.addAll(sh.outs);
            }
            return text(out);
        });
        s.route("errorQues/ques", r -> {
            List<JSONObject> qs = new ArrayList<>();
            List<String> answers = new ArrayList<>();
            for (Entry en : entries(s, "quesErrors", r.str("userId"), r.num("classId"), r.str("subId"), r.str("type"), r.num("quesType"))) {
                qs.add(en.q);
                if (en.sub == null) {
                    answers.add(en.row.getString("userAnswer"));
                }
            }
            return text(result(sheet(s, r.str("userId"), qs, answers, null)));
        });
        s.route("errorQues/commit", r -> {
            String userId = EducationEndpoints.needUser(r.str("userId"));
            // examId: the source type digit followed by the question type digit, e.g. "21".
            String examId = r.str("examId");
            if (!examId.matches("\\d\\d")) {
                throw new StubServer.Fail("201", "试题类型错误");
            }
            int source = examId.charAt(0) - '0';
            int quesType = examId.charAt(1) - '0';
            List<JSONObject> qs = new ArrayList<>();
            for (Entry en : entries(s, "quesErrors", userId, r.num("classifyId"), r.str("subId"), String.valueOf(source), quesType)) {
                qs.add(en.q);
            }
            if (qs.isEmpty()) {
                throw new StubServer.Fail("201", "暂无错题");
            }
            String name = "错题本-" + (source < SOURCE_NAMES.length ? SOURCE_NAMES[source] : "") + (quesType < TYPE_NAMES.length ? TYPE_NAMES[quesType] : "");
            JSONObject his = record(s, userId, 7, name, Integer.parseInt(examId), r.num("classifyId"),
                    qs.get(0).getIntValue("subId"), r, qs, answers(r.str("historyAnswer")), null, -1);
            return view(s, his, true);
        });
    }

    /** The answer history: list, a record with its answers, a record's questions to redo. */
    private static void history(StubServer s) {
        s.route("answerHis/all", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject h : s.rows("answerHis", h -> h.getString("userId").equals(r.str("userId"))
                    && (r.num("classifyId") == 0 || h.getIntValue("classifyId") == r.num("classifyId"))
                    && matches(r.str("subId"), h.getString("subId")) && matches(r.str("typeId"), h.getString("typeId")))) {
                JSONObject out = EducationEndpoints.copy(h);
                out.remove("quesIds");
                out.remove("answers");
                out.remove("alAnswers");
                out.remove("rightCount");
                list.add(out);
            }
            list.sort(Comparator.comparingInt(h -> -h.getIntValue("answerId")));
            return StubServer.page(list, r.num("pageNo"), r.num("pageSize"));
        });
        s.route("answerHis/view", r -> view(s, hisRow(s, r.num("id")), true));
        s.route("answerHis/again", r -> view(s, hisRow(s, r.num("id")), false));
    }

    // ---- sets ----

    private static JSONObject sets(StubServer s, String table, int source, StubServer.Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject set : s.rows(table, d -> d.getIntValue("classifyId") == r.num("classId") && matches(r.str("subId"), d.getString("subId")))) {
            JSONObject out = EducationEndpoints.copy(set);
            out.put("quesCount", sheet(s, "", setQuestions(s, source, set.getIntValue("id")), null, null).items);
            out.put("count", people(s, source, set.getIntValue("id")));
            list.add(out);
        }
        list.sort(Comparator.comparing((JSONObject d) -> d.getString("date")).reversed().thenComparingInt(d -> d.getIntValue("id")));
        JSONObject page = StubServer.page(list, r.num("pageNo"), r.num("pageSize"));
        page.put("contentmap", page.remove("content"));
        return page;
    }

    private static String setContent(StubServer s, String table, int source, StubServer.Req r) {
        JSONObject set = setRow(s, table, r.num("id"));
        Sheet sh = sheet(s, r.str("userId"), setQuestions(s, source, set.getIntValue("id")), null, null);
        return text(result(sh).fluentPut("id", set.getIntValue("id")).fluentPut("examName", set.getString("name"))
                .fluentPut("quesCount", sh.items).fluentPut("subId", set.getIntValue("subId"))
                .fluentPut("classifyId", set.getIntValue("classifyId")));
    }

    private static String setCommit(StubServer s, String table, int source, StubServer.Req r) {
        String userId = EducationEndpoints.needUser(r.str("userId"));
        JSONObject set = setRow(s, table, r.num("examId"));
        String name = r.str("examName").isEmpty() ? set.getString("name") : r.str("examName");
        JSONObject his = record(s, userId, source, name, set.getIntValue("id"), set.getIntValue("classifyId"), set.getIntValue("subId"),
                r, setQuestions(s, source, set.getIntValue("id")), answers(r.str("historyAnswer")), null, -1);
        return view(s, his, true);
    }

    private static JSONObject setRow(StubServer s, String table, int id) {
        JSONObject set = s.row(table, "id", id);
        if (set == null) {
            throw new StubServer.Fail("201", "练习不存在");
        }
        return set;
    }

    // ---- exams ----

    private static JSONObject examRow(StubServer s, int id) {
        JSONObject e = s.row("quesExams", "examId", id);
        if (e == null) {
            throw new StubServer.Fail("201", "试卷不存在");
        }
        return e;
    }

    /** The exam with its counts, and the user's last score. */
    private static JSONObject exam(StubServer s, JSONObject e, String userId) {
        JSONObject out = EducationEndpoints.copy(e);
        int items = sheet(s, "", setQuestions(s, e.getIntValue("examTypeId"), e.getIntValue("examId")), null, null).items;
        int people = people(s, e.getIntValue("examTypeId"), e.getIntValue("examId"));
        out.put("examTopicCount", items);
        out.put("quesCount", items);
        out.put("examPeopleCount", people);
        out.put("count", people);
        double last = 0;
        for (JSONObject h : s.rows("answerHis", h -> h.getString("userId").equals(userId)
                && h.getIntValue("typeId") == e.getIntValue("examTypeId") && h.getIntValue("examId") == e.getIntValue("examId"))) {
            last = h.getDoubleValue("score");
        }
        out.put("lastScore", last);
        out.put("userScore", last);
        return out;
    }

    // ---- scoring and records ----

    /** Questions shown, with the user's answers scored when given. */
    private static final class Sheet {
        final List<JSONObject> outs = new ArrayList<>();
        final List<JSONObject> wrong = new ArrayList<>();
        final int[] rightOf = new int[5];
        int items;
        int answered;
        int right;
    }

    /**
     * answers: one per objective question in order (null shows the questions unanswered); al: case
     * sub-question id to text answer.
     */
    private static Sheet sheet(StubServer s, String userId, List<JSONObject> qs, List<String> answers, JSONObject al) {
        Sheet sh = new Sheet();
        int i = 0;
        for (JSONObject q : qs) {
            if (q.getIntValue("questionType") == 4) {
                JSONObject out = caseOut(s, q, userId);
                int state = 0;
                for (Object o : out.getJSONArray("alList")) {
                    JSONObject sub = (JSONObject) o;
                    sh.items++;
                    if (al != null) {
                        String a = al.getString(sub.getString("id"));
                        int st = caseState(sub, a);
                        sub.put("userAnswer", a == null ? "" : a);
                        sub.put("userAnswerState", st);
                        count(sh, 4, st);
                        state = st == 2 || state == 2 ? 2 : Math.max(state, st);
                    }
                }
                out.put("userAnswerState", state);
                sh.outs.add(out);
                continue;
            }
            JSONObject out = quesOut(s, q, userId);
            sh.items++;
            if (answers != null) {
                String a = i < answers.size() ? answers.get(i) : "";
                int st = state(q.getString("refAnswer"), a);
                out.put("userAnswer", a);
                out.put("userAnswerState", st);
                count(sh, q.getIntValue("questionType"), st);
                if (st == 2) {
                    sh.wrong.add(out);
                }
            }
            i++;
            sh.outs.add(out);
        }
        return sh;
    }

    private static void count(Sheet sh, int type, int state) {
        if (state != 0) {
            sh.answered++;
        }
        if (state == 1) {
            sh.right++;
            sh.rightOf[type]++;
        }
    }

    /** 0 unanswered, 1 right, 2 wrong: options compared as sets of letters, "A,C" equals "C、A". */
    private static int state(String ref, String answer) {
        String a = letters(answer);
        return a.isEmpty() ? 0 : a.equals(letters(ref)) ? 1 : 2;
    }

    private static String letters(String answer) {
        char[] c = (answer == null ? "" : answer).toUpperCase().replaceAll("[^A-Z0-9]", "").toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    private static int caseState(JSONObject sub, String answer) {
        return answer == null || answer.trim().isEmpty() ? 0 : answer.trim().equals(sub.getString("refAnswer").trim()) ? 1 : 2;
    }

    /**
     * Scores and stores an answer history row; examScore &lt; 0 scores out of 100. Wrong objective
     * answers go to the wrong-answer book.
     */
    private static JSONObject record(StubServer s, String userId, int typeId, String examName, int examId, int classifyId, int subId,
                                     StubServer.Req r, List<JSONObject> qs, List<String> answers, JSONObject al, double examScore) {
        Sheet sh = sheet(s, userId, qs, answers, al);
        List<Integer> ids = new ArrayList<>();
        List<String> aligned = new ArrayList<>();
        int i = 0;
        for (JSONObject q : qs) {
            ids.add(q.getIntValue("questionId"));
            if (q.getIntValue("questionType") != 4) {
                aligned.add(i < answers.size() ? answers.get(i) : "");
                i++;
            }
        }
        // Above every stored record's id (the seed's too): the history lists the newest id first.
        int answerId = s.newId();
        for (JSONObject other : s.rows("answerHis", o -> true)) {
            answerId = Math.max(answerId, other.getIntValue("answerId") + 1);
        }
        JSONObject h = new JSONObject(true);
        h.put("answerId", answerId);
        h.put("userId", userId);
        h.put("typeId", typeId);
        h.put("examName", examName);
        h.put("examId", examId);
        h.put("classifyId", classifyId);
        h.put("subId", subId);
        h.put("score", sh.items == 0 ? 0 : round((examScore < 0 ? 100 : examScore) * sh.right / sh.items));
        h.put("examDate", r.str("examDate").isEmpty() ? EducationEndpoints.now() : r.str("examDate"));
        h.put("totalTime", r.str("totalTime"));
        h.put("historyAnswer", String.join(":", aligned));
        h.put("isDone", 1);
        h.put("deleteFlag", 0);
        h.put("createDate", EducationEndpoints.now());
        h.put("updateDate", EducationEndpoints.now());
        h.put("totalCount", sh.items);
        h.put("answerCount", sh.answered);
        h.put("rightCount", sh.right);
        h.put("quesIds", ids);
        h.put("answers", aligned);
        h.put("alAnswers", al == null ? new JSONObject() : al);
        s.table("answerHis").add(h);
        addErrors(s, userId, sh);
        return h;
    }

    private static void addErrors(StubServer s, String userId, Sheet sh) {
        for (JSONObject w : sh.wrong) {
            JSONObject e = userRow(s, "quesErrors", userId, w.getIntValue("questionId"));
            if (e == null) {
                e = new JSONObject(true).fluentPut("userId", userId).fluentPut("quesId", w.getIntValue("questionId"));
                s.table("quesErrors").add(e);
            }
            e.put("userAnswer", w.getString("userAnswer"));
            e.put("createDate", EducationEndpoints.now());
        }
    }

    /**
     * A history row's questions, with its answers or (withAnswers false, to redo) without: every
     * shape the screens read — quesMap and the top-level arrays (practice, exams), list (wrong book).
     */
    private static String view(StubServer s, JSONObject h, boolean withAnswers) {
        List<JSONObject> qs = new ArrayList<>();
        for (Object id : h.getJSONArray("quesIds")) {
            JSONObject q = s.row("questions", "questionId", id);
            if (q != null) {
                qs.add(q);
            }
        }
        List<String> answers = new ArrayList<>();
        for (Object a : h.getJSONArray("answers")) {
            answers.add(String.valueOf(a));
        }
        Sheet sh = withAnswers ? sheet(s, h.getString("userId"), qs, answers, h.getJSONObject("alAnswers"))
                : sheet(s, h.getString("userId"), qs, null, null);
        JSONObject out = result(sh);
        for (String k : new String[]{"answerId", "typeId", "examId", "examName", "classifyId", "subId", "score", "totalTime"}) {
            out.put(k, h.get(k));
        }
        out.put("quesCount", sh.items);
        int typeId = h.getIntValue("typeId");
        if (typeId == 2 || typeId == 3) {
            JSONObject e = s.row("quesExams", "examId", h.getIntValue("examId"));
            if (e != null) {
                out.put("examSeconds", e.getIntValue("examMinutes") * 60);
                out.put("singleJs", e.getString("singleJs"));
                out.put("multiJs", e.getString("multiJs"));
                out.put("judgeJs", e.getString("judgeJs"));
            }
        }
        return text(out);
    }

    /** quesMap {danXuan, duoXuan, panDuan, anLi}, the same arrays at the top, and list (all objective questions). */
    private static JSONObject result(Sheet sh) {
        JSONObject map = new JSONObject(true);
        String[] keys = {"", "danXuan", "duoXuan", "panDuan", "anLi"};
        for (int t = 1; t <= 4; t++) {
            map.put(keys[t], new JSONArray());
        }
        JSONArray list = new JSONArray();
        for (JSONObject o : sh.outs) {
            int t = o.getIntValue("questionType");
            map.getJSONArray(keys[t >= 1 && t <= 4 ? t : 1]).add(o);
            if (t != 4) {
                list.add(o);
            }
        }
        JSONObject out = new JSONObject(true);
        out.put("quesMap", map);
        out.putAll(map);
        out.put("list", list);
        return out;
    }

    private static JSONObject hisRow(StubServer s, int id) {
        JSONObject h = s.row("answerHis", "answerId", id);
        if (h == null) {
            throw new StubServer.Fail("201", "做题记录不存在");
        }
        return h;
    }

    // ---- questions ----

    /** A choice question as QuestionResultBean / QuestionShouCangBean read it. */
    private static JSONObject quesOut(StubServer s, JSONObject q, String userId) {
        JSONObject out = new JSONObject(true);
        for (String k : new String[]{"questionId", "questionTopic", "questionType", "typeName", "answerResolv", "refAnswer", "type"}) {
            out.put(k, q.get(k));
        }
        out.put("questionExerId", q.getIntValue("setId"));
        out.put("deleteFlag", 0);
        out.put("sc", collected(s, userId, q.getIntValue("questionId")));
        out.put("userAnswer", "");
        out.put("userAnswerState", 0);
        JSONArray options = new JSONArray();
        for (Object o : q.getJSONArray("optionList")) {
            options.add(EducationEndpoints.copy((JSONObject) o).fluentPut("optionQuesId", q.getIntValue("questionId")).fluentPut("deleteFlag", 0));
        }
        out.put("optionList", options);
        return out;
    }

    /** A case question as ExamAnLiBean reads it: its sub-questions in alList. */
    private static JSONObject caseOut(StubServer s, JSONObject q, String userId) {
        JSONObject out = new JSONObject(true);
        int id = q.getIntValue("questionId");
        out.put("id", id);
        out.put("questionExamId", id);
        out.put("fatherId", 0);
        out.put("questionType", 4);
        out.put("typeName", q.getString("typeName"));
        out.put("questionTopic", q.getString("questionTopic"));
        out.put("refAnswer", q.getString("refAnswer"));
        out.put("answerResolv", q.getString("answerResolv"));
        out.put("deleteFlag", 0);
        out.put("sc", collected(s, userId, id));
        out.put("userAnswer", "");
        out.put("userAnswerState", 0);
        JSONArray subs = new JSONArray();
        for (Object o : q.getJSONArray("alList")) {
            JSONObject sub = EducationEndpoints.copy((JSONObject) o);
            sub.put("questionExamId", id);
            sub.put("fatherId", id);
            sub.put("questionType", 4);
            sub.put("deleteFlag", 0);
            sub.put("sc", collected(s, userId, sub.getIntValue("id")));
            sub.put("userAnswer", "");
            sub.put("userAnswerState", 0);
            subs.add(sub);
        }
        out.put("alList", subs);
        return out;
    }

    /** A collected case sub-question as AnLiShouCangBean reads it, with its case in al. */
    private static JSONObject anLiOut(StubServer s, Entry en, String userId) {
        JSONObject out = new JSONObject(true);
        out.put("id", en.sub.getIntValue("id"));
        out.put("questionExamId", en.q.getString("questionId"));
        out.put("fatherId", en.q.getString("questionId"));
        out.put("questionType", 4);
        out.put("questionTopic", en.sub.getString("questionTopic"));
        out.put("refAnswer", en.sub.getString("refAnswer"));
        out.put("answerResolv", en.sub.getString("answerResolv"));
        out.put("userAnswer", "");
        out.put("userAnswerState", 0);
        out.put("deleteFlag", "0");
        out.put("type", en.q.getIntValue("type"));
        out.put("sc", collected(s, userId, en.sub.getIntValue("id")));
        JSONObject al = new JSONObject(true);
        al.put("id", en.q.getIntValue("questionId"));
        al.put("questionType", 4);
        al.put("questionTopic", en.q.getString("questionTopic"));
        al.put("type", en.q.getIntValue("type"));
        al.put("deleteFlag", "0");
        out.put("al", al);
        return out;
    }

    /** A set's questions: single, multiple, judgement, case, in that order (the order the screens number and answer them). */
    private static List<JSONObject> setQuestions(StubServer s, int source, int setId) {
        return ordered(s.rows("questions", q -> q.getIntValue("type") == source && q.getIntValue("setId") == setId));
    }

    /** The choice questions of a subject. */
    private static List<JSONObject> objective(StubServer s, int subId) {
        return s.rows("questions", q -> q.getIntValue("subId") == subId && q.getIntValue("questionType") != 4);
    }

    private static List<JSONObject> ordered(List<JSONObject> qs) {
        List<JSONObject> out = new ArrayList<>(qs);
        out.sort(Comparator.comparingInt((JSONObject q) -> q.getIntValue("questionType")).thenComparingInt(q -> q.getIntValue("questionId")));
        return out;
    }

    /** The question row holding id: the question itself, or the case whose alList holds it. */
    private static JSONObject owner(StubServer s, int id) {
        for (Object o : s.table("questions")) {
            JSONObject q = (JSONObject) o;
            if (q.getIntValue("questionId") == id || sub(q, id) != null) {
                return q;
            }
        }
        return null;
    }

    private static JSONObject sub(JSONObject q, int id) {
        JSONArray al = q.getJSONArray("alList");
        if (al != null) {
            for (Object o : al) {
                if (((JSONObject) o).getIntValue("id") == id) {
                    return (JSONObject) o;
                }
            }
        }
        return null;
    }

    private static int collected(StubServer s, String userId, int quesId) {
        return userRow(s, "quesCollects", userId, quesId) != null ? 1 : 0;
    }

    private static JSONObject userRow(StubServer s, String table, String userId, int quesId) {
        List<JSONObject> found = s.rows(table, c -> c.getString("userId").equals(userId) && c.getIntValue("quesId") == quesId);
        return found.isEmpty() ? null : found.get(0);
    }

    private static Integer uncollect(StubServer s, String userId, int quesId) {
        JSONObject c = userRow(s, "quesCollects", EducationEndpoints.needUser(userId), quesId);
        if (c == null) {
            throw new StubServer.Fail("201", "未收藏该试题");
        }
        s.table("quesCollects").remove(c);
        return 1;
    }

    /** A collected or wrong question of a user: the question row, and the case sub-question when it is one. */
    private static final class Entry {
        JSONObject row;
        JSONObject q;
        JSONObject sub;
    }

    /** The user's rows of table (quesCollects or quesErrors) in category, subject and source type; quesType 0 for all. */
    private static List<Entry> entries(StubServer s, String table, String userId, int classId, String subId, String source, int quesType) {
        List<Entry> out = new ArrayList<>();
        for (JSONObject row : s.rows(table, c -> c.getString("userId").equals(userId))) {
            Entry en = new Entry();
            en.row = row;
            en.q = owner(s, row.getIntValue("quesId"));
            if (en.q == null) {
                continue;
            }
            en.sub = sub(en.q, row.getIntValue("quesId"));
            int type = en.sub != null ? 4 : en.q.getIntValue("questionType");
            if ((classId == 0 || en.q.getIntValue("classifyId") == classId) && matches(subId, en.q.getString("subId"))
                    && matches(source, en.q.getString("type")) && (quesType == 0 || type == quesType)
                    && (en.sub != null || type != 4)) {
                out.add(en);
            }
        }
        return out;
    }

    /** WrongTopicBean rows: how many of the user's questions there are of each question type. */
    private static List<JSONObject> count(StubServer s, String table, StubServer.Req r) {
        int[] counts = new int[5];
        for (Entry en : entries(s, table, r.str("userId"), r.num("classId"), r.str("subId"), r.str("type"), 0)) {
            counts[en.sub != null ? 4 : en.q.getIntValue("questionType")]++;
        }
        List<JSONObject> list = new ArrayList<>();
        for (int t = 1; t <= 4; t++) {
            if (counts[t] > 0) {
                list.add(new JSONObject(true).fluentPut("typeName", TYPE_NAMES[t]).fluentPut("count", String.valueOf(counts[t]))
                        .fluentPut("type", String.valueOf(t)));
            }
        }
        return list;
    }

    // ---- small helpers ----

    /** JSON text for the String payloads; the same object may stand twice (quesMap and the top level), written out both times. */
    private static String text(Object json) {
        return JSON.toJSONString(json, SerializerFeature.DisableCircularReferenceDetect);
    }

    /** An empty or "0" filter matches everything. */
    private static boolean matches(String filter, String value) {
        return filter.isEmpty() || "0".equals(filter) || filter.equals(value);
    }

    /** "A::B,C" → [A, "", "B,C"]. */
    private static List<String> answers(String historyAnswer) {
        return new ArrayList<>(Arrays.asList(historyAnswer.split(":", -1)));
    }

    private static int done(List<JSONObject> his, int typeId) {
        Set<Integer> ids = new HashSet<>();
        for (JSONObject h : his) {
            if (h.getIntValue("typeId") == typeId) {
                ids.add(h.getIntValue("examId"));
            }
        }
        return ids.size();
    }

    private static int people(StubServer s, int typeId, int examId) {
        Set<String> users = new HashSet<>();
        for (JSONObject h : s.rows("answerHis", h -> h.getIntValue("typeId") == typeId && h.getIntValue("examId") == examId)) {
            users.add(h.getString("userId"));
        }
        return users.size();
    }

    private static double round(double v) {
        return Math.round(v * 10) / 10.0;
    }

    /** "01:02:05" → 3725. */
    private static int seconds(String time) {
        int total = 0;
        for (String part : time.split(":")) {
            total = total * 60 + (part.trim().matches("\\d+") ? Integer.parseInt(part.trim()) : 0);
        }
        return total;
    }
}
