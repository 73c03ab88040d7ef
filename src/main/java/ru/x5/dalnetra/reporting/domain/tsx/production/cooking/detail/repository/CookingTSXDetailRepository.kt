/*
 * Declares the contract that supplies one page of cooking TSX detail, given paging, a start and
 * end date string, a program list and a sort, all but paging nullable.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.repository

import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.model.CookingTSXDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.production.cooking.detail.model.CookingTSXSort

interface CookingTSXDetailRepository {

    /**
     * The use case forwards its parameters here unchanged apart from paging, so any meaning of a
     * null filter is left to the implementation.
     */
    suspend fun getDetail(
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        program: List<String>?,
        sort: CookingTSXSort?
    ): CookingTSXDetailModel
}
