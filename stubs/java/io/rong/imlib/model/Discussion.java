// Stand-in for RongCloud's discussion model (SDK not served): a named multi-user conversation and its members.
package io.rong.imlib.model;

import java.util.ArrayList;
import java.util.List;

public class Discussion {
    private final String id;
    private final ArrayList<String> memberIdList;

    public Discussion(String id, List<String> memberIdList) {
        this.id = id;
        this.memberIdList = new ArrayList<>(memberIdList);
    }

    public String getId() {
        return id;
    }

    public List<String> getMemberIdList() {
        return memberIdList;
    }
}
