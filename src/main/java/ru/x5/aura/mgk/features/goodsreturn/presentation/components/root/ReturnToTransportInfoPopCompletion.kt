package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.DefaultGoodsReturnRootComponent.Config
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.transportinfo.ShipmentTransportInfoComponent

/**
 * Stack change observer that calls [onComplete] without a transport info component once the pop
 * has succeeded.
 */
internal class ReturnToTransportInfoPopCompletion(
    private val onComplete: ShipmentTransportInfoComponent?.() -> Unit,
) : (List<Config>, List<Config>) -> Unit {

    /**
     * Fires only after a real pop; onComplete receives a null receiver, so it cannot reach the
     * transport info component here.
     */
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        // The pop succeeded if the stack became shorter.
        val isStackChanged = newStack.size < oldStack.size

        if (!isStackChanged)
            return

        onComplete(null)
    }
}
