/*
 * Serializes a RageTapEvent into ampersand-joined key=value pairs, starting with et and adding the
 * na pair only when getName is non-null.
 */
package app.tracking;

import app.device.DeviceUtils;

public class BeaconBuilder
{
  public StringBuilder serialize(RageTapEvent event)
  {
    StringBuilder sb = new StringBuilder();

    sb.append("et").append("=").append(event.getEventType().getProtocolId());

    if (event.getName() != null)
    {
      // The presence check uses getName, but the encoded value comes from getRawName.
      sb.append("&").append("na").append("=")
.append(DeviceUtils.encode(event.getRawName()));
    }

    sb.append("&").append("s0").append("=").append(event.getFlags());

    sb.append("&").append("t0").append("=")
.append(event.getStartTime());

    sb.append("&").append("t1").append("=")
.append(event.getEndTime());

    sb.append("&").append("nt").append("=")
.append(event.getNodeType());

    sb.append("&").append("fw").append("=")
.append(event.isForwarded() ? '1' : '0');

    return sb;
  }
}
