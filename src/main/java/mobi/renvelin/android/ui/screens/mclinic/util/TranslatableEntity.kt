/*
 * Derives one translation by passing a copy of translations to MLocaleUtils.getTranslation and
 * casting the result unchecked to T.
 */
package mobi.renvelin.android.ui.screens.mclinic.util

import mobi.renvelin.android.model.base.Translatable
import mobi.renvelin.android.utils.MLocaleUtils

interface TranslatableEntity<T : Translatable> {

    val translation: T
        get() = MLocaleUtils.getTranslation(ArrayList(translations)) as T

    val translations: List<T>

}
