/*
 * Keeps a local database copy of an old-price task in step with the remote API. load fetches the
 * task, maps the response into one entity plus its product entities, and writes both together on
 * the IO dispatcher. subscribeOnOldPrice streams the stored row as domain models. updateState
 * sends the new state to the server, then stores the server's reply in both the old-price and task
 * tables, while updateExecutor changes only the local row.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

import ru.x5.dalnetra.aura.common.database.dao.OldPriceDao
import ru.x5.dalnetra.aura.common.database.dao.OldPriceProductDao
import ru.x5.dalnetra.aura.common.database.dao.TaskDao
import ru.x5.dalnetra.aura.common.database.entities.wrapper.OldPriceEntityWrapper
import ru.x5.dalnetra.aura.common.database.transaction.DbTransaction
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.api.responce.OldPriceApi
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.api.responce.UpdateStateRequestBody
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.mapper.FullOldPriceMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.data.storage.mapper.ResponseToOldPriceEntityWrapperMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.model.FullOldPrice
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.domain.repository.OldPriceRepository

class OldPriceRepositoryImpl(
    private val api: OldPriceApi,
    private val taskDao: TaskDao,
    val oldPriceDao: OldPriceDao,
    private val dbTransaction: DbTransaction,
    val oldPriceProductDao: OldPriceProductDao,
) : OldPriceRepository {

    override suspend fun load(taskId: String) {
        val mapper = ResponseToOldPriceEntityWrapperMapper()
        // The network call runs on the caller's context; only the database write in
        // addOrUpdateTask switches to Dispatchers.IO.
        val response = api.getOldPrice(taskId)
        mapper.invoke(response).also {
            addOrUpdateTask(taskId, it)
        }
    }

    /**
     * filterNotNull skips emissions while no row exists, so subscribers see nothing until load has
     * stored the task.
     */
    override fun subscribeOnOldPrice(id: String): Flow<FullOldPrice> =
        oldPriceDao.subscribeOnOldPriceById(id).filterNotNull().map { FullOldPriceMapper.invoke(it) }

    override suspend fun updateState(id: String, newState: TaskState, isForce: Boolean?) {
        withContext(Dispatchers.IO) {
            // The enum name is sent lowercased, and isForce is passed through even when null.
            val stateResponse = api.updateTaskState(id, UpdateStateRequestBody(newState.name.lowercase(), isForce))
            // Both tables store the state the server returned, not newState, in case the server
            // chose a different one.
            oldPriceDao.updateState(id, stateResponse.state)
            taskDao.updateStateSuspend(id, stateResponse.state)
        }
    }

    override suspend fun updateExecutor(taskId: String, employeeId: Int) {
        withContext(Dispatchers.IO) {
            // No API call is made here, so the server is not told of the executor change.
            oldPriceDao.updateExecutor(taskId, employeeId)
        }
    }

    private suspend fun addOrUpdateTask(taskId: String, wrapper: OldPriceEntityWrapper): Unit =
        withContext(Dispatchers.IO) {
            // Both writes run inside one dbTransaction block, so the task row and its products are
            // written as one unit.
            dbTransaction.withTransaction {
                oldPriceDao.addOrUpdate(wrapper.entity)
                oldPriceProductDao.addOrUpdate(taskId, wrapper.productEntities)
            }
        }
}
