/*
 * Sets the data contract for equipment detail: two suspending commands keyed by equipment id, and
 * a Flow that emits the combined detail, products and controls for that id.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.model.UnaMigrationEquipmentDetailWithProductsAndControls

interface UnaMigrationEquipmentDetailRepository {
    suspend fun loadEquipmentDetail(equipmentId: String)
    suspend fun createNewCheck(equipmentId: String)

    fun subscribeOnEquipmentDetailWithProductsAndControls(equipmentId: String): Flow<UnaMigrationEquipmentDetailWithProductsAndControls>
}
