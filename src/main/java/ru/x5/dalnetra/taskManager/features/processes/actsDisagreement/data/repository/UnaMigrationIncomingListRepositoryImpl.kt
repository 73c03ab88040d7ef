/*
 * Keeps a local database copy of the incoming list in step with the remote API and exposes it as a
 * stream of domain models, and also creates acts on the server. Flow subscribers read only from
 * the database, so new data reaches them after load writes it. Load fetches by status, maps the
 * response to entities, then rewrites the table.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.aura.common.database.dao.UnaMigrationIncomingDao
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.UnaMigrationIncomingListApi
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.dto.UnaMigrationCreateActRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.mapper.IncomingListEntityMapper
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationIncoming
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationIncomingListRepository

class UnaMigrationIncomingListRepositoryImpl(
    private val dao: UnaMigrationIncomingDao,
    private val api: UnaMigrationIncomingListApi,
) : UnaMigrationIncomingListRepository {

    override fun subscribeOnIncomingList(): Flow<List<UnaMigrationIncoming>> {
        // Each list the DAO emits is converted entry by entry, so subscribers get a fresh domain
        // list on every table change.
        return dao.subscribeOnIncomingList().map { it.map { IncomingListEntityMapper.toDomain(it) } }
    }

    override suspend fun load(statuses: Array<String>) {
        val response = api.getIncomingList(statuses)
        // Fetching and mapping run before the table is cleared, so a failing request or mapping
        // leaves the existing cache untouched.
        val entityList = IncomingListEntityMapper(response)
        // Replace the cached list with the freshly loaded one
        dao.nukeTable()
        dao.insert(entityList)
    }

    override suspend fun createAct(
        invoiceId: Long,
        type: String,
        status: String,
        positionsType: String?,
    ): Long {
        val body = UnaMigrationCreateActRequest(
            invoiceId = invoiceId.toString(),
            type = type,
            positionsType = positionsType,
            status = status,
        )
        val response = api.createAct(body)
        return response.id
    }
}
