/*
 * Declares the calls a form field view offers for showing validation state and reading or writing
 * its text.
 */
package app.form;

public interface FieldView {

    void showStatus(Boolean isValid, Boolean isModified);

    void showMessage(Boolean isValid, Boolean isModified, String message);

    String getText();

    void setText(String text);
}
