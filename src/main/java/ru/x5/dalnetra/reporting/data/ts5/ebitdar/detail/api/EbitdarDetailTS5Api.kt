/*
 * Declares a suspending request for a store's EBITDAR detail for one year and month.
 */
package ru.x5.dalnetra.reporting.data.ts5.ebitdar.detail.api

import ru.x5.dalnetra.reporting.data.ts5.ebitdar.detail.model.EbitdarDetailTS5Response

interface EbitdarDetailTS5Api {

    suspend fun getEbitdarForecast(
        sapCode: String,
        year: Int,
        month: Int
    ): EbitdarDetailTS5Response
}
