/* Stand-in for the SSImagePicker library (not served here): opens the system camera or picker and hands the picked image back. Called members only. */
package com.app.imagepickerlibrary.model;

public enum PickerType {
    CAMERA,
    GALLERY
}
