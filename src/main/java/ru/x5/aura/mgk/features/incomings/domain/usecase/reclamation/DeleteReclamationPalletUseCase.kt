/*
 * Removes one pallet from a reclamation through the repository.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.features.incomings.domain.repository.ReclamationRepository

class DeleteReclamationPalletUseCase(
    private val reclamationRepository: ReclamationRepository
) {
    suspend operator fun invoke(
        reclamationId: Long,
        palletId: Long
    ) {
        // The arguments are positional, so their order must follow the repository method's
        // parameter order.
        reclamationRepository.deleteReclamationPallet(
            reclamationId,
            palletId
        )
    }
}
