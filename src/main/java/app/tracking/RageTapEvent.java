/*
 * Immutable event for one rage tap, created only through its nested Builder and serialized by
 * BeaconBuilder through buildPayload. The private constructor passes builder values to BaseEvent,
 * then sets the inherited timestamp, type, flags and reportable fields and its own times, tap
 * count, forwarded flag and name.
 */
package app.tracking;

import app.device.DeviceUtils;
import app.system.BaseEvent;
import app.system.EventType;

import com.dynatrace.android.agent.data.b_2;

public class RageTapEvent
  extends BaseEvent
{
  private final String name;
  private final long startTime;
  private final long endTime;
  private final int nodeType;
  private final boolean forwarded;

  public long getStartTime()
  {
    return this.startTime;
  }

  public boolean isForwarded() { return this.forwarded; }

  public long getEndTime()
  {
    return this.endTime;
  }

  public int getNodeType() {
    return this.nodeType;
  }

  @Override
  public StringBuilder buildPayload()
  {
    // Each call builds a new StringBuilder from the current field values.
    return new BeaconBuilder()
.serialize(this);
  }

  public String getName() {
    return this.name;
  }

  private RageTapEvent(Builder builder) {
    // super receives the untruncated name; only this class's name field goes through truncate.
    super(builder.name, 16, builder.session, builder.kind, builder.forwarded);

    this.timestamp = builder.startTime;
    this.eventType = EventType.RAGE_TAP;
    this.flags = builder.flags;

    this.name = DeviceUtils.truncate(builder.name, 250);
    this.startTime = builder.startTime;
    this.endTime = builder.endTime;
    this.nodeType = builder.nodeType;
    this.reportable = true;
    this.forwarded = builder.forwarded;
  }

  /**
   * Setters return the builder for chaining; any value never set stays at its Java default of
   * null, 0 or false, and each build call makes a new event from the current values.
   */
  public static class Builder
  {
    private String name;
    private long startTime;
    private long endTime;
    private int nodeType;
    private int kind;
    private int flags;
    private b_2 session;
    private boolean forwarded;

    public RageTapEvent build()
    {
      return new RageTapEvent(this);
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setStartTime(long startTime) {
      this.startTime = startTime;
      return this;
    }

    public Builder setForwarded(boolean forwarded) {
      this.forwarded = forwarded;
      return this;
    }

    public Builder setEndTime(long endTime) {
      this.endTime = endTime;
      return this;
    }

    public Builder setNodeType(int nodeType) {
      this.nodeType = nodeType;
      return this;
    }

    public Builder setFlags(int flags) {
      this.flags = flags;
      return this;
    }

    public Builder setKind(int kind) {
      this.kind = kind;
      return this;
    }

    public Builder setSession(b_2 session) {
      this.session = session;
      return this;
    }
  }
}
