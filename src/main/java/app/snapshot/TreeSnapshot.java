package app.snapshot;

import java.io.Serializable;
import java.util.Arrays;

public class TreeSnapshot
  implements SnapshotNode, Serializable
{
  private String name;
  private String description;
  private int count;
  private Attribute[] attributes;
  private SnapshotNode parent;
  private SnapshotNode[] children;

  /**
   * Builds a TreeSnapshot from any SnapshotNode. A null node gives null, and a null children array
   * stays null rather than becoming empty.
   */
  public static TreeSnapshot copyOf(SnapshotNode snode)
  {
    if (snode == null)
      return null;

    TreeSnapshot tsnapshot = new TreeSnapshot();

    tsnapshot.name = snode.getName();
    tsnapshot.description = snode.getDescription();
    tsnapshot.count = snode.getCount();
    // The array from getAttributes is stored as returned, with no clone in this method.
    tsnapshot.attributes = snode.getAttributes();

    SnapshotNode node = snode.getParent();
    if (node != null) {
      tsnapshot.parent = copyOf(node);
    }
    SnapshotNode[] nodes = snode.getChildren();
    if (nodes != null) {
      tsnapshot.children = new SnapshotNode[nodes.length];
      for (int i = 0; i < nodes.length; i++) {
        tsnapshot.children[i] = copyOf(nodes[i]);
      }
    }

    return tsnapshot;
  }

  public String getDescription()
  {
    return this.description;
  }

  public SnapshotNode getParent() {
    return this.parent;
  }

  public int getCount() {
    return this.count;
  }

  public String getName() {
    return this.name;
  }

  public SnapshotNode[] getChildren() {
    return this.children;
  }

  /**
   * Only name feeds the hash. Since equals also requires equal names, equal snapshots always get
   * equal hashes. Count and description take part in neither.
   */
  public int hashCode()
  {
    int result = 1;
    result = 31 * result + (this.name == null ? 0 : this.name.hashCode());
    return result;
  }

  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    // Exact class match, so a subclass instance never equals a TreeSnapshot.
    if (getClass() != obj.getClass())
      return false;

    TreeSnapshot other = (TreeSnapshot)obj;
    if (this.name == null) {
      if (other.name != null)
        return false;
    }
    else if (!this.name.equals(other.name)) {
      return false;
    }if (!Arrays.equals(this.attributes, other.attributes))
      return false;
    if (!Arrays.equals(this.children, other.children))
      return false;
    if (this.parent == null) {
      if (other.parent != null)
        return false;
    }
    else if (!this.parent.equals(other.parent)) {
      return false;
    }
    return true;
  }

  public Attribute[] getAttributes()
  {
    return this.attributes;
  }
}
