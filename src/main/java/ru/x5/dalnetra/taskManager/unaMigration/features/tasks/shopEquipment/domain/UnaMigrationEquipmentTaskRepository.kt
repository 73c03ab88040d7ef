/*
 * Contract for shop-equipment task data: server calls that change the task and refresh its local
 * copy, a local-only read, and price-check lookups by barcode. It is marked deprecated with an
 * empty message.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTaskProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.GkProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.Item
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.PostScanData
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.SubStateTask

@Deprecated("")
interface UnaMigrationEquipmentTaskRepository {

    /**
     * Fetches the task from the server and stores it locally.
     */
    suspend fun loadTask(taskId: String)

    suspend fun updateState(taskId: String, newState: TaskState, isForce: Boolean?)

    suspend fun updateDtoState(taskId: String, stateDto: Int)

    /**
     * Returns the stored copy; it makes no network call in the implementation.
     */
    suspend fun getTask(taskId: String): EquipmentTask

    suspend fun updateItemStatus(taskId: String, items: List<Item>)

    suspend fun fetchGkProducts(barCodes: List<String>): List<GkProduct>

    /**
     * Works out the item changes from scanned barcodes and looked-up products, sends them, and
     * returns the post-scan result.
     */
    suspend fun updateItems(
        taskId: String,
        barCodes: List<String>,
        gkProductList: List<GkProduct>,
        currentProductList: List<EquipmentTaskProduct>,
        subState: SubStateTask
    ): PostScanData

    suspend fun updateAttachments(taskId: String, photoPaths: List<String>)

    suspend fun deleteAttachments(taskId: String, urls: List<String>)

    /**
     * Refreshes the stock of the task's stored items from price checks.
     */
    suspend fun updateItemsFromGk(taskId: String)
}
