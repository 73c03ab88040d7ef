/*
 * Contract for fetching online-sales detail for one store over an optional date range.
 */
package ru.x5.dalnetra.reporting.data.ts4.onlineSales.detail.api

import ru.x5.dalnetra.reporting.data.ts4.onlineSales.detail.model.OnlineSalesDetailResponse

interface OnlineSalesDetailApi {

    /**
     * Implementations may require sapCode despite its nullable type.
     */
    suspend fun getOnlineSalesDetail(
        sapCode: String?,
        startDt: String?,
        endDt: String?,
    ): OnlineSalesDetailResponse
}
