package com.garrilix.hualu.address;

import java.util.List;

/**
 * One entry of a cascading pick (province, then city, then district...).
 */
public interface LinkageItem {

    /**
     * Text shown for the entry.
     */
    String getLinkageName();

    /**
     * The entry's code, e.g. an area code.
     */
    String getLinkageId();

    /**
     * Entries of the next level, or null (or empty) when this is the last level.
     */
    List<LinkageItem> getChild();
}
