/*
 * Lists the defect characteristics the repository allows for a given reclamation.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class GetAvailableDefectCharacteristicsUseCase(
    private val reclamationRepository: ReclamationRepository
) {
    suspend operator fun invoke(reclamationId: Long): List<String> {
        // The result is passed through as it is, and an empty list means none are available.
        return reclamationRepository.getAvailableDefectCharacteristics(reclamationId)
    }
}
