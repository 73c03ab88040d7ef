/*
 * Declares the single call that loads the daily RTO dashboard for a store SAP code.
 */
package ru.x5.dalnetra.reporting.data.tsx.rtoDaily.widget.api

import ru.x5.dalnetra.reporting.data.tsx.rtoDaily.widget.model.RtoDailyResponse

interface RtoDailyApi {
    suspend fun getRtoDaily(sapCode: String): RtoDailyResponse
}
