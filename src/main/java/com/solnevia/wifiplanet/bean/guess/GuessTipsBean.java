/*
 * Holds a single word string, null until setWord is called.
 */
package com.solnevia.wifiplanet.bean.guess;

public class GuessTipsBean {

    private String word;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
