/*
 * Loads the 2PI table for the current store's SAP code from the API, maps the response to domain
 * models, and returns any error as a failed Result.
 */
package ru.x5.dalnetra.reporting.data.ts5.twoPI.detail.repository

import kotlin.coroutines.cancellation.CancellationException
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts5.twoPI.detail.api.TwoPiTableApi
import ru.x5.dalnetra.reporting.data.ts5.twoPI.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.domain.ts5.twoPi.detail.model.TwoPiTableModel
import ru.x5.dalnetra.reporting.domain.ts5.twoPi.detail.repository.TwoPiTableRepository

class TwoPiTableRepositoryImpl(
    private val api: TwoPiTableApi,
    private val storeProvider: CurrentStoreProvider
) : TwoPiTableRepository {
    override suspend fun getCategoriesPage(): Result<List<TwoPiTableModel>> {
        val sapCode = storeProvider.getCurrentSapCode()
        return try {
            val result = api.getTwoPiTable(sapCode.toString())
            Result.success(result.toDomain())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
