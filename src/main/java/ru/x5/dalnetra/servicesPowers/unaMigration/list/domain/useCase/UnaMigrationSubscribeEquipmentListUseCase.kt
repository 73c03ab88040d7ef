/*
 * Exposes the repository's equipment stream as domain models: each emitted list of rows becomes a
 * list of UnaMigrationEquipment through EquipmentMapper.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.useCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.model.UnaMigrationEquipment
import ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.model.mapper.EquipmentMapper
import ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.repository.UnaMigrationEquipmentListRepository

class UnaMigrationSubscribeEquipmentListUseCase(
    private val repository: UnaMigrationEquipmentListRepository,
) {
    suspend operator fun invoke() : Flow<List<UnaMigrationEquipment>> {
        // The mapping is lazy and runs once per emission, only after the returned flow is
        // collected.
        return repository.subscribeOnEquipmentList().map {EquipmentMapper.invoke(it)}
    }
}
