/*
 * Holds a single int jinbi. The no-argument constructor leaves it 0, and the other constructor
 * sets it directly.
 */
package com.solnevia.wifiplanet.bean;

public class WithdrawalBean {
    private int jinbi;

    public WithdrawalBean() {
    }

    public WithdrawalBean(int jinbi) {
        this.jinbi = jinbi;
    }

    public int getJinbi() {
        return jinbi;
    }

    public void setJinbi(int jinbi) {
        this.jinbi = jinbi;
    }
}
