/*
 * Reads the pallets of a reclamation from the reclamation repository;
 * GetAvailableReclamationPalletsForSelectionUseCase uses their pallet numbers to exclude pallets
 * already in that reclamation.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class GetReclamationPalletsUseCase(
    private val reclamationRepository: ReclamationRepository,
) {

    suspend operator fun invoke(reclamationId: Long): List<ReclamationPallet> {
        return reclamationRepository.getReclamationPallets(reclamationId)
    }
}
