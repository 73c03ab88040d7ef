package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.DefaultGoodsReturnRootComponent.Config
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.transportinfo.ShipmentTransportInfoComponent

/**
 * Stack change observer that calls [onComplete] with the transport info component once the pop
 * has succeeded.
 */
class ReturnToTransportInfoPopToCompletion(
    private val onComplete: ShipmentTransportInfoComponent.() -> Unit,
    private val transportInfo: ShipmentTransportInfoComponent,
) : (List<Config>, List<Config>) -> Unit {

    /**
     * A shorter stack means entries above the index were removed; only then does onComplete run on
     * the given transport info component.
     */
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        // The pop succeeded if the stack became shorter.
        val isStackChanged = newStack.size < oldStack.size

        if (!isStackChanged)
            return

        onComplete(transportInfo)
    }
}
