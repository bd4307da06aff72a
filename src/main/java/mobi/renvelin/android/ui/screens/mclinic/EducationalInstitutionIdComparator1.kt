/*
 * Orders educational institutions by ascending id.
 */
package mobi.renvelin.android.ui.screens.mclinic

import mobi.renvelin.android.model.entities.EducationalInstitution

class EducationalInstitutionIdComparator1<T> : Comparator<EducationalInstitution> {
    /**
     * A null institution or a null id sorts before any set id.
     */
    override fun compare(a: EducationalInstitution?, b: EducationalInstitution?): Int = compareValues(a?.id, b?.id)
}
