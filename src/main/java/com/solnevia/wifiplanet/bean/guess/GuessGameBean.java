/*
 * Mutable holder for one round's data: rule text, a question id and image string, a list of
 * strings, strength counters and question progress numbers. Each getter returns its field directly
 * and each setter overwrites it with no validation.
 */
package com.solnevia.wifiplanet.bean.guess;

import java.util.List;

public class GuessGameBean {

    private String rule;
    private String question_id;
    private String question_img;
    /**
     * Null until setChr_list is called; the list is kept by reference, so later changes the caller
     * makes to it show through getChr_list.
     */
    private List<String> chr_list;
    /**
     * Int fields start at 0 when never set, so a zero read back cannot be told apart from a value
     * that was never assigned.
     */
    private int strength;
    private int can_inc_strength;
    private int question_num;
    private int total_question_num;

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getQuestion_img() {
        return question_img;
    }

    public void setQuestion_img(String question_img) {
        this.question_img = question_img;
    }

    public List<String> getChr_list() {
        return chr_list;
    }

    public void setChr_list(List<String> chr_list) {
        this.chr_list = chr_list;
    }

    public int getStrength() {
        return strength;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public int getCan_inc_strength() {
        return can_inc_strength;
    }

    public void setCan_inc_strength(int can_inc_strength) {
        this.can_inc_strength = can_inc_strength;
    }

    public int getQuestion_num() {
        return question_num;
    }

    public void setQuestion_num(int question_num) {
        this.question_num = question_num;
    }

    public int getTotal_question_num() {
        return total_question_num;
    }

    public void setTotal_question_num(int total_question_num) {
        this.total_question_num = total_question_num;
    }
}
