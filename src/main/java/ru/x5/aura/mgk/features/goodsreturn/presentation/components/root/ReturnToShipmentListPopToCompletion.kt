package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.DefaultGoodsReturnRootComponent.Config
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.ShipmentListComponent

/**
 * Stack change observer that calls [onComplete] with the shipment list once the pop has succeeded.
 */
internal class ReturnToShipmentListPopToCompletion(
    private val onComplete: ShipmentListComponent.() -> Unit,
    private val shipmentList: ShipmentListComponent,
) : (List<Config>, List<Config>) -> Unit {

    /**
     * Fires only if trimming to the index removed entries; an index at or above the top leaves the
     * size equal.
     */
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        // The pop succeeded if the stack became shorter.
        val isStackChanged = newStack.size < oldStack.size

        if (!isStackChanged)
            return

        // The shipment list passed at construction becomes the receiver.
        onComplete(shipmentList)
    }
}
