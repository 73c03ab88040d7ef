/*
 * Loads the defect-rate table for the current store and wraps the outcome in a Result. getTable
 * takes the store's SAP code from the provider, turns the optional domain sort into a remote field
 * and direction, calls the API with the optional filter, and maps the response to domain models.
 */
package ru.x5.dalnetra.reporting.data.ts5.defectRate.detail.repository

import kotlin.coroutines.cancellation.CancellationException
import ru.x5.dalnetra.reporting.data.common.CurrentStoreProvider
import ru.x5.dalnetra.reporting.data.ts5.defectRate.detail.api.DefectRateTableApi
import ru.x5.dalnetra.reporting.data.ts5.defectRate.detail.mapper.toDomain
import ru.x5.dalnetra.reporting.data.ts5.defectRate.detail.mapper.toRemoteSort
import ru.x5.dalnetra.reporting.domain.ts5.defectRate.detail.model.DefectRateItemModel
import ru.x5.dalnetra.reporting.domain.ts5.defectRate.detail.model.DefectRateSort
import ru.x5.dalnetra.reporting.domain.ts5.defectRate.detail.repository.DefectRateTableRepository

internal class DefectRateTableRepositoryImpl(
    private val api: DefectRateTableApi,
    private val storeProvider: CurrentStoreProvider
) : DefectRateTableRepository {

    override suspend fun getTable(
        sort: DefectRateSort?,
        filterParam: String?
    ): Result<List<DefectRateItemModel>> {
        // This runs outside the try, so an error while reading the store code is thrown to the
        // caller rather than returned as a failure.
        val sapCode = storeProvider.getCurrentSapCode().toString()
        return try {
            // A null sort leaves both field and direction null.
            val remoteSort = sort?.toRemoteSort()
            val dto = api.getDefectRateTable(
                sapCode,
                remoteSort?.field,
                remoteSort?.direction,
                filterParam,
            )
            Result.success(dto.toDomain())
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not turned into a failed Result.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
