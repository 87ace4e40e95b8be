/*
 * Gives wall-clock-like time that advances with the elapsed realtime clock. The offset between
 * wall time and elapsed time is measured once when the class loads, so later changes to the system
 * clock do not move it.
 */
package app.system;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * Wall-clock time computed from the elapsed realtime clock plus a fixed offset.
 */
public class UptimeClock {

  public static final UptimeClock INSTANCE;
  public static final long BOOT_OFFSET_MILLIS;
  public static final long BOOT_OFFSET_NANOS;
  private static final long BASE_WALL_MILLIS = System.currentTimeMillis();

  static {
    long baseElapsedMillis = SystemClock.elapsedRealtime();
    long baseElapsedNanos = SystemClock.elapsedRealtimeNanos();
    // Example: a wall time of 1,000,000 ms with 40,000 ms elapsed gives an offset of 960,000, so
    // when elapsed reaches 45,000, getMillis returns 1,005,000. The millis and nanos offsets come
    // from separate reads.
    BOOT_OFFSET_MILLIS = BASE_WALL_MILLIS - baseElapsedMillis;
    BOOT_OFFSET_NANOS = TimeUnit.MILLISECONDS.toNanos(BASE_WALL_MILLIS) - baseElapsedNanos;
    INSTANCE = new UptimeClock();
  }

  private final long offsetMillis;
  private final long offsetNanos;

  public UptimeClock() {
    this(BOOT_OFFSET_MILLIS, BOOT_OFFSET_NANOS);
  }

  public UptimeClock(final long offsetMillis, final long offsetNanos) {
    this.offsetMillis = offsetMillis;
    this.offsetNanos = offsetNanos;
  }

  public static long getMillis() {
    return INSTANCE.computeMillis();
  }

  public static long getNanos() {
    return INSTANCE.computeNanos();
  }

  public long computeMillis() {
    return offsetMillis + SystemClock.elapsedRealtime();
  }

  public long computeNanos() {
    return offsetNanos + SystemClock.elapsedRealtimeNanos();
  }
}
