package app.diag;

/**
 * Stand-in for the monitoring agent's field type (the agent is not served). FieldReport only
 * stores and prints it.
 */
enum FieldTypes {
}
