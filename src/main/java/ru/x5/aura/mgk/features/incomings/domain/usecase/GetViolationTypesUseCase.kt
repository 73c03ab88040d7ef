/*
 * Loads the full list of violation types from the repository, with no input, filter or mapping.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase

import ru.x5.aura.mgk.features.incomings.domain.model.entity.ViolationType
import ru.x5.aura.mgk.features.incomings.domain.repository.IncomingsRepository

class GetViolationTypesUseCase(
    private val incomingsRepository: IncomingsRepository
) {
    /**
     * Takes no arguments, so every caller gets the same list.
     */
    suspend operator fun invoke(): List<ViolationType> = incomingsRepository.getViolationTypes()
}
