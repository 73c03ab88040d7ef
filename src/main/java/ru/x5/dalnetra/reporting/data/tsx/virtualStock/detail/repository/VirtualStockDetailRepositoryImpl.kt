/*
 * Fetches one page of virtual-stock detail for the current store and returns it as a Result. It
 * takes the store's sapCode from the provider, converts the optional sort to the remote ordering,
 * calls the API with the filter and paging, and maps the response to the domain table model.
 */
package ru.x5.dalnetra.reporting.data.tsx.virtualStock.detail.repository

import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.tsx.virtualStock.detail.api.VirtualStockDetailApi
import ru.x5.dalnetra.reporting.data.tsx.virtualStock.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.data.tsx.virtualStock.detail.mapper.ToRemoteOrdering
import ru.x5.dalnetra.reporting.domain.model.PagingParams
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.model.VirtualStockListTableModel
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.model.VirtualStockSort
import ru.x5.dalnetra.reporting.domain.tsx.virtualStock.detail.repository.VirtualStockDetailRepository
import kotlin.coroutines.cancellation.CancellationException

class VirtualStockDetailRepositoryImpl(
    private val api: VirtualStockDetailApi,
    private val storeProvider: CurrentStoreProvider
) : VirtualStockDetailRepository {

    override suspend fun getTableInfo(
        filter: String?,
        sort: VirtualStockSort?,
        paging: PagingParams
    ): Result<VirtualStockListTableModel> {
        // Read outside the try, so an exception from the provider reaches the caller instead of
        // becoming a failed Result.
        val sapCode = storeProvider.getCurrentSapCode().toString()

        return try {
            // A null sort stays null, so the API is given a null ordering.
            val remoteSort = sort?.let(ToRemoteOrdering)

            val response = api.getVirtualStockDetail(
                sapCode = sapCode,
                ordering = remoteSort,
                filter = filter,
                paging = paging
            )
            Result.success(response.toDomain())
        } catch (exception: CancellationException) {
            // Rethrown so coroutine cancellation is not swallowed by the catch-all below.
            throw exception
        } catch (exception: Throwable) {
            Result.failure(exception)
        }

    }
}
