/*
 * Contract for fetching one store's card detail response by code, with optional start and end
 * dates.
 */
package ru.x5.dalnetra.reporting.data.ts5.apelsinCard.detail.api

import ru.x5.dalnetra.reporting.data.ts5.apelsinCard.detail.model.ApelsinCardTS5DetailResponse

interface ApelsinCardTS5DetailApi {
    suspend fun getDetail(
        sapCode: String,
        startDt: String?,
        endDt: String?
    ): ApelsinCardTS5DetailResponse

}
