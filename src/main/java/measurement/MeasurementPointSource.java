package measurement;

/**
 * A source of measurement points.
 */
public interface MeasurementPointSource {
    /**
     * Single abstract method, so a lambda can serve as a source.
     */
    MeasurementPoint getMeasurementPoint();
}
