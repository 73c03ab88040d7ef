/*
 * Exposes the repository's combined detail, products and controls Flow for one equipment id as a
 * callable use case. Unlike the other two use cases it is not suspending: it hands back the Flow
 * directly, and callers collect it to receive the values.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.model.UnaMigrationEquipmentDetailWithProductsAndControls
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.repository.UnaMigrationEquipmentDetailRepository

class UnaMigrationSubscribeOnEquipmentDetailUseCase(
    private val repository: UnaMigrationEquipmentDetailRepository
) {
    operator fun invoke(equipmentId: String): Flow<UnaMigrationEquipmentDetailWithProductsAndControls> {
        return repository.subscribeOnEquipmentDetailWithProductsAndControls(equipmentId)
    }
}
