/*
 * Holds the positions screen's UI state and builds each new version of it. update fills in the
 * pallet number and the mapped position list from a loaded pallet. updatePositionHighlight changes
 * only which position is highlighted. Both methods make a copy, store it in state and return that
 * same object, so the caller always gets the current state.
 */
package ru.x5.mrm.acceptance.positions.ui

import ru.x5.mrm.acceptance.positions.domain.model.PalletPosition
import ru.x5.mrm.acceptance.positions.domain.model.PalletWithPositions
import ru.x5.mrm.acceptance.positions.ui.model.UiPosition
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.palletAcceptance.feature.positions.ui.model.PalletPositionsUIState

class PalletPositionsStateManager(resourceDelegate: ResourceDelegate) :
    BaseStateManager<PalletPositionsUIState>() {
    val productNotFoundGk by resourceDelegate.lazyString(R.string.product_not_found_gk)

    override var state = PalletPositionsUIState(
        palletNumber = null,
        positions = listOf(),
        highlightedPositionId = null
    )

    /**
     * highlightedPositionId is carried over, so a highlight survives a reload. For example, if
     * position A is highlighted and a new list still contains A, A stays highlighted.
     */
    fun update(palletWithPositions: PalletWithPositions) = state.copy(
        palletNumber = palletWithPositions.pallet.number,
        positions = mapToUiPositions(palletWithPositions.positions),
    ).let { state = it; it }

    fun updatePositionHighlight(positionId: String?) = state.copy(
        highlightedPositionId = positionId
    ).let { state = it; it }

    /**
     * The full-size image is dropped here, because a UiPosition carries only the thumbnail.
     */
    private fun mapToUiPositions(positions: List<PalletPosition>): List<UiPosition> {
        return positions.map {
            UiPosition(
                id = it.id,
                name = it.name,
                plu = it.plu,
                unit = it.unit,
                quantity = it.quantity,
                imageThumbnail = it.imageThumbnail,
            )
        }
    }
}
