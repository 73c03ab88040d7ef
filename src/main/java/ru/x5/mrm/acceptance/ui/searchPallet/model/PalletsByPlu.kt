/*
 * Pairs one PLU string with its own list of PalletData entries.
 */
package ru.x5.mrm.acceptance.ui.searchPallet.model

import ru.x5.mrm.acceptance.ui.components.PalletData

data class PalletsByPlu(
    val plu: String,
    val pallets: List<PalletData>
)
