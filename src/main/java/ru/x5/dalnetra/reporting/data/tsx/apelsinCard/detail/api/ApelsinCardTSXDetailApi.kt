/*
 * Declares suspending calls that fetch a store's list of months and its detail report, optionally
 * limited by start and end dates.
 */
package ru.x5.dalnetra.reporting.data.tsx.apelsinCard.detail.api

import ru.x5.dalnetra.reporting.data.tsx.apelsinCard.detail.model.ApelsinCardTSXDetailResponse

interface ApelsinCardTSXDetailApi {
    suspend fun getMonths(sapCode: String?): List<String?>?

    suspend fun getDetail(
        sapCode: String?,
        startDt: String?,
        endDt: String?
    ): ApelsinCardTSXDetailResponse
}
