/*
 * Helpers for HTML strings: one turns markup into plain text keeping line breaks, one detects
 * tags.
 */
@file:JvmName("StringKt")

package mobi.renvelin.android.utils

import android.text.Html

fun String.htmlToStringFilter(): String {
    return Html.fromHtml(this.replace("\n", "<br>")).toString().replace("\n\n","\n")
}

fun String.hasHtmlTags(): Boolean {
    return Regex("<(\"[^\"]*\"|'[^']*'|[^'\">])*>").containsMatchIn(this)
}
