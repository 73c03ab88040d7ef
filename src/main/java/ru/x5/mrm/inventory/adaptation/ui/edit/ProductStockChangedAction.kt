/*
 * A callback bound to one product that takes a new stock value, which may be null, and posts
 * ProductCurrentStockChanged with the product's plu and that value as given.
 */
package ru.x5.mrm.inventory.adaptation.ui.edit

import ru.x5.mrm.inventory.adaptation.ui.edit.model.InventoryLocalEditUIEvent
import ru.x5.mrm.inventory.adaptation.ui.edit.model.UiProduct

internal class ProductStockChangedAction(
    private val screen: InventoryLocalEditScreen,
    private val product: UiProduct,
) : (Float?) -> Unit {
    override fun invoke(value: Float?) {
        screen.postEvent(InventoryLocalEditUIEvent.ProductCurrentStockChanged(product.plu, value))
    }
}
