/*
 * Passes a new transport packing unit count for an incoming to the repository.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

/**
 * Обновить количество транспортных упаковок на приемке [incomingId].
 */
class UpdatePackingUnitsCountUseCase(private val repository: IncomingsRepository) {
    suspend operator fun invoke(incomingId: Long, count: Int) {
        // The count is not checked here, so zero or negative values reach the repository as they
        // are.
        repository.updatePackingUnitCount(incomingId, count)
    }
}
