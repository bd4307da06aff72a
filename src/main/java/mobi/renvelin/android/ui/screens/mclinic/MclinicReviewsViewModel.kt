package mobi.renvelin.android.ui.screens.mclinic

import androidx.lifecycle.MutableLiveData
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.model.entities.ProfileReview
import mobi.renvelin.android.model.response.ProfileReviewResponse
import mobi.renvelin.android.ui.screens.mclinic.base.BaseViewModel

//Используется для загрузки и хранения отзывов о профиле мед. клиники
class MclinicReviewsViewModel : BaseViewModel() {
    var profileId: Int? = null
    /**
     * Starts as an empty list, so observers see no reviews before the first response.
     */
    val reviews = MutableLiveData<List<ProfileReview>?>(listOf())

    /**
     * Проверяет не был ли загружен ранее список отзывов, если нет - то загружает
     */
    fun load(profileId: Int) {
        // Repeated calls with the same id send no request.
        if (this.profileId == null || this.profileId != profileId) {
            loadData(
                ApiV1.getAuthInstance().getProfileReviews(profileId, "user"),
                ::loadDataCallback
            )

            this.profileId = profileId
        }
    }

    private fun loadDataCallback(response: ProfileReviewResponse) {
        // postValue lets the response be delivered from any thread. Null data is stored as null,
        // not as an empty list.
        reviews.postValue(response.data)
    }

}
