/*
 * Holds a list of entries with public fields, each nesting a sender record.
 */
package com.SelsaNor.Wala.domain;

import java.util.List;

public class InviteMeList {

    public List<dates> dates;

    public static class dates {
        public String _id;
        public String status;
        public boolean has_gift;
        public String create_time;
        public From from;

        /**
         * From is a non-static inner class, so creating one needs an enclosing dates instance.
         */
        public class From {
            public String _id;
            public String nick_name;
            public String avatar;

        }

    }

}
