/*
 * Declares suspending loads for a sorted page of employee sales and for one employee's items, each
 * returning a Result so failures arrive as values.
 */
package ru.x5.dalnetra.reporting.domain.ts5.promo.detail.repository

import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoDetailModel
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoEmployeeItemModel
import ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model.PromoSort

interface PromoDetailRepository {
    /**
     * Sort may be null, and pageSize is a String passed through unchanged by the page use case.
     */
    suspend fun getPromoPage(sort: PromoSort?, pageSize: String): Result<PromoDetailModel>
    suspend fun getEmployeeDetails(employeeId: String): Result<List<PromoEmployeeItemModel>>

}
