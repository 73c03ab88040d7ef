/*
 * Creates a reclamation from its creation data and returns the reclamation the repository builds.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationCreationPart
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class CreateReclamationUseCase(
    private val reclamationRepository: ReclamationRepository
) {

    suspend operator fun invoke(
        creationPart: ReclamationCreationPart
    ): Reclamation {
        // The result comes from the repository, so fields such as the id are set there and not by
        // the caller.
        return reclamationRepository.createReclamation(
            creationPart = creationPart
        )
    }

}
