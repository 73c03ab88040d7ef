/*
 * Holds the displayed pallet list, which stays null until one is given.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletsList.model

import ru.x5.mrm.actsDisagreement.quantity.palletsList.component.PalletWithPlusData

data class PalletsListUiState(
    val pallets: List<PalletWithPlusData>? = null
)
