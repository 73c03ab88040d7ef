/*
 * Declares storage for pending seal actions: a live flow and one-shot reads of every stored
 * action, lookup by id, saving, and deletion by id.
 */
package ru.x5.mrm.data.repository.action.pending

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.data.repository.action.pending.model.DataPendingSealAction

interface PendingSealActionRepository {

    //CRUD
    fun getPendingSealActionsFlow(): Flow<List<DataPendingSealAction>>
    suspend fun getPendingSealActions(): List<DataPendingSealAction>
    /**
     * Returns null when no stored action has the given id.
     */
    suspend fun getPendingSealAction(actionId: String): DataPendingSealAction?
    suspend fun savePendingSealAction(sealAction: DataPendingSealAction)
    suspend fun nukePendingSealActionById(sealActionId: String)
}
