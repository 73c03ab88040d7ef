/*
 * Adapts a DAO of pending seal operations to the domain repository, turning each stored entity
 * into a DataPendingSealAction on read and back into an entity on write. Reads come as a one-shot
 * list, a single lookup by id, or a flow that re-maps the whole list on every emission. Deletion
 * by id is passed straight to the DAO.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.aura.common.database.dao.PendingSealOperationDao
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.repository.mapper.DataPendingSealActionToPendingSealActionEntityMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.data.repository.mapper.PendingSealActionEntityToDataPendingSealActionMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model.DataPendingSealAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.repository.PendingSealActionRepository

@Deprecated("")
class PendingSealActionRepositoryImpl(
    private val pendingSealActionDao: PendingSealOperationDao,
) : PendingSealActionRepository {

    /**
     * Each list emitted by the DAO subscription is mapped element by element, so collectors get a
     * new domain list on every emission.
     */
    override fun getPendingSealActionsFlow(): Flow<List<DataPendingSealAction>> =
        pendingSealActionDao.subscribeOnSealOperations().map {
            it.map { sealEntity ->
                PendingSealActionEntityToDataPendingSealActionMapper(sealEntity)
            }
        }

    override suspend fun getPendingSealActions(): List<DataPendingSealAction> =
        pendingSealActionDao.getSealOperations().map {
            PendingSealActionEntityToDataPendingSealActionMapper(it)
        }

    /**
     * Returns null when the DAO finds no operation with this id, and the mapper is then skipped.
     */
    override suspend fun getPendingSealAction(actionId: String): DataPendingSealAction? =
        pendingSealActionDao.getSealOperationById(actionId)?.let {
            PendingSealActionEntityToDataPendingSealActionMapper(it)
        }

    override suspend fun savePendingSealAction(sealAction: DataPendingSealAction): Unit =
        pendingSealActionDao.insertSealOperation(
            DataPendingSealActionToPendingSealActionEntityMapper(sealAction)
        )

    override suspend fun nukePendingSealActionById(sealActionId: String) {
        pendingSealActionDao.nukeSealOperationById(sealActionId)
    }

}
