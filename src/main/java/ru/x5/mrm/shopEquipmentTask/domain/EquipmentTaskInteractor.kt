/*
 * Domain layer over EquipmentTaskRepository that returns mapped tasks, triggers loading and
 * fetches product lists by barcode through mapper functions.
 */
package ru.x5.mrm.shopEquipmentTask.domain

import ru.x5.mrm.shopEquipmentTask.data.EquipmentTaskRepository

class EquipmentTaskInteractor(
    private val equipmentTaskRepository: EquipmentTaskRepository
) {

    suspend fun getTask(taskId: String): EquipmentTask {
        val result = equipmentTaskRepository.getTask(taskId)
        // Throws NullPointerException if the repository returns no task for this id.
        return EquipmentTaskMapper(result!!)
    }

    suspend fun load(taskId: String) {
        equipmentTaskRepository.loadTask(taskId)
        // Runs only after loadTask returns, so the items update always follows the task load.
        equipmentTaskRepository.updateItemsFromGk(taskId)
    }

    suspend fun fetchGkProducts(barcodes: List<String>): List<GkProduct> {
        val list = equipmentTaskRepository.getProductListFromGk(barcodes)
        return GkProductMapperAndSorter(list)
    }

}
