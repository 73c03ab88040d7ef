/*
 * Contract for fetching one store's online sales widget response by SAP code.
 */
package ru.x5.dalnetra.reporting.data.ts4.onlineSales.widget.api

import ru.x5.dalnetra.reporting.data.ts4.onlineSales.widget.model.OnlineSalesResponse

interface OnlineSalesApi {
    suspend fun getResponse(
        sapCode: String,
    ): OnlineSalesResponse
}
