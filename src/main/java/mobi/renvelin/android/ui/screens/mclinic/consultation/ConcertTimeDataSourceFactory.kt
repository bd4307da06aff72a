/*
 * Creates a paging source of Medicine items filtered by title. Each create() builds a new
 * MedicineDataSource from the current title, keeps it in latestSource and posts it to
 * sourceLiveData for observers.
 */
package mobi.renvelin.android.ui.screens.mclinic.consultation

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import mobi.renvelin.android.model.entities.Medicine

class ConcertTimeDataSourceFactory : DataSource.Factory<Int, Medicine>() {
    val sourceLiveData = MutableLiveData<MedicineDataSource>()
    var title = ""
    var latestSource: MedicineDataSource? = null

    override fun create(): DataSource<Int, Medicine> {
        val dataSource = MedicineDataSource(title)
        latestSource = dataSource
        sourceLiveData.postValue(dataSource)
        return dataSource
    }
}
