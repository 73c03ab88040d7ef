/*
 * Keeps a local DAO cache of seal actions in step with the sealing API. Network fetches map each
 * response into an entity paired with its seals, then pass the batch to the DAO's
 * updateSealActions, keyed by the requested action types. Reads come from the DAO, and the entity
 * mapper turns them into domain models. getSealActionsFlow exposes the DAO subscription, and one
 * seal-number lookup falls back to the network when the cache has no match.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.aura.common.database.dao.SealActionDao
import ru.x5.dalnetra.aura.common.database.entities.SealActionWithSeals
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.api.SealingApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.repository.mapper.SealActionDetailsResponseToDataSealActionDetailsMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.repository.mapper.SealActionEntityToDataSealActionMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.repository.mapper.SealActionResponseMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.repository.mapper.SealResponseMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.DataSealAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.DataSealActionDetails
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.repository.SealActionRepository

@Deprecated("")
class SealActionRepositoryImpl(
    private val api: SealingApi,
    private val sealActionDao: SealActionDao
) : SealActionRepository {

    /**
     * Each DAO emission is a whole list, converted element by element, so collectors see only
     * domain models.
     */
    override fun getSealActionsFlow(actionTypes: List<String>): Flow<List<DataSealAction>> {
        return sealActionDao
            .subscribeOnSealActions(actionTypes)
            .map { sealActionsEntities ->
                sealActionsEntities.map { SealActionEntityToDataSealActionMapper(it) }
            }
    }

    override suspend fun fetchSealActions(
        actionTypes: List<String>,
        createdAt: LocalDate?,
        sealNumber: String?,
        accompanyingSheetNumber: String?
    ) = withContext(Dispatchers.IO) {
        // A null date leaves the API date filter null; otherwise the date is formatted with the
        // dashed year-month-day pattern.
        val createDateString = if (createdAt != null) {
            LocalDateTimeFormat.yyyy_MM_dd_dash.format(createdAt)
        } else {
            null
        }

        // The single date string fills two API arguments, so both receive the same value.
        val response = api.fetchSealActions(
            actionTypes,
            sealNumber,
            accompanyingSheetNumber,
            createDateString,
            createDateString
        )
        val sealEntitiesWithSeals = response.map {
            SealActionWithSeals(
                SealActionResponseMapper(it),
                SealResponseMapper(it.seals)
            )
        }
        // The DAO call's result is the last expression of the withContext block, so it becomes
        // this function's return value.
        sealActionDao.updateSealActions(actionTypes, sealEntitiesWithSeals)
    }

    override suspend fun fetchSealActionDetails(
        actionId: String
    ): DataSealActionDetails = withContext(Dispatchers.IO) {
        // Details are not cached; every call goes to the API and maps the response directly.
        SealActionDetailsResponseToDataSealActionDetailsMapper(api.fetchSealActionDetails(actionId))
    }

    override suspend fun findSealActions(
        sealNumbers: List<String>,
        actionTypes: List<String>
    ): List<DataSealAction> {
        // Only the seal numbers filter the local query; actionTypes is used only by the remote
        // fallback.
        val dataSealActions = sealActionDao.findSealActionsBySealNumbers(sealNumbers)
            .map { SealActionEntityToDataSealActionMapper(it) }

        // Any cached match returns without a network call. Otherwise sealNumbers must be
        // non-empty, because first() is sent to the API.
        if (dataSealActions.isNotEmpty()) {
            return dataSealActions
        }

        // Nothing cached locally: load by the first seal number and store the result
        val response = api.fetchSealActions(
            actionTypes,
            sealNumbers.first(),
            null,
            null,
            null
        )
        val sealEntitiesWithSeals = response.map {
            SealActionWithSeals(
                SealActionResponseMapper(it),
                SealResponseMapper(it.seals)
            )
        }
        sealActionDao.updateSealActions(actionTypes, sealEntitiesWithSeals)

        // The result comes from the freshly mapped entities rather than a second DAO read. Unlike
        // the fetch methods, this function does not switch to Dispatchers.IO.
        return sealEntitiesWithSeals.map { SealActionEntityToDataSealActionMapper(it.entity) }
    }

    override suspend fun findSealActions(
        accompanyingSheetNumber: String
    ): List<DataSealAction> {
        // Reads only the local cache, with no network fallback, so an unfetched sheet yields an
        // empty list.
        return sealActionDao.findSealActions(accompanyingSheetNumber)
            .map { SealActionEntityToDataSealActionMapper(it) }
    }
}
