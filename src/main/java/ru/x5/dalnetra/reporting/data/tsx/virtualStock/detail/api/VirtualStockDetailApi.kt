/*
 * Declares a suspending fetch of a store's virtual stock detail, where ordering, filter and paging
 * are optional and default to none.
 */
package ru.x5.dalnetra.reporting.data.tsx.virtualStock.detail.api

import ru.x5.dalnetra.reporting.data.tsx.virtualStock.detail.model.VirtualStockDetailResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

interface VirtualStockDetailApi {

    suspend fun getVirtualStockDetail(
        sapCode: String,
        ordering: String? = null,
        filter: String? = null,
        paging: PagingParams = PagingParams()
    ): VirtualStockDetailResponse
}
