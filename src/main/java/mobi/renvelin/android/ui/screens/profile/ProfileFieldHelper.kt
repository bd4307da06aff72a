/*
 * Holds a field's value as LiveData and tracks whether it differs from a baseline. The baseline is
 * json when set and original otherwise. Setting either one posts it as the current value, and
 * changed recomputes on every emission, using the comparator if one is given and equality if not.
 */
package mobi.renvelin.android.ui.screens.profile

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

class ProfileFieldHelper<T>(private val initialValue: T? = null, val comparator: ((T?, T) -> Boolean)? = null) : androidx.lifecycle.MutableLiveData<T>() {
    private var _orig: T? = null
    var original: T?
        get() = _orig
        set(value) {
            _orig = value
            if (value != null) {
                postValue(value)
            }
        }

    val isOnCheck = MutableLiveData(false)

    private var _json: T? = null
    var json: T?
        get() = _json
        set(value) {
            _json = value
            if (value != null) {
                postValue(value)
                // A non-null json marks the field as being checked and makes json the baseline for
                // comparison.
                isOnCheck.postValue(true)
            } else {
                isOnCheck.postValue(false)
            }
        }

    val changed = MediatorLiveData<Boolean>().apply {
        addSource(this@ProfileFieldHelper) {
            this.value = if (json == null) {
                // With original "A" and value "B", changed becomes true.
                !(comparator?.invoke(original, it)
                    ?: (original == it))
            } else {
                !(comparator?.invoke(json, it)
                    ?: (json == it))
            }
        }
    }

    fun reset() {
        isOnCheck.postValue(false)
        // Both baselines are cleared before null is posted, so the later emission is compared
        // against a null original.
        json = null
        original = null
        postValue(null)
    }
}
