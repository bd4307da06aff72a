/*
 * Exposes a paged, searchable list of warehouse entries. Each change to query starts a new Pager
 * whose WarehousePagingSource filters by cityId, the typed text and a type id chosen from type.
 * flatMapLatest cancels the previous Pager and any pending delay, so only the latest query loads.
 * cityId and type are read each time a paging source is created, so they should be set before cwf
 * is collected.
 */
package mobi.renvelin.android.ui.screens.shop

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest

import mobi.renvelin.android.model.entities.shop.NpWarehouseTranslation
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel

@OptIn(ExperimentalCoroutinesApi::class)
class ShopChooseWarehouseViewModel : BaseViewModel() {

    /**
     * Null is sent to the paging source as an empty string.
     */
    var cityId: String? = null
    var type: ShopChooseWarehouseFragment.NpType? = null
    val query = MutableStateFlow("")
    val cwf: Flow<PagingData<NpWarehouseTranslation>> = query.flatMapLatest { q ->
        if (q == "") {
            Pager(
                config = PagingConfig(
                    pageSize = PAGE_SIZE,
                    enablePlaceholders = true,
                    initialLoadSize = INITIAL_LOAD_SIZE,
                ),
                pagingSourceFactory = {
                    WarehousePagingSource(
                        cityId = cityId ?: "",
                        title = "",
                        warehouseTypeId = getWarehouseTypeId(type)
                    )
                }
            ).flow
        } else {
            // A newer query arriving within this second cancels this branch, so rapid typing
            // results in a single request.
            delay(1000) //search throttle
            Pager(
                config = PagingConfig(
                    pageSize = PAGE_SIZE,
                    enablePlaceholders = true,
                    initialLoadSize = INITIAL_LOAD_SIZE,
                ),
                pagingSourceFactory = {
                    WarehousePagingSource(
                        cityId = cityId ?: "",
                        title = q,
                        warehouseTypeId = getWarehouseTypeId(type)
                    )
                }
            ).flow
        }
    }

    /**
     * WAREHOUSE maps to two comma-joined ids, and any other value, null included, maps to a single
     * id. Inside the class, the pager calls this member rather than the companion copy.
     */
    private fun getWarehouseTypeId(type: ShopChooseWarehouseFragment.NpType?): String {
        return when (type) {
            ShopChooseWarehouseFragment.NpType.WAREHOUSE -> "841339c7-591a-42e2-8233-7a0a00f0ed6f,9a68df70-0267-42a8-bb5c-37f427e36ee4"
            else -> "f9316480-5f2d-425d-bc2c-ac7cd29decf0"
        }
    }

    companion object {
        const val INITIAL_LOAD_SIZE = 20
        const val PAGE_SIZE = 20

        fun getWarehouseTypeId(type: ShopChooseWarehouseFragment.NpType?): String {
            return when (type) {
                ShopChooseWarehouseFragment.NpType.WAREHOUSE -> "841339c7-591a-42e2-8233-7a0a00f0ed6f,9a68df70-0267-42a8-bb5c-37f427e36ee4"
                else -> "f9316480-5f2d-425d-bc2c-ac7cd29decf0"
            }
        }
    }
}
