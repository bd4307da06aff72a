/*
 * Builds a `Material` for previews whose only override is `getName`, returning the fixed "Name".
 */
@file:JvmName("FakeMaterialParameterProviderKt")

package mobi.renvelin.android.ui.nuevo.tools.fake

import mobi.renvelin.android.model.entities.materials.Material

fun provideFakeMaterial(): Material = object : Material() {
    override fun getName(): String {
        return "Name"
    }
}
