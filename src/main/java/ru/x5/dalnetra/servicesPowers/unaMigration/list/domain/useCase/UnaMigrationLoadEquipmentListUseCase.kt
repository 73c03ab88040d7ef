/*
 * Asks the repository to load the equipment list and suspends until that call returns. This call
 * hands back no list.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.useCase

import ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.repository.UnaMigrationEquipmentListRepository

class UnaMigrationLoadEquipmentListUseCase(
    private val repository: UnaMigrationEquipmentListRepository,
) {
    suspend operator fun invoke() = repository.loadEquipmentList()
}
