/*
 * Holds the immutable state of the pallet addition sheet and derives its button flags from the
 * chosen pallet.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.addition

import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition

internal data class ReclamationPalletAdditionBottomSheetState(
    val documentLabel: String,
    val pallet: ReceiptPosition? = null,
    val errorMessage: String? = null,
) {
    val isCreateEnabled = pallet?.number != null
    
    /**
     * Negated: true when pallet is null or its flag is false or null.
     */
    val isAutoAdditionOfItemsEnable = pallet?.autoAdditionOfItemsAllowed != true
}
