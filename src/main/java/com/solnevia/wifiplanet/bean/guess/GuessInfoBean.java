/*
 * Holds three strings, rule, tip_word and tip_mean; each is null until set and is stored and
 * returned unchanged.
 */
package com.solnevia.wifiplanet.bean.guess;

public class GuessInfoBean {

    private String rule;
    private String tip_word;
    private String tip_mean;

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getTip_word() {
        return tip_word;
    }

    public void setTip_word(String tip_word) {
        this.tip_word = tip_word;
    }

    public String getTip_mean() {
        return tip_mean;
    }

    public void setTip_mean(String tip_mean) {
        this.tip_mean = tip_mean;
    }
}
