/*
 * Holds the observable state of one form field for data binding: value, hint, helper text, regex
 * pattern and the valid, warning and error flags. onTextChanged checks new text against the
 * pattern, sets the flags, reports through the abstract onValueChanged and notifies bound views,
 * while each setter updates one property and notifies its binding id.
 */
package app.ui.form;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;

import java.lang.ref.WeakReference;

public  abstract   class BaseFieldModel
extends BaseObservable
{
/**
 * Static, so every instance shares one reference and each constructor replaces it.
 */
public static WeakReference<Context> contextRef;
private boolean validating = false;

public boolean hasError = false;

public boolean hasWarning = false;

public boolean valid = false;

private String value = "";

private String hint = "";

private String helper = "";

/**
 * String.matches needs the whole text to match; the default .*? matches any text, so every
 * non-empty input counts as valid until setPattern is called.
 */
private String pattern = ".*?";

public BaseFieldModel(WeakReference<Context> context) {
  contextRef = context;
}

public boolean isValidating() {
  return this.validating;
}

public abstract void onValueChanged(boolean isValid, String value, String message);

public Boolean matchesPattern(String value) {
  return value.matches(this.pattern);
}

public String getHelper() {
  return this.helper;
}

public boolean isValid() {
  return this.valid;
}

public boolean hasErrorState() {
  return this.hasError;
}

public boolean hasWarningState() {
  return this.hasWarning;
}

public String getValue() {
  return this.value;
}

public String getHint() {
  return this.hint;
}

public void onTextChanged(CharSequence value) {
  boolean isValid;
  if (TextUtils.isEmpty(value)) {
    // Empty or null text counts as valid, but onValueChanged gets "0" rather than the text; the
    // value field is not changed by this method.
    value = "0";
    this.hasWarning = false;
    this.hasError = false;
    this.valid = true;
    isValid = true;
  } else if (!matchesPattern(String.valueOf(value))) {
    // With pattern \d+ and text 12a the match fails, so warning and error go true, valid goes
    // false and "0" is reported.
    value = "0";
    this.hasWarning = true;
    this.hasError = true;
    this.valid = false;
    isValid = false;
  } else {
    this.hasWarning = false;
    this.hasError = false;
    this.valid = true;
    isValid = true;
  }
  onValueChanged(isValid, String.valueOf(value), "");
  // These are the ids setValid, setWarning and setError notify; the id setValue notifies is not
  // sent here.
  notifyPropertyChanged(118);
  notifyPropertyChanged(139);
  notifyPropertyChanged(138);
}


public void setHelper(String helper)
{
  this.helper = helper;
  notifyPropertyChanged(67);
}

public void setPattern(String pattern) {
  this.pattern = pattern;
}

public void setValid(boolean valid) {
  this.valid = valid;
  notifyPropertyChanged(118);
}

public void setError(boolean error) {
  this.hasError = error;
  notifyPropertyChanged(138);
}

public void setWarning(boolean warning) {
  this.hasWarning = warning;
  notifyPropertyChanged(139);
}

public void setValue(String value) {
  this.value = value;
  notifyPropertyChanged(147);
}

public void setValidationState(boolean hasValidationProblems) {
  setWarning(hasValidationProblems);
  setError(hasValidationProblems);
  setValid(!hasValidationProblems);
}

public void setHint(String hint) {
  this.hint = hint;
  notifyPropertyChanged(155);
}
}
