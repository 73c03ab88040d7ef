/*
 * Passes equipment-detail loading and new-check creation straight to the repository, and exposes
 * the repository's detail stream with each emission converted by EquipmentDetailMapper.
 */
package ru.x5.mrm.shopEquipment.detail.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.mrm.shopEquipment.detail.data.EquipmentDetailRepository
import ru.x5.mrm.shopEquipment.detail.domain.detail.EquipmentDetailMapper

class EquipmentDetailInteractor(
    private val equipmentDetailRepository: EquipmentDetailRepository
) {
    suspend fun load(equipmentId: String) {
        equipmentDetailRepository.loadEquipmentDetail(equipmentId)
    }

    suspend fun createNewCheck(equipmentId: String) {
        equipmentDetailRepository.createNewCheck(equipmentId)
    }

    fun subscribeOnEquipmentDetailWithProductsAndControls(equipmentId: String): Flow<EquipmentDetailWithProductsAndControls> {
        // map applies EquipmentDetailMapper as a function to every value the repository emits;
        // nothing is converted until the returned flow is collected.
        return equipmentDetailRepository.subscribeOnEquipmentDetail(equipmentId).map(EquipmentDetailMapper)
    }
}
