/*
 * Loads the quickly detail report for the current store and returns it as a Result that holds
 * either the mapped QuicklyDetail or the exception thrown. getQuicklyDetail starts a listing from
 * paging and an optional sort. getNext follows a ready-made next-page URL, so it needs no store
 * code or sort.
 */
package ru.x5.dalnetra.reporting.data.tsx.quickly.detail.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.quickly.detail.api.QuicklyDetailApi
import ru.x5.dalnetra.reporting.data.tsx.quickly.detail.mapper.QuicklyDetailMapper
import ru.x5.dalnetra.reporting.data.tsx.quickly.detail.mapper.QuicklySortMapper
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.model.QuicklyDetail
import ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.model.QuicklySort
import ru.x5.dalnetra.reporting.domain.tsx.quickly.detail.repository.QuicklyDetailRepository

internal class QuicklyDetailRepositoryImpl(
    private val quicklyDetailApi: QuicklyDetailApi,
    private val storeProvider: CurrentStoreProvider,
) : QuicklyDetailRepository {
    override suspend fun getQuicklyDetail(paging: PagingParams, sort: QuicklySort?): Result<QuicklyDetail> =
        runCatching {
            // The store's SAP code is turned into text because the API takes it as a String path
            // value.
            val sapCode = storeProvider.getCurrentSapCode().toString()
            // A null sort stays null, so the API gets no sort key.
            val sortKey = sort?.let { QuicklySortMapper(it) }

            quicklyDetailApi
                .getQuicklyDetail(sapCode, paging, sortKey)
                .let { QuicklyDetailMapper(it) }
        }

    /**
     * The URL is passed unchanged, with no store code, paging or sort added.
     */
    override suspend fun getNext(nextUrl: String): Result<QuicklyDetail> = runCatching {
        quicklyDetailApi
            .getQuicklyByAbsoluteUrl(nextUrl)
            .let { QuicklyDetailMapper(it) }
    }

}
