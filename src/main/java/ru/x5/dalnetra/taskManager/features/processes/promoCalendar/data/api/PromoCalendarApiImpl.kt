/*
 * Implements the promo calendar API over Ktor using two separate HTTP clients: departments come
 * through one client and promotion items through the other. Each call issues a GET on a relative
 * path and deserializes the response body into the declared response list type.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.data.api.response.DepartmentSegmentResponse
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.data.api.response.PromoItemResponse

internal class PromoCalendarApiImpl(
    private val auraPrivateHttpClient: HttpClient,
    private val gkPrivateHttpClient: HttpClient
) : PromoCalendarApi {

    /**
     * The trailing slash in the path is kept exactly as written.
     */
    override suspend fun loadDepartments(): List<DepartmentSegmentResponse> =
        auraPrivateHttpClient.get("api/segments/").body()


    override suspend fun getPromotionItems(
        dateFrom: String?,
        dateTo: String?,
        categories: String?,
        typeCodes: String?,
        doesAddItemsWithChildPrice: Boolean?
    ): List<PromoItemResponse> =
        gkPrivateHttpClient.get("api/promotions/items-promotions") {
            // Ktor's parameter skips null values, so any unset filter is left out of the query
            // string entirely rather than sent empty.
            parameter("dateFrom", dateFrom)
            parameter("dateTo", dateTo)
            // The categories argument is sent under the merchandiseGroupIds name.
            parameter("merchandiseGroupIds", categories)
            parameter("typeCodes", typeCodes)
            // A non-null Boolean is sent as its text form, "true" or "false".
            parameter("doesAddItemsWithChildPrice", doesAddItemsWithChildPrice)
        }.body()
}
