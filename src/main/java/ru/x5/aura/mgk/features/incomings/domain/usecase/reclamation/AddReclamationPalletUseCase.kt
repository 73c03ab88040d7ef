/*
 * Adds a pallet, given by its number, to a reclamation and returns the list of strings the
 * repository gives back.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class AddReclamationPalletUseCase(
    private val reclamationRepository: ReclamationRepository
) {
    suspend operator fun invoke(
        reclamationId: Long,
        palletNumber: String,
        isAutoAdditionOfItems: Boolean
    ): List<String> {
        // The flag is passed on unchanged, and the repository alone decides its effect.
        return reclamationRepository.addReclamationPallet(
            reclamationId, palletNumber, isAutoAdditionOfItems
        )
    }
}
