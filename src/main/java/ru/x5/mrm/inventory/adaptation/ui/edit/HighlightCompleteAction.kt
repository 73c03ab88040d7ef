/*
 * A no-argument callback that ends a product highlight: it clears the shared highlight id, then
 * posts HighlightComplete to the screen.
 */
package ru.x5.mrm.inventory.adaptation.ui.edit

import androidx.compose.runtime.MutableState

import ru.x5.mrm.inventory.adaptation.ui.edit.model.InventoryLocalEditUIEvent

internal class HighlightCompleteAction(
    private val screen: InventoryLocalEditScreen,
    private val highlightProductId: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        highlightProductId.value = null
        screen.postEvent(InventoryLocalEditUIEvent.HighlightComplete)
    }
}
