package com.solnevia.wifiplanet.bean;

import java.util.List;

public class InviteBean {

    private int total_invite;
    private int total_award;
    private List<ListBean> list;

    public int getTotal_invite() {
        return total_invite;
    }

    public void setTotal_invite(int total_invite) {
        this.total_invite = total_invite;
    }

    public int getTotal_award() {
        return total_award;
    }

    public void setTotal_award(int total_award) {
        this.total_award = total_award;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
    }
}
