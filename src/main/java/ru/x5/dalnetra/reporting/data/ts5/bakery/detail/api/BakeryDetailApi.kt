/*
 * Contract for fetching a store's bakery detail table, with an optional sort order and page size.
 */
package ru.x5.dalnetra.reporting.data.ts5.bakery.detail.api

import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.model.BakeryTableDetailResponse

interface BakeryDetailApi {

    suspend fun getBakeryDetailTable(
        sapCode: String,
        ordering: String?,
        pageSize: Int?
    ): BakeryTableDetailResponse
}
