/*
 * Forwards new-check creation for one equipment id to the repository as a callable use case; it
 * must run in a coroutine and returns nothing.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.usecase

import ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.repository.UnaMigrationEquipmentDetailRepository

class UnaMigrationCreateNewCheckUseCase(
    private val repository: UnaMigrationEquipmentDetailRepository
) {
    suspend operator fun invoke(equipmentId: String) {
        return repository.createNewCheck(equipmentId)
    }
}
