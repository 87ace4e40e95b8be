/*
 * A tree node that holds key, value and extra text segments and refers to a Record. The full
 * constructor makes the node's own segment run from the key's start to the extra segment's end.
 * The value segment's text names a record to fetch from a RecordRepository. The parent record is
 * set separately through setParentRecord.
 */
package app.tree;

import ast.Node;
import ast.ReferringNode;
import ast.TextNode;

import repository.RecordRepository;

import text.Segment;

public class Binding extends Node implements TextNode, ReferringNode {
  protected Record   parentRecord;
  protected Segment keyType, valueType, extraType;

  public Binding() {
    super();
    // All three slots start as the empty segment, so getSlots returns no null entries for a node
    // built this way.
    keyType = valueType = extraType = Segment.EMPTY;
  }

  @Override
  public Segment[] getSlots() {
    return new Segment[] { keyType, valueType, extraType };
  }

  public Binding(Segment key, Segment val, Segment ancillary) {
    // The node's segment is key.slice from the key's start to the extra segment's end; for
    // example, a key starting at 10 and an extra segment ending at 25 span 10 to 25.
    super(key.slice(key.getStart(), ancillary.getEnd()));
    keyType = key;
    valueType = val;
    extraType = ancillary;
  }

  public Record getParentRecord() {
    return this.parentRecord;
  }

  public Record lookupRecord(RecordRepository parent) {
    // An empty value segment means no lookup and a null result; otherwise the value's text is the
    // repository key.
    if (this.valueType.isEmpty())
      return null;
    return parent.get(this.valueType.toString());
  }

  public Segment getValueType() {
    return this.valueType;
  }

  public boolean hasParentRecord() {
    return this.parentRecord != null;
  }

  public void setParentRecord(Record parentRecord) {
    this.parentRecord = parentRecord;
  }

  @Override
  public void setValueType(Segment type) {
    this.valueType = type;
  }

}
