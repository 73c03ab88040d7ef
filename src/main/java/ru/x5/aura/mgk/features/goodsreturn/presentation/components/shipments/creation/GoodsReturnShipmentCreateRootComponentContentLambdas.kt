/*
 * Draws the current screen of the shipment-creation flow by checking which kind of child is
 * active: the form child shows its own content, and the recipient-search child shows the supplier
 * search screen.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.creation

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.x5.aura.mgk.features.movementsparticipants.presentation.components.supplier.search.Content as SupplierSearchContent

/**
 * Takes a created Decompose child whose configuration type is left open, so only the child
 * instance decides what is drawn.
 */
private val ChildContent: @Composable (Child.Created<*, out GoodsReturnShipmentCreateRootComponent.Child>) -> Unit = {
    when (val instance = it.instance) {
        is GoodsReturnShipmentCreateRootComponent.Child.Form -> instance.component.Content()
        is GoodsReturnShipmentCreateRootComponent.Child.RecipientSearch -> instance.component.SupplierSearchContent()
    }
}
