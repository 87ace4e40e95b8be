/*
 * Holds one field's settings, read by Gson from a JSON config: a field name, a title key, a regex
 * string and four flags. Gson fills the private fields by reflection through the @SerializedName
 * keys, so the setters are not needed for parsing. Keys absent from the JSON leave the strings
 * null and the flags false.
 */
package com.lanritro.loyalty.models.config.clientconfig;

import com.google.gson.annotations.SerializedName;

public class FieldsItem {

    /**
     * Each key equals its Java field name, and the annotation keeps the JSON key fixed even if the
     * field is renamed.
     */
    @SerializedName("fieldName")
    private String fieldName;

    @SerializedName("isEditable")
    private boolean isEditable;

    @SerializedName("isExist")
    private boolean isExist;

    @SerializedName("isOptional")
    private boolean isOptional;

    @SerializedName("isShowInEdit")
    private boolean isShowInEdit;

    /**
     * Kept as raw text and not compiled or validated here; null when the key is absent.
     */
    @SerializedName("regexCheck")
    private String regexCheck;

    @SerializedName("titleIdName")
    private String titleIdName;

    public String getFieldName() {
        return fieldName;
    }

    public String getRegexCheck() {
        return regexCheck;
    }

    public String getTitleIdName() {
        return titleIdName;
    }

    public boolean isIsEditable() {
        return isEditable;
    }

    public boolean isIsExist() {
        return isExist;
    }

    public boolean isIsOptional() {
        return isOptional;
    }

    public boolean isIsShowInEdit() {
        return isShowInEdit;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setIsEditable(boolean isEditable) {
        this.isEditable = isEditable;
    }

    public void setIsExist(boolean isExist) {
        this.isExist = isExist;
    }

    public void setIsOptional(boolean isOptional) {
        this.isOptional = isOptional;
    }

    public void setIsShowInEdit(boolean isShowInEdit) {
        this.isShowInEdit = isShowInEdit;
    }

    public void setRegexCheck(String regexCheck) {
        this.regexCheck = regexCheck;
    }

    public void setTitleIdName(String titleIdName) {
        this.titleIdName = titleIdName;
    }

    @Override
    public String toString() {
        // Every value, booleans included, is wrapped in single quotes, and null strings print as
        // null.
        return
                "FieldsItem{" +
                        "titleIdName = '" + titleIdName + '\'' +
                        ",fieldName = '" + fieldName + '\'' +
                        ",isEditable = '" + isEditable + '\'' +
                        ",isShowInEdit = '" + isShowInEdit + '\'' +
                        ",regexCheck = '" + regexCheck + '\'' +
                        ",isOptional = '" + isOptional + '\'' +
                        ",isExist = '" + isExist + '\'' +
                        "}";
    }
}
