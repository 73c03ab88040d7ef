/*
 * A no-argument click callback bound to one product; each call posts ProductDeleteClick with that
 * product's plu to the screen.
 */
package ru.x5.mrm.inventory.adaptation.ui.edit

import ru.x5.mrm.inventory.adaptation.ui.edit.model.InventoryLocalEditUIEvent
import ru.x5.mrm.inventory.adaptation.ui.edit.model.UiProduct

internal class ProductDeleteClickAction(
    private val screen: InventoryLocalEditScreen,
    private val product: UiProduct,
) : () -> Unit {
    override fun invoke() {
        screen.postEvent(InventoryLocalEditUIEvent.ProductDeleteClick(product.plu))
    }
}
