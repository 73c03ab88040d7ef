/*
 * Declares a suspend call that loads one store's meat detail list, with paging, an optional date
 * range and an optional ordering.
 */
package ru.x5.dalnetra.reporting.data.tsx.meatTsx.detail.api

import ru.x5.dalnetra.reporting.data.tsx.meatTsx.detail.model.MeatDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

interface MeatDetailApi {
    suspend fun getDetail(
        sapCode: String,
        paging: PagingParams,
        startDt: String?,
        endDt: String?,
        ordering: String?
    ): MeatDetailResponse
}
