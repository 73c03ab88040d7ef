/*
 * Screen state with optional pallet number, positions list and optional highlighted position id.
 */
package ru.x5.palletAcceptance.feature.positions.ui.model

import ru.x5.mrm.acceptance.positions.ui.model.UiPosition

data class PalletPositionsUIState(
    val palletNumber: String?,
    val positions: List<UiPosition>,
    val highlightedPositionId: String?
)
