/*
 * Exposes equipment to callers: load triggers a repository fetch, while the subscription turns
 * each list the repository emits into domain Equipment objects.
 */
package ru.x5.mrm.shopEquipment.list.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.shopEquipment.list.data.EquipmentListRepository

class EquipmentListInteractor(private val equipmentListRepository: EquipmentListRepository) {
    suspend fun load() {
        equipmentListRepository.loadEquipmentList()
    }

    fun subscribeOnEquipmentList(): Flow<List<Equipment>> {
        return equipmentListRepository.subscribeOnEquipmentList()
            .map { EquipmentMapper.invoke(it) }
    }
}
