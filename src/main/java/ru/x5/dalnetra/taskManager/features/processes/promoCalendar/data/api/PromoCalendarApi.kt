/*
 * Declares the suspending calls that fetch department segments and promotion items for the promo
 * calendar, leaving the HTTP details to an implementation.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.data.api

import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.data.api.response.DepartmentSegmentResponse
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.data.api.response.PromoItemResponse

internal interface PromoCalendarApi {

    suspend fun loadDepartments(): List<DepartmentSegmentResponse>

    /**
     * Every filter is nullable, so callers can leave any of them unset; all filters arrive as text
     * apart from the boolean flag.
     */
    suspend fun getPromotionItems(
        dateFrom: String?,
        dateTo: String?,
        categories: String?,
        typeCodes: String?,
        doesAddItemsWithChildPrice: Boolean?
    ): List<PromoItemResponse>
}
