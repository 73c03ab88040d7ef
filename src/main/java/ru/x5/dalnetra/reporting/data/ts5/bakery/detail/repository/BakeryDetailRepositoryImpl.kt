/*
 * Fetches the bakery detail table for the current store through the API, turning an optional sort
 * into the API ordering value and the response into the domain model, and returns the outcome as a
 * Result.
 */
package ru.x5.dalnetra.reporting.data.ts5.bakery.detail.repository

import kotlin.Result
import kotlin.coroutines.cancellation.CancellationException
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.api.BakeryDetailApi
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.sorting.mapper.BakerySortMapper
import ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.model.BakeryTableDetail
import ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.repository.BakeryDetailRepository
import ru.x5.dalnetra.reporting.domain.ts5.bakery.detail.sorting.BakeryDetailSort

class BakeryDetailRepositoryImpl(
    private val api: BakeryDetailApi,
    private val storeProvider: CurrentStoreProvider
) : BakeryDetailRepository {

    override suspend fun getBakeryTableDetail(
        sort: BakeryDetailSort?,
        pageSize: Int?
    ): Result<BakeryTableDetail> {
        // Store lookup failures propagate; only the request and mapping are wrapped in Result
        val sapCode = storeProvider.getCurrentSapCode().toString()
        return runCatching {
            // A null sort gives a null ordering, which is passed to the API as is.
            val ordering = sort?.let(BakerySortMapper)

            val response = api.getBakeryDetailTable(
                sapCode = sapCode,
                ordering = ordering,
                pageSize = pageSize
            )

            // Failures from the call or the mapping become a failed Result, except cancellation,
            // which is rethrown so coroutine cancellation still propagates.
            response.toDomain()
        }.onFailure { if (it is CancellationException) throw it }
    }
}
