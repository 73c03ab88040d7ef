/*
 * Declares the two store-scoped bakery detail calls: a paged, filterable and sortable detail list,
 * and the program list served from the detail filter endpoint.
 */
package ru.x5.dalnetra.reporting.data.tsx.bakery.detail.api

import ru.x5.dalnetra.reporting.data.tsx.bakery.detail.model.BakeryTSXDetailResponse
import ru.x5.dalnetra.reporting.data.tsx.bakery.detail.model.BakeryTSXProgramResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

interface BakeryTSXDetailApi {
    /**
     * The implementation leaves every null argument out of the request.
     */
    suspend fun getDetail(
        sapCode: String,
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        program: List<String>?,
        ordering: String?
    ): BakeryTSXDetailResponse

    suspend fun getProgram(
        sapCode: String,
    ): BakeryTSXProgramResponse
}
