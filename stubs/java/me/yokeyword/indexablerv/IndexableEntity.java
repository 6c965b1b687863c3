/*
 * Stand-in for IndexableRecyclerView's IndexableEntity (me.yokeyword:indexablerecyclerview), which
 * is not served on Maven Central.
 */
package me.yokeyword.indexablerv;

/**
 * An item of an indexable list: the text it is indexed by, and where its pinyin is put.
 */
public interface IndexableEntity {

    /** The text to index by, e.g. the name. */
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /** Receives the upper-case pinyin of the index text. */
    void setFieldPinyinIndexBy(String pinyin);
}
