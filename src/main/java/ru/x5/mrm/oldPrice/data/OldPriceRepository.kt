/*
 * Keeps local old-price tables in step with the server: load fetches a task, maps it to entities
 * and writes task and products together, while updateState sends a new state and stores the one
 * the server confirms. Callers observe the stored task through a flow, and database work runs on
 * the IO dispatcher.
 */
package ru.x5.mrm.oldPrice.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext
import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.database.dao.OldPriceDao
import ru.x5.mrm.database.dao.OldPriceProductDao
import ru.x5.mrm.database.dao.TaskDao
import ru.x5.mrm.database.db.DbTransaction
import ru.x5.mrm.database.entities.wrapper.OldPriceWithEmployeeEntity

class OldPriceRepository(
    private val api: OldPriceApi,
    private val taskDao: TaskDao,
    private val oldPriceDao: OldPriceDao,
    private val dbTransaction: DbTransaction,
    private val oldPriceProductDao: OldPriceProductDao,
) {

    suspend fun load(taskId: String) {
        val wrapper = ResponseToOldPriceEntityWrapperMapper().invoke(
            api.getOldPrice(taskId)
        )
        addOrUpdateTask(taskId, wrapper)
    }

    /**
     * filterNotNull drops null emissions, so subscribers see nothing until load has stored the
     * task row.
     */
    fun subscribeOnOldPrice(id: String): Flow<OldPriceWithEmployeeEntity> =
        oldPriceDao.subscribeOnOldPriceById(id).filterNotNull()

    suspend fun updateState(id: String, newState: StateType, isForce: Boolean? = null) {
        withContext(Dispatchers.IO) {
            // The enum name is lowercased for the request, and isForce stays null unless the
            // caller passes it.
            val response = api.updateTaskState(
                id, UpdateStateRequestBody(newState.name.toDefaultLowerCase(), isForce)
            )
            // The server-confirmed state is stored in both tables
            oldPriceDao.updateState(id, response.state)
            taskDao.updateStateSuspend(id = id, newState = response.state)
        }
    }

    suspend fun updateExecutor(taskId: String, employeeId: Int) {
        withContext(Dispatchers.IO) {
            // Only the local row changes here, and no server call is made.
            oldPriceDao.updateExecutor(taskId, employeeId)
        }
    }

    private suspend fun addOrUpdateTask(taskId: String, wrapper: OldPriceEntityWrapper) {
        withContext(Dispatchers.IO) {
            // Both upserts share one dbTransaction block, the task entity first and then its
            // products.
            dbTransaction.withTransaction {
                oldPriceDao.addOrUpdate(wrapper.entity)
                oldPriceProductDao.addOrUpdate(taskId, wrapper.productEntities)
            }
        }
    }
}
