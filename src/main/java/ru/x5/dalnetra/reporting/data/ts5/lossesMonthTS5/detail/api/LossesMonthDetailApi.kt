/*
 * Declares the suspend call that fetches one store's monthly losses detail table, with optional
 * sort field and direction.
 */
package ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.detail.api

import ru.x5.dalnetra.reporting.data.ts5.lossesMonthTS5.detail.model.LossesMonthDetailResponse

interface LossesMonthDetailApi {

    suspend fun getLossesMonthDetail(
        sapCode: String,
        sortBy: String?,
        direction: String?,
    ): LossesMonthDetailResponse
}
