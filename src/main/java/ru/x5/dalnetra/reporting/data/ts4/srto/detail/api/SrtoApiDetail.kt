/*
 * Declares a suspending lookup of a store's detail rows by code, optionally bounded by two dates.
 */
package ru.x5.dalnetra.reporting.data.ts4.srto.detail.api

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.reporting.data.ts4.srto.detail.model.SrtoDetailResponse

interface SrtoApiDetail {

    suspend fun getSrtoDetail(
        sapCode: String,
        dateFrom: LocalDate? = null,
        dateTo: LocalDate? = null
    ): List<SrtoDetailResponse>
}
