/*
 * Serializable holder for a list of NewsChannelTable entries; the constructor and setter keep the
 * caller's list reference, not a copy.
 */
package com.garrilix.hualu.mycenter;

import java.io.Serializable;
import java.util.List;

public class ChannelBean implements Serializable {
    public List<NewsChannelTable> list;

    public ChannelBean(List<NewsChannelTable> lst) {
        list = lst;
    }

    public List<NewsChannelTable> getList() {
        return list;
    }

    public void setList(List<NewsChannelTable> list) {
        this.list = list;
    }
}
