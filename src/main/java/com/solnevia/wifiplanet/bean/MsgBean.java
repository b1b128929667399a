/*
 * Holds a list of messages with prev_id and last_id strings; each message carries sender id, type
 * and content, all as strings.
 */
package com.solnevia.wifiplanet.bean;

import java.util.List;

public class MsgBean {

    private List<MsgListDTO> msg_list;
    /**
     * prev_id and last_id are Strings, so compare them with equals, and either is null when never
     * set.
     */
    private String prev_id;
    private String last_id;

    public List<MsgListDTO> getMsg_list() {
        return msg_list;
    }

    public void setMsg_list(List<MsgListDTO> msg_list) {
        this.msg_list = msg_list;
    }

    public String getPrev_id() {
        return prev_id;
    }

    public void setPrev_id(String prev_id) {
        this.prev_id = prev_id;
    }

    public String getLast_id() {
        return last_id;
    }

    public void setLast_id(String last_id) {
        this.last_id = last_id;
    }

    public static class MsgListDTO {

        private String sender_id;
        /**
         * type is a String here, unlike the int type fields in TaskBean, so checks on it need
         * equals rather than ==.
         */
        private String type;
        private String content;

        public String getSender_id() {
            return sender_id;
        }

        public void setSender_id(String sender_id) {
            this.sender_id = sender_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
