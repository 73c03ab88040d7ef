/*
 * Holds the searched PLU strings and a pallet list, both empty by default.
 */
package ru.x5.mrm.acceptance.ui.searchPallet.model

import ru.x5.mrm.acceptance.ui.components.PalletData

data class SearchPalletUIState(
    val searchPlu: List<String> = emptyList(),
    val pallets: List<PalletData> = emptyList()
)
