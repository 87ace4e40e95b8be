/*
 * Immutable value tying a millisecond timestamp to a sequence number; equality and hashing both
 * use the two fields, so points can serve as map keys or set entries.
 */
package measurement;

/**
 * A measurement point binding a timestamp to its order within measurements.
 */
public class MeasurementPoint {
    private final long timestamp;
    private final int sequenceNumber;

    public MeasurementPoint(final long timestamp, final int sequenceNumber) {
        this.timestamp = timestamp;
        this.sequenceNumber = sequenceNumber;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Exact class comparison keeps a subclass instance from ever equalling a plain point.
        if (o == null || getClass() != o.getClass()) return false;

        MeasurementPoint that = (MeasurementPoint) o;

        if (sequenceNumber != that.sequenceNumber) return false;
        return timestamp == that.timestamp;

    }

    @Override
    public int hashCode() {
        int result = sequenceNumber;
        // Folds the 64-bit timestamp into 32 bits by XOR of its halves, as Long.hashCode does;
        // e.g. timestamp 0x100000001 contributes 0.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "MeasurementPoint{" +
                "sequenceNumber=" + sequenceNumber +
                ", timestamp=" + timestamp +
                '}';
    }
}
