/*
 * Declares suspend calls for store write-off data: a detail list chosen by SAP code with paging
 * and optional ordering, a detail fetch by absolute URL, and a total for one store.
 */
package ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.detail.api

import ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.detail.model.WriteOffDetailResponse
import ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.detail.model.WriteOffTotalResponse
import ru.x5.dalnetra.reporting.domain.model.PagingParams

interface WriteOffApiDetail {
    /**
     * Leaving paging out sends default PagingParams, and a null ordering leaves the sort unset.
     */
    suspend fun getWriteOffDetail(
        sapCode: String,
        paging: PagingParams = PagingParams(),
        ordering: String? = null
    ): WriteOffDetailResponse

    /**
     * Takes a full URL instead of a SAP code but returns the same detail response type.
     */
    suspend fun getWriteOffByAbsoluteUrl(url: String): WriteOffDetailResponse

    suspend fun getWriteOffTotalDetail(
        sapCode: String
    ): WriteOffTotalResponse

}
