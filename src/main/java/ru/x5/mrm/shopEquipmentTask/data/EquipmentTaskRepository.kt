/*
 * Keeps a locally stored equipment task in step with a remote task API and a price-check service.
 * Each mutating call sends a request, reads the task's currently stored items, passes both the
 * response and those items to EquipmentTaskWrapperMapper, and saves the result through updateTask.
 * State changes skip the mapper and write the returned state to both the equipment task table and
 * the general task table. Calls wrapped in withContext run on the IO dispatcher, while getTask and
 * getProductListFromGk run on the caller's context.
 */
package ru.x5.mrm.shopEquipmentTask.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.core.ktx.toDefaultLowerCase
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.database.dao.AttachmentDao
import ru.x5.mrm.database.dao.EquipmentTaskDao
import ru.x5.mrm.database.dao.EquipmentTaskItemDao
import ru.x5.mrm.database.dao.TaskDao
import ru.x5.mrm.gk.GkApi
import ru.x5.mrm.gk.getPriceCheckSuspend

class EquipmentTaskRepository(
    private val gkApi: GkApi,
    private val taskDao: TaskDao,
    private val api: EquipmentTaskApi,
    private val attachmentDao: AttachmentDao,
    private val equipmentTaskDao: EquipmentTaskDao,
    private val equipmentTaskItemDao: EquipmentTaskItemDao
) {
    suspend fun loadTask(taskId: String) = withContext(Dispatchers.IO) {
        val equipmentTaskResponse = api.getTask(id = taskId)
        // Stored items are read after the remote call returns, and the mapper receives them
        // alongside the fresh response.
        val oldEquipmentTaskItemEntities = equipmentTaskItemDao.getItemsByTaskId(taskId)
        val wrapper = EquipmentTaskWrapperMapper(equipmentTaskResponse, oldEquipmentTaskItemEntities)
        updateTask(wrapper = wrapper)
    }

    suspend fun updateItemsFromGk(taskId: String): Unit = withContext(Dispatchers.IO) {
        val items = equipmentTaskItemDao.getItemsByTaskId(taskId)
        // Returning early means no price-check request is made for a task with no stored items.
        if (items.isEmpty()) return@withContext
        val priceCheckResponses = gkApi.getPriceCheckSuspend(items.map { it.plu })
        val updatedItems = items.map { item ->
            val gkItem = priceCheckResponses.firstOrNull { it.article == item.plu }
            item.copy(stock = gkItem?.stock)
        }
        equipmentTaskItemDao.insertItems(updatedItems)
    }

    suspend fun getTask(taskId: String) = equipmentTaskDao.getTask(taskId)

    suspend fun getProductListFromGk(barCodeList: List<String>) =
        gkApi.getPriceCheckSuspend(barCodeList)

    suspend fun updateState(
        taskId: String,
        newState: StateType,
        isForce: Boolean?
    ): Unit = withContext(Dispatchers.IO) {
        // The enum constant's name is sent lower-cased, and the nullable isForce is passed through
        // unchanged.
        val stateResponse = api.changeStateTask(taskId, StateRequestBody(
            state = newState.name.toDefaultLowerCase(),
            isForce = isForce))
        // The state returned by the server, not the requested newState, is what gets stored in
        // both tables.
        equipmentTaskDao.updateState(taskId, stateResponse.newState)
        taskDao.updateStateSuspend(taskId, stateResponse.newState)
    }

    suspend fun updateDtoState(
        taskId: String,
        stateDto: Int
    ) = withContext(Dispatchers.IO) {
        // Only stateDto is set in the request body, and the full task response is saved just as
        // the other mutating calls save theirs.
        val equipmentTaskResponse = api.changeStateDto(
            taskId,
            StateRequestBody(stateDto = stateDto)
        )
        val oldEquipmentTaskItemEntities = equipmentTaskItemDao.getItemsByTaskId(taskId)
        val wrapper = EquipmentTaskWrapperMapper(equipmentTaskResponse, oldEquipmentTaskItemEntities)
        updateTask(wrapper = wrapper)
    }

    suspend fun updateItems(
        taskId: String,
        items: List<ItemRequest>
    ) = withContext(Dispatchers.IO) {
        val equipmentTaskResponse = api.updateItems(taskId, items)
        val oldEquipmentTaskItemEntities = equipmentTaskItemDao.getItemsByTaskId(taskId)
        val wrapper = EquipmentTaskWrapperMapper(equipmentTaskResponse, oldEquipmentTaskItemEntities)
        updateTask(wrapper = wrapper)
    }

    suspend fun updateAttachments(
        taskId: String,
        attachmentsRequests: List<AttachmentRequest>
    ) = withContext(Dispatchers.IO) {
        val equipmentTaskResponse = api.updateAttachments(taskId, attachmentsRequests)
        val oldEquipmentTaskItemEntities = equipmentTaskItemDao.getItemsByTaskId(taskId)
        val wrapper = EquipmentTaskWrapperMapper(equipmentTaskResponse, oldEquipmentTaskItemEntities)
        updateTask(wrapper = wrapper)
    }

    suspend fun deleteAttachments(
        taskId: String,
        urls: List<String>
    ) = withContext(Dispatchers.IO) {
        val equipmentTaskResponse = api.deleteAttachments(taskId, urls)
        val oldEquipmentTaskItemEntities = equipmentTaskItemDao.getItemsByTaskId(taskId)
        val wrapper = EquipmentTaskWrapperMapper(equipmentTaskResponse, oldEquipmentTaskItemEntities)
        updateTask(wrapper = wrapper)
    }

    /**
     * Saves attachments first, then the task's items keyed by the entity id, then the task entity
     * itself. The single attachment wrapper is placed in a one-element list for the DAO call.
     */
    private suspend fun updateTask(wrapper: EquipmentTaskWrapper) {
        attachmentDao.updateAttachmentsSuspend(arrayListOf(wrapper.attachmentEntitiesWrapper))
        equipmentTaskItemDao.update(
            taskId = wrapper.entity.id,
            entities = wrapper.itemEntities
        )
        equipmentTaskDao.update(wrapper.entity)
    }
}
