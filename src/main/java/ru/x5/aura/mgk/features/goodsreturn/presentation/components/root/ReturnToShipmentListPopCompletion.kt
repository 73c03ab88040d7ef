package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.DefaultGoodsReturnRootComponent.Config
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.ShipmentListComponent

/**
 * Stack change observer that calls [onComplete] without a shipment list once the pop has succeeded.
 */
internal class ReturnToShipmentListPopCompletion(
    private val onComplete: ShipmentListComponent?.() -> Unit,
) : (List<Config>, List<Config>) -> Unit {

    /**
     * onComplete runs with a null receiver, so it must cope with no shipment list.
     */
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        // The pop succeeded if the stack became shorter.
        val isStackChanged = newStack.size < oldStack.size

        // An unchanged stack, such as a pop at the root, skips onComplete entirely.
        if (!isStackChanged)
            return

        onComplete(null)
    }
}
