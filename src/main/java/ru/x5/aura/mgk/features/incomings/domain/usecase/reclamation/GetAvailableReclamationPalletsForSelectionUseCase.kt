/*
 * Builds the list of receipt pallets that can still be added to a reclamation: it loads the
 * receipt's candidate pallets, optionally narrowed by barcode, then drops those whose number
 * already appears among the reclamation's pallets.
 */
package ru.x5.aura.mgk.features.incomings.domain.usecase.reclamation

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet

class GetAvailableReclamationPalletsForSelectionUseCase(
    private val getIncomingsPalletsForAdditionInReclamationUseCase: GetIncomingsPalletsForAdditionInReclamationUseCase,
    private val getReclamationPalletsUseCase: GetReclamationPalletsUseCase,
) {

    suspend operator fun invoke(
        receipt: Receipt? = null,
        reclamation: Reclamation? = null,
        barcode: String? = null,
    ): List<ReceiptPosition> {
        // The receipt id wins over the reclamation's incoming id; with neither, no repository call
        // is made and the result is empty.
        val receiptId = receipt?.id ?: reclamation?.incomingId ?: return emptyList()

        val receiptPallets = getIncomingsPalletsForAdditionInReclamationUseCase(
            receiptId = receiptId,
            barcode = barcode,
        )
        val reclamationPalletNumbers = reclamation
            ?.let { getReclamationPalletsUseCase(it.id).map(ReclamationPallet::palletNumber).toSet() }
            ?: emptySet()

        // Matching is by pallet number only, so reclamation pallets numbered A and B remove
        // receipt positions numbered A or B.
        return receiptPallets.filterNot { reclamationPalletNumbers.contains(it.number) }
    }
}
