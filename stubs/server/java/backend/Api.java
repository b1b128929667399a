/*
 * Serves the blindbox/ endpoints from in-memory state. call() maps the session header to a user,
 * passes today's date to that user's roll(), answers public/login and earnindex/config with or
 * without a session, and otherwise looks the name up in the routes table. An unknown name gets
 * "接口不存在" before the login check; a known one without a user gets "请先登录". Each endpoint reads
 * fixed content from Data, changes per-user fields or shared lists (stock, winners, messages,
 * uploads, logs), and returns a Reply from ok() or no(). reset(), setConfig() and setClock()
 * restore state, set the update and ad flags, and fix the time behind daily limits, sign-in
 * streaks and flash-sale sessions; these and call() are synchronized on the instance, while
 * page(String, String) is not.
 */
package backend;

import com.google.gson.JsonObject;

import java.time.Clock;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/** The endpoints of the replacement backend (paths under blindbox/) and the in-memory state they work on. */
class Api {

    /** The envelope every endpoint answers: result 1 = success. */
    record Reply(int result, String message, Object data) {
    }

    interface Endpoint {
        Reply run(User u, Map<String, String> p);
    }

    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final int MSG_BATCH = 10;

    private final Data d = Data.load();
    private final String base;
    private final Map<String, Endpoint> routes = new HashMap<>();

    private Clock clock;
    private int showUpdate, forcedUpdate, isShowAd;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private int nextUser, nextMsg, nextClaim;
    private final Map<String, Integer> stock = new HashMap<>();
    private final List<Map<String, Object>> winners = new ArrayList<>(), feedback = new ArrayList<>(), logs = new ArrayList<>();
    private final List<String> luckyLines = new ArrayList<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    Api(String base) {
        this.base = base;
        reset();
        // 账号
        routes.put("earnindex/personal", (u, p) -> ok("获取成功", personal(u)));
        routes.put("user/change_name", this::changeName);
        routes.put("user/remove", (u, p) -> {
            users.remove(u.id);
            sessions.values().removeIf(u.id::equals);
            return ok("账号已注销", null);
        });
        // 金币与奖励
        routes.put("earnindex/video_award", (u, p) -> videoAward(u));
        routes.put("redpacket/award_new_user", (u, p) -> newAward(u));
        // 福利
        routes.put("task/welfare", (u, p) -> ok("获取成功", welfare(u)));
        routes.put("sign/sign", (u, p) -> sign(u));
        routes.put("task/task_callback", this::taskCallback);
        routes.put("task/get_award", this::taskAward);
        routes.put("share/callback", (u, p) -> {
            progress(u, 13);
            return ok("分享成功", null);
        });
        routes.put("wifiindex/index", (u, p) -> ok("获取成功", m("feature_tab_list",
                d.tools.stream().map(t -> m("icon", img(t.icon), "type", t.type)).collect(Collectors.toList()))));
        // 幸运转盘
        routes.put("sweepstakes/index", (u, p) -> ok("获取成功", lucky(u)));
        routes.put("sweepstakes/get_award", (u, p) -> luckyAward(u));
        // 猜成语
        routes.put("lookword/index", (u, p) -> {
            Map<String, String> tip = d.guess.tips.get(today().getDayOfYear() % d.guess.tips.size());
            return ok("获取成功", m("rule", d.rules.get("guess"), "tip_word", tip.get("word"), "tip_mean", tip.get("mean")));
        });
        routes.put("lookword/detail", (u, p) -> ok("获取成功", question(u)));
        routes.put("lookword/answer_result", this::answer);
        routes.put("lookword/get_award", (u, p) -> {
            Integer prize = u.guessAwards.remove(p.getOrDefault("complete_id", ""));
            if (prize == null) return no("奖励已领取或不存在");
            u.credit(20, prize);
            return ok("领取成功", award(20, prize));
        });
        routes.put("lookword/inc_strength", (u, p) -> {
            int left = d.guess.refills_per_day - u.refills;
            if (left <= 0) return no("增加体力的次数已用完！");
            u.refills++;
            u.strength += d.guess.refill;
            return ok("体力+" + d.guess.refill, m("can_inc_strength", left - 1, "strength", u.strength, "inc_strength", d.guess.refill));
        });
        routes.put("lookword/answer_tips", (u, p) -> {
            Data.Question q = questionById(p.get("qid"));
            return q == null ? no("题目不存在") : ok("获取成功", m("word", q.answer));
        });
        // 商品
        routes.put("index/cate", (u, p) -> ok("获取成功", m("cate_list", d.categories)));
        routes.put("index/search_tips", (u, p) -> ok("获取成功", m("show_tips", d.hot_words)));
        routes.put("earnindex/index", (u, p) -> ok("获取成功", m("article_list", page(d.goods.stream()
                .filter(g -> g.cate_id.equals(p.get("cate_id"))).map(g -> article(u, g)).collect(Collectors.toList()), p))));
        routes.put("earnindex/search", (u, p) -> {
            String kw = p.getOrDefault("keyword", "").trim().toLowerCase();
            return ok("获取成功", m("article_list", page(d.goods.stream()
                    .filter(g -> g.goods_name.toLowerCase().contains(kw)).map(g -> article(u, g)).collect(Collectors.toList()), p)));
        });
        routes.put("collect/add", (u, p) -> {
            Data.Goods g = goods(p);
            if (g == null) return no("商品不存在");
            if (!u.collect.contains(g.goods_id)) u.collect.add(0, g.goods_id);
            return ok("收藏成功", null);
        });
        routes.put("collect/del", (u, p) -> {
            Data.Goods g = goods(p);
            if (g == null) return no("商品不存在");
            u.collect.remove(Integer.valueOf(g.goods_id));
            return ok("已取消收藏", null);
        });
        routes.put("collect/record", (u, p) -> ok("获取成功", m("article_list", page(u.collect.stream()
                .map(id -> article(u, goodsById(id))).collect(Collectors.toList()), p))));
        routes.put("exchange/exchange_goods", this::exchange);
        routes.put("exchange/index", (u, p) -> ok("获取成功", m("exchange_list", page(u.records, p))));
        routes.put("withdraw/record", (u, p) -> ok("获取成功", m("exchange_list", page(u.withdrawals, p))));
        // 限时抢购
        routes.put("flashsale/banner", (u, p) -> ok("获取成功", banner()));
        routes.put("flashsale/index", (u, p) -> ok("获取成功", m("rule", d.rules.get("flash_sale"), "list",
                slots().stream().map(s -> slotInfo(u, s)).collect(Collectors.toList()))));
        routes.put("flashsale/allow", this::allow);
        routes.put("flashsale/sale", this::sale);
        routes.put("flashsale/award_record", (u, p) -> ok("获取成功", awardRecord()));
        // 邀请与分享
        routes.put("share/link", (u, p) -> ok("获取成功", m("share_link", base + "share?code=" + u.inviteCode())));
        routes.put("share/write_code", this::writeCode);
        routes.put("share/invite_record", (u, p) -> ok("获取成功", m("total_invite", u.invitees.size(),
                "total_award", u.inviteAward, "list", page(u.invitees, p))));
        // 客服与反馈
        routes.put("msg/service_index", (u, p) -> ok("获取成功", batch(tail(u.msgs), "0", "0")));
        routes.put("msg/service_prev", (u, p) -> {
            int prev = num(p, "prev_id", 0);
            return ok("获取成功", batch(tail(u.msgs.stream().filter(x -> (int) x.get("id") < prev).collect(Collectors.toList())),
                    "" + prev, "" + prev));
        });
        routes.put("msg/service_pull", (u, p) -> {
            int last = num(p, "last_id", 0);
            return ok("获取成功", batch(u.msgs.stream().filter(x -> (int) x.get("id") > last).collect(Collectors.toList()),
                    "" + last, "" + last));
        });
        routes.put("msg/service_send", this::send);
        routes.put("msg/feedback", (u, p) -> {
            String content = p.getOrDefault("content", "").trim();
            if (content.isEmpty()) return no("请输入反馈内容");
            feedback.add(m("user_id", u.id, "content", content, "contact", p.getOrDefault("contact", ""), "time", now().format(SECOND)));
            return ok("感谢您的反馈，我们会尽快处理！", null);
        });
        // 上报
        routes.put("log/adReported", (u, p) -> log(u, "ad", p));
        routes.put("log/actionReported", (u, p) -> log(u, "action", p));
    }

    synchronized void reset() {
        clock = Clock.systemDefaultZone();
        showUpdate = forcedUpdate = 0;
        isShowAd = d.is_show_ad;
        users.clear();
        sessions.clear();
        nextUser = 10001;
        nextMsg = nextClaim = 1;
        stock.clear();
        uploads.clear();
        winners.clear();
        feedback.clear();
        logs.clear();
        luckyLines.clear();
    }

    synchronized void setConfig(int showUpdate, int forcedUpdate, int isShowAd) {
        this.showUpdate = showUpdate;
        this.forcedUpdate = forcedUpdate;
        this.isShowAd = isShowAd;
    }

    synchronized void setClock(Clock clock) {
        this.clock = clock;
    }

    synchronized List<Map<String, Object>> logs() {
        return new ArrayList<>(logs);
    }

    synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    /** Answers blindbox/<name>; the user is the one whose session_id the request header carries. */
    synchronized Reply call(String name, Map<String, String> p, String session) {
        User u = session == null ? null : users.get(sessions.get(session));
        if (u != null) u.roll(today());
        if (name.equals("public/login")) return login(p);
        if (name.equals("earnindex/config")) return ok("获取成功", config(u));
        Endpoint e = routes.get(name);
        if (e == null) return no("接口不存在：" + name);
        if (u == null) return no("请先登录");
        return e.run(u, p);
    }

    /** A small HTML page for a goods detail_url or a share_link, or null. */
    String page(String path, String query) {
        if (path.startsWith("/goods/") && path.endsWith(".html")) {
            Data.Goods g = goodsById(toInt(path.substring(7, path.length() - 5), 0));
            return g == null ? null : html(g.goods_name, "<img src=\"/img/" + g.img + ".png\" width=\"240\"><p>" + g.point + "金币</p>");
        }
        if (path.equals("/share")) {
            String code = query == null ? "" : query.replaceFirst("^code=", "");
            return html("WiFi星球", "<p>免费WiFi、测速、清理，还能赚金币</p><p>邀请码：" + code.replaceAll("[^A-Za-z0-9]", "") + "</p>");
        }
        return null;
    }

    // ---------------------------------------------------------------- 账号

    private Reply login(Map<String, String> p) {
        String key = p.getOrDefault("uni_key", "").trim();
        if (key.isEmpty()) return no("登录参数错误");
        User u = users.values().stream().filter(x -> x.uniKey.equals(key)).findFirst().orElse(null);
        if (u == null) {
            u = new User(String.valueOf(nextUser++), key, d.guess.strength);
            users.put(u.id, u);
            msg(u, "1", "0", d.welcome);
        }
        u.roll(today());
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, u.id);
        return ok("登录成功", m("user_id", u.id, "user_name", u.name, "points", u.points, "user_picture", img("avatar"),
                "session_id", sid, "is_bind_phone", 0, "is_bind_wx", 0, "active", u.active));
    }

    private Map<String, Object> config(User u) {
        JsonObject v = d.version.deepCopy();
        v.addProperty("show_update", showUpdate);
        v.addProperty("forced_update", forcedUpdate);
        v.addProperty("apk_url", base + "download/wifiplanet.apk");
        return m("ad", d.ad, "version", v, "can_sign", u == null || canSign(u) ? 1 : 0, "is_show_ad", isShowAd,
                "new_award", u == null || u.newAwardTaken ? 0f : d.new_award,
                "user_wealth", m("points", "" + (u == null ? 0 : u.points), "active", "" + (u == null ? 0 : u.active)));
    }

    private Map<String, Object> personal(User u) {
        User inviter = u.inviterId == null ? null : users.get(u.inviterId);
        return m("user_id", u.id, "user_name", u.name, "points", "" + u.points, "active", "" + u.active,
                "invite_code", u.inviteCode(), "from_invite_user_name", inviter == null ? "" : inviter.name,
                "withdraw_rule", d.rules.get("withdraw"));
    }

    private Reply changeName(User u, Map<String, String> p) {
        String name = p.getOrDefault("name", "").trim();
        if (name.isEmpty()) return no("请先输入昵称");
        if (name.length() > 12) return no("昵称不能超过12个字");
        u.name = name;
        return ok("修改成功", null);
    }

    // ---------------------------------------------------------------- 金币与奖励

    private Reply videoAward(User u) {
        if (u.videos >= d.video_awards_per_day) return no("今日视频奖励已领完，明天再来吧！");
        u.videos++;
        u.credit(20, d.video_award);
        progress(u, 14);
        return ok("获得" + d.video_award + "金币", award(20, d.video_award));
    }

    private Reply newAward(User u) {
        if (u.newAwardTaken) return no("您已领取过新人红包");
        u.newAwardTaken = true;
        int coins = Math.round(d.new_award * 10000);
        u.credit(20, coins);
        return ok("领取成功", m("prize_type", 20, "prize_num", "" + coins, "award_tips", "新人红包已存入您的金币账户"));
    }

    // ---------------------------------------------------------------- 福利：签到、任务

    private Map<String, Object> welfare(User u) {
        int signed = streak(u);
        List<Object> sign = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            sign.add(m("prize_index", i, "prize_name", d.sign_prizes[i - 1] + "金币", "prize_img", img("sign_coin"),
                    "status", i <= signed ? 1 : 0));
        }
        return m("points", "" + u.points, "active", "" + u.active, "can_sign", canSign(u) ? 1 : 0, "sign_list", sign,
                "active_task_list", tasks(u, d.active_tasks), "point_task_list", tasks(u, d.point_tasks),
                "day_task_list", tasks(u, d.day_tasks));
    }

    private List<Object> tasks(User u, List<Data.Task> defs) {
        return defs.stream().map(t -> m("task_id", t.task_id, "type", t.type, "status", status(u, t),
                "icon", t.icon == null ? null : img(t.icon), "prize_num", "" + t.prize_num, "condition_name", t.condition_name,
                "subhead", t.subhead, "complete_num", Math.min(u.progress.getOrDefault(t.task_id, 0), t.total_num),
                "total_num", t.total_num)).collect(Collectors.toList());
    }

    /** 0 to do, 1 claimed, 2 ready to claim. */
    private int status(User u, Data.Task t) {
        if (u.claimed.contains(t.task_id)) return 1;
        boolean ready = t.threshold > 0 ? u.activeToday >= t.threshold : u.progress.getOrDefault(t.task_id, 0) >= t.total_num;
        return ready ? 2 : 0;
    }

    private void progress(User u, int type) {
        Stream.concat(d.day_tasks.stream(), d.point_tasks.stream()).filter(t -> t.type == type)
                .forEach(t -> u.progress.merge(t.task_id, 1, Integer::sum));
    }

    private Reply taskCallback(User u, Map<String, String> p) {
        int type = num(p, "task_type", 0);
        if (d.point_tasks.stream().noneMatch(t -> t.type == type)) return no("任务不存在");
        progress(u, type);
        return ok("任务完成，快去领取奖励吧", null);
    }

    private Reply taskAward(User u, Map<String, String> p) {
        String id = p.getOrDefault("task_id", "");
        Data.Task t = Stream.of(d.day_tasks, d.point_tasks, d.active_tasks).flatMap(List::stream)
                .filter(x -> x.task_id.equals(id)).findFirst().orElse(null);
        if (t == null) return no("任务不存在");
        int s = status(u, t);
        if (s == 1) return no("奖励已领取");
        if (s == 0) return no("任务还未完成");
        u.claimed.add(id);
        u.credit(t.prize_type, t.prize_num);
        return ok("领取成功", award(t.prize_type, t.prize_num));
    }

    private boolean canSign(User u) {
        return !today().equals(u.lastSign);
    }

    /** Days signed in the current 7-day streak (a missed day or a finished week starts a new one). */
    private int streak(User u) {
        if (u.lastSign == null) return 0;
        if (u.lastSign.equals(today())) return u.signCount;
        return u.lastSign.equals(today().minusDays(1)) && u.signCount < 7 ? u.signCount : 0;
    }

    private Reply sign(User u) {
        if (!canSign(u)) return no("今天已经签到过了，明天再来吧！");
        int n = streak(u) + 1;
        u.signCount = n;
        u.lastSign = today();
        int prize = d.sign_prizes[n - 1];
        u.credit(20, prize);
        progress(u, 5);
        return ok("签到成功", award(20, prize));
    }

    // ---------------------------------------------------------------- 幸运转盘

    private Map<String, Object> lucky(User u) {
        return m("rule", d.rules.get("lucky"), "can_open", d.lucky.draws_per_day - u.draws,
                "carousel", luckyLines.isEmpty() ? d.lucky.carousel : luckyLines,
                "goods_list", d.lucky.slots.stream().map(s -> m("prize_name", s.get("prize_name"), "prize_img", img(s.get("prize_img"))))
                        .collect(Collectors.toList()));
    }

    private Reply luckyAward(User u) {
        if (u.draws >= d.lucky.draws_per_day) return no("今日抽奖次数已用完，明日中奖概率更高呦！");
        int prize = d.lucky.coin_prizes[u.draws % d.lucky.coin_prizes.length];
        u.draws++;
        u.credit(20, prize);
        progress(u, 8);
        luckyLines.add(0, "恭喜 " + u.name + " 抽中" + prize + "金币");
        if (luckyLines.size() > 10) luckyLines.remove(10);
        return ok("恭喜获得" + prize + "金币", award(20, prize));
    }

    // ---------------------------------------------------------------- 猜成语

    private Data.Question current(User u) {
        return d.guess.questions.get(u.solved % d.guess.questions.size());
    }

    private Data.Question questionById(String id) {
        return d.guess.questions.stream().filter(q -> q.id.equals(id)).findFirst().orElse(null);
    }

    private Map<String, Object> question(User u) {
        Data.Question q = current(u);
        List<String> chars = new ArrayList<>(Arrays.asList((q.answer + q.others).split("")));
        Collections.shuffle(chars, new Random(q.id.hashCode()));
        return m("rule", d.rules.get("guess"), "question_id", q.id, "question_img", img(q.img), "chr_list", chars,
                "strength", u.strength, "can_inc_strength", d.guess.refills_per_day - u.refills,
                "question_num", u.solved % d.guess.questions.size() + 1, "total_question_num", d.guess.questions.size());
    }

    private Reply answer(User u, Map<String, String> p) {
        Data.Question q = questionById(p.get("qid"));
        if (q == null) return no("题目不存在");
        if (u.strength <= 0) return no("体力不足，请先增加体力");
        u.strength--;
        boolean right = q.answer.equals(p.get("answer_word"));
        String completeId = "";
        if (right && q == current(u)) {
            u.solved++;
            progress(u, 12);
            if (q.award > 0) {
                completeId = "g" + nextClaim++;
                u.guessAwards.put(completeId, q.award);
            }
        }
        return ok(right ? "回答正确" : "回答错误", m("strength", u.strength, "is_right", right ? 1 : 0,
                "complete_id", completeId, "has_ward", completeId.isEmpty() ? 0 : 1));
    }

    // ---------------------------------------------------------------- 商品、收藏、兑换

    private Data.Goods goodsById(int id) {
        return d.goods.stream().filter(g -> g.goods_id == id).findFirst().orElse(null);
    }

    private Data.Goods goods(Map<String, String> p) {
        return goodsById(num(p, "goods_id", 0));
    }

    private Map<String, Object> article(User u, Data.Goods g) {
        return m("goods_id", g.goods_id, "cate_id", g.cate_id, "goods_name", g.goods_name, "goods_img", img(g.img),
                "point", "" + g.point, "is_collect", u.collect.contains(g.goods_id) ? 1 : 0,
                "can_exchange", u.points >= g.point ? 1 : 0, "detail_url", base + "goods/" + g.goods_id + ".html");
    }

    private Reply exchange(User u, Map<String, String> p) {
        Data.Goods g = goods(p);
        if (g == null) return no("商品不存在");
        if (u.points < g.point) return new Reply(2, "金币不足，快去参加活动赚取金币吧！", null);
        u.points -= g.point;
        record(u, g.img, g.goods_name, g.point);
        return ok("兑换成功，请等待客服联系您！", null);
    }

    private void record(User u, String image, String name, int coins) {
        u.records.add(0, m("goods_img", img(image), "goods_name", name, "add_time", now().format(MINUTE), "num", "" + coins));
    }

    // ---------------------------------------------------------------- 限时抢购

    /** One session of the day; phase 0 not started, 1 running, 2 ended (its countdown then runs to tomorrow's start). */
    private record Slot(String id, String gameTime, int phase, int countdown, LocalDateTime start) {
    }

    private record Found(Slot slot, Data.FlashItem item, String id) {
    }

    private List<Slot> slots() {
        LocalDateTime now = now();
        List<Slot> list = new ArrayList<>();
        for (int h : d.flash_sale.hours) {
            LocalDateTime start = now.toLocalDate().atTime(h, 0), end = start.plusMinutes(d.flash_sale.minutes);
            int phase = now.isBefore(start) ? 0 : now.isBefore(end) ? 1 : 2;
            LocalDateTime target = phase == 0 ? start : phase == 1 ? end : start.plusDays(1);
            long countdown = Math.max(1, (Duration.between(now, target).toMillis() + 999) / 1000);
            list.add(new Slot(start.format(DAY) + "-" + String.format("%02d", h), String.format("%02d:00", h), phase, (int) countdown, start));
        }
        return list;
    }

    private String itemId(Slot s, int k) {
        return s.id() + "-" + (k + 1);
    }

    private int stockOf(String itemId, Data.FlashItem it) {
        return stock.getOrDefault(itemId, it.stock);
    }

    private Map<String, Object> slotInfo(User u, Slot s) {
        List<Object> items = new ArrayList<>();
        for (int k = 0; k < d.flash_sale.items.size(); k++) {
            Data.FlashItem it = d.flash_sale.items.get(k);
            String id = itemId(s, k);
            int left = stockOf(id, it);
            int status = s.phase() == 0 ? 2 : left <= 0 ? 4 : s.phase() == 1 ? 1 : 3;
            items.add(m("item_id", id, "goods_short_name", it.goods_short_name, "image_url", img(it.img),
                    "exchange_point", "" + it.exchange_point, "cost_value", it.cost_value, "goods_num", left,
                    "status", status, "allow", u.allowed.contains(id) ? 1 : 0));
        }
        List<String> lines = winners.stream().filter(w -> w.get("slot").equals(s.id()))
                .map(w -> "恭喜 " + w.get("user_name") + " 抢到 " + w.get("goods_name")).collect(Collectors.toList());
        if (lines.isEmpty()) lines.add(d.flash_sale.carousel);
        return m("game_time", s.gameTime(), "is_open", s.phase() == 1 ? 1 : 0, "countdown", s.countdown(),
                "is_tomorrow", s.phase() == 2 ? 1 : 0, "flash_sale_id", s.id(), "activity_start", s.start().format(SECOND),
                "activity_end", s.start().plusMinutes(d.flash_sale.minutes).format(SECOND), "item", items, "carousel_list", lines);
    }

    /** The running session, else the one that starts next. */
    private Map<String, Object> banner() {
        Slot b = slots().stream().min(Comparator.comparingInt(s -> s.phase() == 1 ? -1 : s.countdown())).get();
        return m("banner", img(d.flash_sale.banner), "game_time", b.gameTime(), "is_open", b.phase() == 1 ? 1 : 0,
                "countdown", b.countdown());
    }

    private Found find(String itemId) {
        for (Slot s : slots()) {
            for (int k = 0; k < d.flash_sale.items.size(); k++) {
                if (itemId(s, k).equals(itemId)) return new Found(s, d.flash_sale.items.get(k), itemId);
            }
        }
        return null;
    }

    private Reply allow(User u, Map<String, String> p) {
        Found f = find(p.getOrDefault("flash_sale_item", ""));
        if (f == null || !f.slot().id().equals(p.get("flash_sale_id"))) return no("抢购商品不存在");
        if (f.slot().phase() == 2) return no("本场抢购已结束");
        if (!u.allowed.add(f.id())) return ok("您已获得抢购资格", null);
        return ok("已获得抢购资格，请准时参与抢购", null);
    }

    private Reply sale(User u, Map<String, String> p) {
        Found f = find(p.getOrDefault("item_id", ""));
        if (f == null) return no("抢购商品不存在");
        if (f.slot().phase() == 0) return no("还未到抢购时间，请耐心等待哦！");
        if (f.slot().phase() == 2) return no("本场抢购已结束");
        int left = stockOf(f.id(), f.item());
        if (left <= 0) return no("已被抢完");
        if (!u.allowed.contains(f.id())) return no("您还没有获得抢购资格");
        if (u.bought.contains(f.id())) return no("您已抢到过该商品");
        if (u.points < f.item().exchange_point) return no("金币不足，快去赚取金币吧！");
        u.points -= f.item().exchange_point;
        stock.put(f.id(), left - 1);
        u.bought.add(f.id());
        record(u, f.item().img, f.item().goods_short_name, f.item().exchange_point);
        winners.add(0, m("date", f.slot().start().toLocalDate().toString(), "slot", f.slot().id(), "start_time", f.slot().gameTime(),
                "goods_name", f.item().goods_short_name, "user_name", u.name, "gem_num", "" + f.item().exchange_point,
                "goods_img", img(f.item().img), "gem_type", 1));
        return ok("抢购成功", null);
    }

    /** Winners grouped by date, then by session, newest first. */
    private List<Object> awardRecord() {
        Map<String, Map<String, List<Object>>> byDate = new LinkedHashMap<>();
        for (Map<String, Object> w : winners) {
            byDate.computeIfAbsent((String) w.get("date"), k -> new LinkedHashMap<>())
                    .computeIfAbsent((String) w.get("start_time"), k -> new ArrayList<>())
                    .add(m("goods_name", w.get("goods_name"), "user_name", w.get("user_name"), "gem_num", w.get("gem_num"),
                            "goods_img", w.get("goods_img"), "gem_type", w.get("gem_type")));
        }
        List<Object> out = new ArrayList<>();
        byDate.forEach((date, slots) -> out.add(m("activity_date", date, "activity_list", slots.entrySet().stream()
                .map(e -> m("start_time", e.getKey(), "list", e.getValue())).collect(Collectors.toList()))));
        return out;
    }

    // ---------------------------------------------------------------- 邀请

    private Reply writeCode(User u, Map<String, String> p) {
        String code = p.getOrDefault("invite_code", "").trim().toUpperCase();
        if (code.isEmpty()) return no("请先填写邀请码！");
        User inviter = users.values().stream().filter(x -> x.inviteCode().equals(code)).findFirst().orElse(null);
        if (inviter == null) return no("邀请码不存在");
        if (inviter == u) return no("不能填写自己的邀请码");
        if (u.inviterId != null) return no("您已经填写过邀请码");
        u.inviterId = inviter.id;
        inviter.credit(20, d.invite_award);
        inviter.inviteAward += d.invite_award;
        inviter.invitees.add(0, m("user_id", u.id, "user_name", u.name, "add_time", now().format(MINUTE), "award", "" + d.invite_award));
        return ok("填写成功", null);
    }

    // ---------------------------------------------------------------- 客服消息

    private void msg(User u, String sender, String type, String content) {
        u.msgs.add(m("id", nextMsg++, "sender_id", sender, "type", type, "content", content));
    }

    private static List<Map<String, Object>> tail(List<Map<String, Object>> l) {
        return new ArrayList<>(l.subList(Math.max(0, l.size() - MSG_BATCH), l.size()));
    }

    private static Map<String, Object> batch(List<Map<String, Object>> l, String prev, String last) {
        return m("msg_list", l, "prev_id", l.isEmpty() ? prev : "" + l.get(0).get("id"),
                "last_id", l.isEmpty() ? last : "" + l.get(l.size() - 1).get("id"));
    }

    private Reply send(User u, Map<String, String> p) {
        if (num(p, "type", 0) == 1) {
            byte[] image = decode(p.get("file"));
            if (image == null) return no("图片上传失败");
            String name = "m" + nextMsg + (image[0] == (byte) 0x89 ? ".png" : ".jpg");
            uploads.put(name, image);
            msg(u, u.id, "1", base + "upload/" + name);
        } else {
            String content = p.getOrDefault("content", "").trim();
            if (content.isEmpty()) return no("发送的消息为空！");
            msg(u, u.id, "0", content);
        }
        msg(u, "1", "0", d.reply);
        return ok("发送成功", null);
    }

    private static byte[] decode(String s) {
        if (s == null) return null;
        int i = s.indexOf("base64,");
        try {
            byte[] b = Base64.getMimeDecoder().decode(i >= 0 ? s.substring(i + 7) : s);
            // JPEG or PNG only
            return b.length > 4 && (b[0] == (byte) 0xFF && b[1] == (byte) 0xD8 || b[0] == (byte) 0x89 && b[1] == 'P') ? b : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private Reply log(User u, String kind, Map<String, String> p) {
        logs.add(m("user_id", u.id, "kind", kind, "params", new HashMap<>(p), "time", now().format(SECOND)));
        return ok("上报成功", null);
    }

    // ---------------------------------------------------------------- helpers

    private LocalDateTime now() {
        return LocalDateTime.now(clock);
    }

    private LocalDate today() {
        return LocalDate.now(clock);
    }

    private String img(String name) {
        return base + "img/" + name + ".png";
    }

    private static Map<String, Object> award(int type, int num) {
        return m("prize_type", type, "prize_num", "" + num);
    }

    /** Page p.page (1-based) of the list; past the end an empty list. */
    private <T> List<T> page(List<T> all, Map<String, String> p) {
        int from = (Math.max(1, num(p, "page", 1)) - 1) * d.page_size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + d.page_size)));
    }

    private static int num(Map<String, String> p, String key, int def) {
        return toInt(p.get(key), def);
    }

    private static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3>" + body + "</body></html>";
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static Reply ok(String message, Object data) {
        return new Reply(1, message, data);
    }

    private static Reply no(String message) {
        return new Reply(0, message, null);
    }
}
