/*
 * Holds category tabs as a list of entries, each pairing a cate_id with a cate_name, both strings.
 */
package com.solnevia.wifiplanet.bean;

import java.util.List;

public class TabTitleBean {

    private List<CateListDTO> cate_list;

    public List<CateListDTO> getCate_list() {
        return cate_list;
    }

    public void setCate_list(List<CateListDTO> cate_list) {
        this.cate_list = cate_list;
    }

    public static class CateListDTO {

        /**
         * cate_id is a String, the same type as cate_id in ArticleBean and CollectionBean entries,
         * so compare with equals.
         */
        private String cate_id;
        private String cate_name;

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }
    }
}
