/*
 * Loads expiring-product detail pages for the current store and maps each response to the domain
 * model. The first page is requested with the store's SAP code, paging, optional sort and filters;
 * later pages are requested by an absolute URL passed in, with no store, paging or sort added.
 */
package ru.x5.dalnetra.reporting.data.tsx.expiresProducts.detail.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.expiresProducts.detail.api.ExpiresProductsDetailApi
import ru.x5.dalnetra.reporting.data.tsx.expiresProducts.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.data.tsx.expiresProducts.detail.mapper.toRemoteOrdering
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.model.ExpiresProductsDetailModel
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.model.ExpiresProductsSort
import ru.x5.dalnetra.reporting.domain.tsx.expiresProducts.detail.repository.ExpiresProductsDetailRepository

class ExpiresProductsDetailRepositoryImpl(
    val api: ExpiresProductsDetailApi,
    private val store: CurrentStoreProvider,
) : ExpiresProductsDetailRepository {

    override suspend fun getDetail(
        paging: PagingParams,
        sort: ExpiresProductsSort?,
        ui1: String?,
        filter: Int?,
    ): ExpiresProductsDetailModel {
        // The SAP code is read from the provider on every call and sent as a string; a null sort
        // stays null instead of being mapped to a remote ordering.
        val response = api.getDetail(
            store.getCurrentSapCode().toString(),
            paging,
            sort?.toRemoteOrdering(),
            ui1,
            filter,
        )
        return response.toDomain()
    }

    /**
     * The given URL is requested as is, so paging and sort come only from that URL.
     */
    override suspend fun getNext(nextUrl: String): ExpiresProductsDetailModel {
        return api.getDetailByAbsoluteUrl(nextUrl).toDomain()
    }
}
