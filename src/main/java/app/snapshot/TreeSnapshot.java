/*
 * Copies a logback throwable proxy tree into a Serializable object that implements the same
 * interface. copyOf recurses through the cause chain and through every suppressed entry, so each
 * non-null node of the result is a TreeSnapshot built the same way. The getters hand back the
 * stored fields as they are.
 */
package app.snapshot;

import java.io.Serializable;
import java.util.Arrays;

import ch.qos.logback.classic.spi.IThrowableProxy;
import ch.qos.logback.classic.spi.StackTraceElementProxy;

public class TreeSnapshot
  implements IThrowableProxy, Serializable
{
  private String name;
  private String description;
  private int count;
  private StackTraceElementProxy[] attributes;
  private IThrowableProxy parent;
  private IThrowableProxy[] children;

  /**
   * Builds a TreeSnapshot from any IThrowableProxy. A null node gives null, and a null children
   * array stays null rather than becoming empty.
   */
  public static TreeSnapshot copyOf(IThrowableProxy snode)
  {
    if (snode == null)
      return null;

    TreeSnapshot tsnapshot = new TreeSnapshot();

    tsnapshot.name = snode.getClassName();
    tsnapshot.description = snode.getMessage();
    tsnapshot.count = snode.getCommonFrames();
    // The array from getStackTraceElementProxyArray is stored as returned, with no clone in this method.
    tsnapshot.attributes = snode.getStackTraceElementProxyArray();

    IThrowableProxy node = snode.getCause();
    if (node != null) {
      tsnapshot.parent = copyOf(node);
    }
    IThrowableProxy[] nodes = snode.getSuppressed();
    if (nodes != null) {
      tsnapshot.children = new IThrowableProxy[nodes.length];
      for (int i = 0; i < nodes.length; i++) {
        // A null entry inside the suppressed array stays null here, since copyOf returns null for
        // it.
        tsnapshot.children[i] = copyOf(nodes[i]);
      }
    }

    return tsnapshot;
  }

  public String getMessage()
  {
    return this.description;
  }

  public IThrowableProxy getCause() {
    return this.parent;
  }

  public int getCommonFrames() {
    return this.count;
  }

  public String getClassName() {
    return this.name;
  }

  public IThrowableProxy[] getSuppressed() {
    return this.children;
  }

  /**
   * Hashes only the class name, and equals also requires equal names, so equal snapshots always
   * hash alike, while snapshots differing only in frames or causes share a hash.
   */
  public int hashCode()
  {
    int result = 1;
    result = 31 * result + (this.name == null ? 0 : this.name.hashCode());
    return result;
  }

  /**
   * Compares class name, frame array, suppressed array and cause; message and common-frame count
   * are not compared, so two snapshots differing only in message are equal.
   */
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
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
    // Arrays.equals calls equals on each suppressed entry, so this and the cause check below
    // recurse down both trees.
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

  public StackTraceElementProxy[] getStackTraceElementProxyArray()
  {
    return this.attributes;
  }
}
