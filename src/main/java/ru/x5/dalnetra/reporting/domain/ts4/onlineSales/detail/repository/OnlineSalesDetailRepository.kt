/*
 * Declares a suspending fetch of sales detail for a date range whose bounds may be null.
 */
package ru.x5.dalnetra.reporting.domain.ts4.onlineSales.detail.repository

import ru.x5.dalnetra.reporting.domain.ts4.onlineSales.detail.model.OnlineSalesDetailModel

interface OnlineSalesDetailRepository {
    suspend fun getDetail(
        startDt: String?,
        endDt: String?,
    ): OnlineSalesDetailModel
}
