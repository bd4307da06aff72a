/*
 * Only two authentication variants exist: PHARM and DOC.
 */
package mobi.renvelin.android.ui.nuevo.auth

enum class AuthType {
    PHARM, DOC
}
