/*
 * Stand-in for IndexableRecyclerView's row entity (me.yokeyword.indexablerv.IndexableEntity), which
 * no registry serves: a row of an IndexableAdapter names the text whose pinyin initial groups it.
 */
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    /** The text (a name) the row is grouped and indexed by. */
    String getFieldIndexBy();
}
