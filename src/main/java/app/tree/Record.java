/*
 * A block node describing a record type. It holds key, sort key, parent and extra segments, plus a
 * depth and a maximum depth. Records order by their sort key segment. A maximum depth of
 * Integer.MAX_VALUE is treated as no limit set. The matches check returns false for every input.
 */
package app.tree;

import message.Message;

import ast.BlockNode;
import ast.NodeRecord;
import ast.TargetNode;

import query.Query;

import text.Segment;

public class Record extends BlockNode implements Comparable, TargetNode {
  protected Segment keyType, sortKey, parentType, extraType;
  private int depth;
  private int maxDepth;

  public Record() {
    super();
    // All segments start empty, depth at 0 and the maximum at Integer.MAX_VALUE, which hasMaxDepth
    // treats as unset.
    keyType = sortKey = parentType = extraType = Segment.EMPTY;
    depth = 0;
    maxDepth = Integer.MAX_VALUE;
  }

  @Override
  public Segment[] getSlots() {
    return new Segment[] { keyType, sortKey, parentType, extraType };
  }

  /**
   * Casts without a type check, so comparing with a non-Record throws ClassCastException.
   */
  public int compareTo(Object o) {
    return compareByKey((Record)o);
  }

  public int compareByKey(Record record) {
    return getSortKey().compareTo(record.getSortKey());
  }

  public Segment getParentType() {
    return this.parentType;
  }

  public int getMaxDepth() {
    return this.maxDepth;
  }

  public int getDepth() {
    return this.depth;
  }

  public Segment getSortKey() {
    return this.sortKey;
  }

  public boolean hasMaxDepth() {
    // For example, after setMaxDepth(3) this returns true, and setMaxDepth(Integer.MAX_VALUE)
    // makes it false again.
    return this.maxDepth < Integer.MAX_VALUE;
  }

  public void setSortKey(Segment key) {
    this.sortKey = key;
  }

  public void setParentType(Segment type) {
    this.parentType = type;
  }

  public void setMaxDepth(int depth) {
    this.maxDepth = depth;
  }

  public void setExtraType(Segment extra) {
    this.extraType = extra;
  }

  public void setDepth(int depth) {
    this.depth = depth;
  }

  public void setKeyType(Segment key) {
    this.keyType = key;
  }

  @Override
  public boolean matches(NodeRecord record, Message message, Query query) {
    // Returns false for any record, message and query.
    return false;
  }

}
