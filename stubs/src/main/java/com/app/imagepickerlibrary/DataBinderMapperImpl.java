/* Stand-in for the SSImagePicker library (not served here): opens the system camera or picker and hands the picked image back. Called members only. */
package com.app.imagepickerlibrary;

import androidx.databinding.MergedDataBinderMapper;

/** The library's data-binding mapper: the stand-in has no layouts, so it maps none. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
