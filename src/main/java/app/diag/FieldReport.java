/*
 * Holds the shared state of a report about a field, and subclasses supply the status, kind, source
 * name and target name; toString joins these into one line such as "TYPE of Source.FIELD to
 * Target".
 */
package app.diag;

import java.util.List;

abstract class FieldReport {
    FieldTypes fieldType;
    ReportType reportType;
    protected String name;
    String label;
    int index;
    long startTime = -1L;
    long endTime = -1L;
    boolean active = true;
    String description = null;

    FieldReport(FieldTypes fieldType,
                ReportType reportType,
                int index) {
        this.fieldType = fieldType;
        this.reportType = reportType;
        this.index = index;
    }

    abstract String getStatus();

    abstract String getKind();

    abstract String getSourceName();

    abstract String getTargetName();

    protected String simpleNameOf(Object object) {
        // Gives the runtime class's simple name, or NA for null.
        return object != null ? object.getClass().getSimpleName() : "NA";
    }

    public void parseFrom(List<String> keys) {
        // Replaces description on every call, so a list with no match resets it to null.
        this.description = new DescriptionExtractor().extractFirst(keys);
    }

    @Override
    public String toString() {
        return String.format("%s of %s.%s to %s",
                reportType,
                getSourceName(),
                fieldType,
                getTargetName());
    }
}
