/*
 * Loads the reclamations matching a filter from the reclamation repository and returns the list as
 * the repository gives it; the filter criteria are interpreted by the repository, not here.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationFilter
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class GetReclamationListUseCase(
    private val reclamationRepository: ReclamationRepository,
) {

    suspend operator fun invoke(filter: ReclamationFilter): List<Reclamation> {
        return reclamationRepository.getReclamationList(filter)
    }
}
