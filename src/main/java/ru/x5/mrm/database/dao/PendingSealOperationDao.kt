/*
 * Declares storage for pending seal actions keyed by string id. It can insert, fetch one (null
 * when absent), list all, delete by id, and observe the list as a Flow.
 */
package ru.x5.mrm.database.dao

import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.PendingSealActionEntity

interface PendingSealOperationDao {

    suspend fun insertSealOperation(entity: PendingSealActionEntity)

    suspend fun getSealOperationById(id: String): PendingSealActionEntity?

    suspend fun getSealOperations(): List<PendingSealActionEntity>

    suspend fun nukeSealOperationById(id: String)

    fun subscribeOnSealOperations(): Flow<List<PendingSealActionEntity>>
}
