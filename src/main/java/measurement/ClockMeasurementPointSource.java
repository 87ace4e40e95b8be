/*
 * Builds a measurement point on each call from the clock's current millisecond reading and the
 * next value drawn from the shared device counter.
 */
package measurement;

import device.DeviceCounter;

import app.system.UptimeClock;

public class ClockMeasurementPointSource implements MeasurementPointSource {

    private final UptimeClock clock;

    public ClockMeasurementPointSource(final UptimeClock clock) {
        this.clock = clock;
    }

    @Override
    public MeasurementPoint getMeasurementPoint() {
        return new MeasurementPoint(clock.computeMillis(), DeviceCounter.next());
    }

}
