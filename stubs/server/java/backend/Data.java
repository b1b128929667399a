/*
 * Holds the catalogue as Gson fills it from the JSON file named by the system property
 * backend.data (default stubs/server/data.json, against the working directory); a read failure
 * becomes IllegalStateException.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

/** The replacement backend's catalogue, read from stubs/server/data.json (relative to the project root). */
class Data {

    int page_size, is_show_ad, video_award, video_awards_per_day, invite_award;
    float new_award;
    String welcome, reply;
    Map<String, String> rules;
    JsonObject version, ad;
    List<Tool> tools;
    int[] sign_prizes;
    List<Task> point_tasks, day_tasks, active_tasks;
    Lucky lucky;
    Guess guess;
    List<Map<String, String>> categories;
    List<Goods> goods;
    List<String> hot_words;
    Flash flash_sale;

    static class Tool {
        String icon;
        int type;
    }

    static class Task {
        String task_id, condition_name, subhead, icon;
        int type, prize_type, prize_num, total_num, threshold;
    }

    static class Lucky {
        int draws_per_day;
        int[] coin_prizes;
        List<String> carousel;
        List<Map<String, String>> slots;
    }

    static class Guess {
        int strength, refills_per_day, refill;
        List<Map<String, String>> tips;
        List<Question> questions;
    }

    static class Question {
        String id, answer, others, img;
        int award;
    }

    static class Goods {
        int goods_id, point;
        String cate_id, goods_name, img;
    }

    static class Flash {
        List<Integer> hours;
        int minutes;
        String banner, carousel;
        List<FlashItem> items;
    }

    static class FlashItem {
        String goods_short_name, img, cost_value;
        int exchange_point, stock;
    }

    static Data load() {
        Path file = Path.of(System.getProperty("backend.data", "stubs/server/data.json"));
        try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Data.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file.toAbsolutePath() + " (run from the project root)", e);
        }
    }
}
