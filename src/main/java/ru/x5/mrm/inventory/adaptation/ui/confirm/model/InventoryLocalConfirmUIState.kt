/*
 * Screen snapshot holding the checkable cards to render.
 */
package ru.x5.mrm.inventory.adaptation.ui.confirm.model

import ru.x5.mrm.composeUiComponents.list.ExpandedCheckableCardData

data class InventoryLocalConfirmUIState(
    val data: List<ExpandedCheckableCardData>
)
