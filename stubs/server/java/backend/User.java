/*
 * Keeps one user's state in memory; roll clears per-day counters on a date change, and credit adds
 * prize type 21 to activity, other types to points.
 */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** One user of the replacement backend, kept in memory. */
class User {

    final String id, uniKey;
    String name, inviterId;
    int points, active, inviteAward;
    boolean newAwardTaken;
    // 签到：当前连签天数和最后签到日
    int signCount;
    LocalDate lastSign;
    // 按天重置的状态
    LocalDate day;
    final Map<String, Integer> progress = new HashMap<>();
    final Set<String> claimed = new HashSet<>();
    int activeToday, draws, refills, videos;
    // 猜成语
    int strength, solved;
    final Map<String, Integer> guessAwards = new HashMap<>();
    // 商品、记录、邀请、抢购、客服消息
    final List<Integer> collect = new ArrayList<>();
    final List<Map<String, Object>> records = new ArrayList<>(), withdrawals = new ArrayList<>(), invitees = new ArrayList<>();
    final Set<String> allowed = new HashSet<>(), bought = new HashSet<>();
    final List<Map<String, Object>> msgs = new ArrayList<>();

    User(String id, String uniKey, int strength) {
        this.id = id;
        this.uniKey = uniKey;
        this.name = "WiFi用户" + id;
        this.strength = strength;
    }

    String inviteCode() {
        return "WF" + id;
    }

    /** Starts a new day's counters when the date has changed. */
    void roll(LocalDate today) {
        if (!today.equals(day)) {
            day = today;
            progress.clear();
            claimed.clear();
            activeToday = draws = refills = videos = 0;
        }
    }

    void credit(int prizeType, int num) {
        if (prizeType == 21) {
            active += num;
            activeToday += num;
        } else {
            points += num;
        }
    }
}
