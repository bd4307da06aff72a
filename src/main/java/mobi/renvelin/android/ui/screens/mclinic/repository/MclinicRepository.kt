/*
 * Declares a repository class whose load method has an empty body.
 */
package mobi.renvelin.android.ui.screens.mclinic.repository

class MclinicRepository {

    fun load() {

    }
}
