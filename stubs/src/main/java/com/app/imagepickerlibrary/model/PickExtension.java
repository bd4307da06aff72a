/* Stand-in for the SSImagePicker library (not served here): opens the system camera or picker and hands the picked image back. Called members only. */
package com.app.imagepickerlibrary.model;

public enum PickExtension {
    ALL("image/*");

    public final String mimeType;

    PickExtension(String mimeType) {
        this.mimeType = mimeType;
    }
}
