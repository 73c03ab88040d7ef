/*
 * Declares suspending calls that fetch promo detail data for one SAP code: a paged, optionally
 * sorted listing and one employee's details.
 */
package ru.x5.dalnetra.reporting.data.ts5.promoTS5.detail.api

import ru.x5.dalnetra.reporting.data.ts5.promoTS5.detail.model.PromoDetailTS5Response
import ru.x5.dalnetra.reporting.data.ts5.promoTS5.detail.model.PromoEmployeeDetailsResponse

interface PromoDetailTS5Api {

    /**
     * sortBy and direction are nullable, so callers may leave sorting unset; pageSize is passed as
     * text.
     */
    suspend fun getPromo(
        pageSize: String,
        sapCode: String,
        sortBy: String?,
        direction: String?
    ): PromoDetailTS5Response

    suspend fun getEmployeeDetails(
        sapCode: String,
        employeeId: String
    ): PromoEmployeeDetailsResponse
}
