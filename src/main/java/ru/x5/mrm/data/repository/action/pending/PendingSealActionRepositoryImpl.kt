/*
 * Implements the pending seal action repository on top of a DAO for pending seal operations. Every
 * read converts DAO entities into data models, and every save converts the data model into an
 * entity first. The DAO is the only state the class holds, and deletion passes the id straight to
 * it.
 */
package ru.x5.mrm.data.repository.action.pending

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.data.repository.action.pending.mapper.DataPendingSealActionToPendingSealActionEntityMapper
import ru.x5.mrm.data.repository.action.pending.mapper.PendingSealActionEntityToDataPendingSealActionMapper
import ru.x5.mrm.data.repository.action.pending.model.DataPendingSealAction
import ru.x5.mrm.database.dao.PendingSealOperationDao

internal class PendingSealActionRepositoryImpl(
    private val pendingSealActionDao: PendingSealOperationDao
) : PendingSealActionRepository {

    override fun getPendingSealActionsFlow(): Flow<List<DataPendingSealAction>> {
        // Each list emitted by the DAO subscription is mapped element by element, so collectors
        // get a fresh list of data models on every emission.
        return pendingSealActionDao.subscribeOnSealOperations().map { list ->
            list.map { PendingSealActionEntityToDataPendingSealActionMapper(it) }
        }
    }

    override suspend fun getPendingSealActions(): List<DataPendingSealAction> {
        return pendingSealActionDao.getSealOperations().map { PendingSealActionEntityToDataPendingSealActionMapper(it) }
    }

    override suspend fun getPendingSealAction(actionId: String): DataPendingSealAction? {
        // When the DAO finds no row it returns null, the mapper is skipped, and null is returned
        // to the caller.
        return pendingSealActionDao.getSealOperationById(actionId)?.let { PendingSealActionEntityToDataPendingSealActionMapper(it) }
    }

    override suspend fun savePendingSealAction(sealAction: DataPendingSealAction) {
        pendingSealActionDao.insertSealOperation(
            DataPendingSealActionToPendingSealActionEntityMapper(sealAction)
        )
    }

    override suspend fun nukePendingSealActionById(sealActionId: String) {
        pendingSealActionDao.nukeSealOperationById(sealActionId)
    }
}
