/*
 * Keeps trade-point visit plans in memory and in a SharedPreferences cache, sorts them into
 * history and current lists, and builds and submits a visit report. The init block restores cached
 * plans, and loadPlans replaces them from the server, rewrites the cache and refilters.
 * startRequest or startDetails must run before saveVisit, because both set the shared request that
 * saveVisit fills in and sends. saveVisit uploads the main photo if there is a local path, then
 * each commodity's first local photo, then the result, and reloads plans only if all of that
 * succeeds; the first failure stops the sequence and passes its message to the callback.
 */
package mobi.renvelin.android.ui.screens.visiting_pharmacies

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import mobi.renvelin.android.AppLoader
import mobi.renvelin.android.api.ApiV1
import mobi.renvelin.android.api.MCallback
import mobi.renvelin.android.model.request.TradePointControlResultCommodityImageRequest
import mobi.renvelin.android.model.request.TradePointControlResultCommodityRequest
import mobi.renvelin.android.model.request.TradePointVisitRequest
import mobi.renvelin.android.model.response.TradePointControlPlanResponse
import mobi.renvelin.android.model.response.TradePointPlan

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Call

object VisitingPharmaciesManager {

    /**
     * Passed as the only argument to getTradePointControlPlan in loadPlans.
     */
    private const val planListExpand = "tradePointControlCommodities.commodity.translations,tradePoint,tradePointControlResults.tradePointControlResultCommodities.commodity.translations,tradePointControlResults.tradePointControlResultCommodities.tradePointControlCommodityStatus,tradePointControlResults.tradePointControlResultCommodities.tradePointControlResultCommodityImages,tradePointControlCommodities.displayName"

    /**
     * loadPlans assigns a new list here rather than refilling this one, so code that kept the old
     * reference will not see reloaded plans.
     */
    var plans = ArrayList<TradePointPlan>()
    var history = ArrayList<TradePointPlan>()
    var today = ArrayList<TradePointPlan>()

    /**
     * Set by both startRequest and startDetails, together with request.
     */
    var reportSelectedPlan : TradePointPlan? = null
    /**
     * The visit report being built; saveVisit and saveTradePointResult change it in place before
     * it is sent.
     */
    var request : TradePointVisitRequest? = null
    var selectedRequestCommodity : TradePointControlResultCommodityRequest? = null

    // Шейред для сохранения планов в локалсторе
    val shared: SharedPreferences by lazy {
        AppLoader.applicationContext.getSharedPreferences("pref", Context.MODE_PRIVATE)
    }

    /**
     * Both lists are cleared and refilled in place, so holders of these references see the update;
     * one plan can appear in both lists.
     */
    fun filter() {
        history.clear()
        history.addAll(plans.filter {
            it.tradePointControlResults.isNotEmpty()
        })
        today.clear()
        today.addAll(plans.filter {
            // The bounds are compared with epoch seconds and both ends count: with timeFrom 1000
            // and timeTo 2000, a current time of 2000 is still today.
            isCurrentTimeInRange(
                it.timeFrom,
                it.timeTo
            )
        })
    }

    // В историю попадают все планы у которых уже заполнены tradePointControlResults
    // В сегодняшние попадают все планы, в диапазон которых попадает текущее время.

    init {
        // An empty default means there is no cache yet, and the lists stay empty until loadPlans
        // succeeds.
        val trx = shared.getString("plans", "")
        if (!trx.isNullOrEmpty()) {
            val type = object : TypeToken<List<TradePointPlan>>() {}.type
            val obj = Gson().fromJson<List<TradePointPlan>>(trx, type)
            plans.addAll(obj)
        }
        filter()
    }


    // Заполняем заявку товарами из уже сохранённого результата плана
    fun startDetails(plan: TradePointPlan) {
        // Rebuilds the request from the plan's first saved result, matching each saved line to a
        // plan commodity by commodity id.
        reportSelectedPlan = plan
        request = TradePointVisitRequest(
            id = plan.id,
        )
        // Replaces any lines left from an earlier request; if the plan has no results, the request
        // keeps this empty list.
        request?.tradePointControlResultCommodity = arrayListOf()
        plan.tradePointControlResults.firstOrNull()?.tradePointControlResultCommodities?.forEach {
            val findCommodity = plan.tradePointControlCommodities.firstOrNull { item->
                item.commodity?.id == it.commodity?.id
            }
            // An unmatched line is only logged and still added, so it is not required, has qty 0,
            // has tradePointControlCommodityId 0 and takes its name from the commodity's first
            // translation.
            if(findCommodity == null) {
                Log.e("NOT FOUND", "NOT FOUND  ${it.id}")
            }
            val cid = it.commodity
            val ls = it.status?.toLong()
            // An unparsable price becomes null, for example "12,5" rather than "12.5".
            val pr = it.price?.toDoubleOrNull()
            // Repeats the match by commodity id, with a null guard on the saved commodity, to read
            // the planned quantity.
            val qty = plan.tradePointControlCommodities.firstOrNull { item ->
                cid != null && item.commodity.id == cid.id
            }?.qty
            // This always holds one image entry, even when the saved URL is null, unlike the empty
            // list used by startRequest.
            val imgs = arrayListOf(
                TradePointControlResultCommodityImageRequest(
                    url = it.tradePointControlResultCommodityImages?.firstOrNull()?.url
                )
            )

            val trcr = TradePointControlResultCommodityRequest(
                lineStatus = ls,
                commodityId = cid?.id,
                price = pr,
                tradePointControlResultCommodityImages = imgs,
                commodity = cid,
                isRequiredPrice = findCommodity?.priceRequired==1,
                isRequiredStatus = findCommodity?.statusRequired==1,
                qty = qty ?: 0,
                tradePointControlCommodityId = findCommodity?.id ?: 0,
                name = findCommodity?.name ?: cid?.translations?.firstOrNull()?.name
            )
            request?.tradePointControlResultCommodity?.add(trcr)
        }
    }


    // Запускаем начальную заявку с картинкой.
    // Товары заявки берутся из плана
    fun startRequest(imagePath: String, plan: TradePointPlan) {
        // Starts a new report with one blank line (no status, price or images) for each plan
        // commodity.
        reportSelectedPlan = plan
        request = TradePointVisitRequest(
            id = plan.id
        )
        // Only this local path is kept here; saveVisit uploads it and stores the resulting URL.
        request?.tradePointPhotoImagePath = imagePath
        request?.tradePointControlResultCommodity = arrayListOf()
        plan.tradePointControlCommodities.forEach {
            val trcr = TradePointControlResultCommodityRequest(
                lineStatus = null,
                commodityId = it.commodityId,
                price = null,
                tradePointControlResultCommodityImages = arrayListOf(),
                commodity = it.commodity,
                isRequiredPrice = it.priceRequired==1,
                isRequiredStatus = it.statusRequired==1,
                qty = it.qty,
                tradePointControlCommodityId = it.id,
                name = it.name
            )
            request?.tradePointControlResultCommodity?.add(trcr)
        }
    }

    // Перезагружаем все планы с сервера, кэшируем и фильтруем
    fun loadPlans(completed: (() -> Unit)? = null) {
        // Asynchronous. completed runs after success and after failure; a failure leaves plans,
        // the cache and both lists unchanged.
        ApiV1.getAuthInstance()
            .getTradePointControlPlan(planListExpand)
            .enqueue(object : MCallback<TradePointControlPlanResponse>() {
                override fun onSuccess(body: TradePointControlPlanResponse) {
                    plans = body.data ?: arrayListOf()
                    // Plans without commodities are dropped before caching, so they never reach
                    // the cache or either list.
                    plans.removeAll { item-> item.tradePointControlCommodities.isEmpty() }
                    val trxText = Gson().toJson(plans)

                    // Кэшируем в шейред
                    val editor = shared.edit()
                    // Same key that the init block reads; apply writes to disk in the background.
                    editor.putString("plans", trxText)
                    editor.apply()
                    filter()
                    completed?.invoke()
                }

                override fun onFailure(call: Call<TradePointControlPlanResponse>, t: Throwable) {
                    super.onFailure(call, t)
                    completed?.invoke()
                }
            })
    }

    private fun isCurrentTimeInRange(timeFrom: Long, timeTo: Long): Boolean {
        val currentTimestamp = Instant.now().epochSecond
        return currentTimestamp in timeFrom..timeTo
    }

    /**
     * Formats in the device's default time zone, so the month and day depend on where the device
     * is set.
     */
    private fun getMonthAndDayFromTimestamp(timestamp: Long): String {
        val instant = Instant.ofEpochSecond(timestamp)
        val formatter = DateTimeFormatter.ofPattern("MM-dd")
        return instant.atZone(ZoneId.systemDefault()).format(formatter)
    }

    fun saveVisit(lat: Double, lng: Double, completed: ((String?) -> Unit)? = null) {
        // Записываем геолокацию в заявку.
        request?.geoLat = lat
        request?.geoLon = lng

        // The upload and save calls block, so they run in a coroutine. completed can be called
        // from that background thread when a step fails.
        GlobalScope.launch {
            // Upload the main photo
            val mainPhotoPath = request?.tradePointPhotoImagePath ?: ""
            // Without a local path, the URL already on the request is kept and no upload is made.
            val uploadResult = if (mainPhotoPath.isNotEmpty()) onSendPhotoToServer(mainPhotoPath) else Result.success(request?.tradePointPhotoURL)
            if (uploadResult.isSuccess) {
                // The URL can become null if the upload response lists no items.
                request?.tradePointPhotoURL = uploadResult.getOrNull()
            } else {
                completed?.invoke(uploadResult.exceptionOrNull()?.message)
                return@launch
            }

            // Upload each commodity's photo
            request?.tradePointControlResultCommodity?.forEach { commodity ->
                val commodityPhotoPath = commodity.tradePointControlResultCommodityImages?.firstOrNull()?.tradePointPhotoImagePath ?: ""
                // Only the first image of each line is uploaded; on failure, URLs set for earlier
                // lines stay on the request.
                if (commodityPhotoPath.isNotEmpty()) {
                    val commodityUploadResult = onSendPhotoToServer(commodityPhotoPath)
                    if (commodityUploadResult.isSuccess) {
                        commodity.tradePointControlResultCommodityImages?.firstOrNull()?.imageURL = commodityUploadResult.getOrNull()
                    } else {
                        completed?.invoke(commodityUploadResult.exceptionOrNull()?.message)
                        return@launch
                    }
                }
            }

            val result = saveTradePointResult()
            if (result.isSuccess) {
                // Обновляем внутренний кэш планов
                loadPlans {
                    completed?.invoke(null)
                }
            } else {
                completed?.invoke(result.exceptionOrNull()?.message)
            }
        }
    }

    /**
     * Blocking call; any exception, including the one from request!! when no request was started,
     * becomes a failed Result.
     */
    private fun saveTradePointResult(): Result<Unit> {
        Log.e("saveTradePointResult", "saveTradePointResult")

        return try {
            // Пустые списки картинок отправляем как null
            request?.tradePointControlResultCommodity?.forEach { commodity ->
                if (commodity.tradePointControlResultCommodityImages?.isEmpty() == true) {
                    // This change stays on the request, so a repeated save sends null for these
                    // lines too.
                    commodity.tradePointControlResultCommodityImages = null
                }
            }

            val call = ApiV1.getAuthInstanceV2().saveTradePointResult(request!!)
            val response = call.execute()
            // A non-2xx response becomes a failure whose message carries the HTTP code and
            // message.
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                // Обработка неуспешного ответа
                Result.failure(Throwable("Error: ${response.code()} - ${response.message()}"))
            }
        } catch (e: Exception) {
            // Обработка исключений
            Result.failure(e)
        }
    }


    /**
     * Sends the file as a JPEG multipart part named "imageFile[]" and returns the first item in
     * the response, or null if there is none. Errors from a missing file or the network become a
     * failed Result.
     */
    private fun onSendPhotoToServer(filePath: String): Result<String?> {
        return try {
            // Создание RequestBody для файла
            val file = File(filePath)
            val requestFile = file.asRequestBody("image/jpeg".toMediaTypeOrNull())

            // Создание MultipartBody.Part из RequestBody
            val body = MultipartBody.Part.createFormData("imageFile[]", file.name, requestFile)

            // Выполнение запроса на загрузку изображения
            val call = ApiV1.getAuthInstance().uploadImage(body)
            val response = call.execute()

            if (response.isSuccessful) {
                val result = response.body()?.items?.firstOrNull()
                Result.success(result)
            } else {
                Result.failure(Throwable("Error: ${response.code()} - ${response.message()}"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
