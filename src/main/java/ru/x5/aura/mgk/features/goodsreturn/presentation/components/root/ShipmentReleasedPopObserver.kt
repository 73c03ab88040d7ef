package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.DefaultGoodsReturnRootComponent.Config
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.transportinfo.ShipmentTransportInfoComponent

/**
 * Stack change observer that passes the released shipment result to the position overview
 * once the pop has been applied.
 */
internal class ShipmentReleasedPopObserver(
    private val root: DefaultGoodsReturnRootComponent,
    private val route: ShipmentTransportInfoComponent.Route,
) : (List<Config>, List<Config>) -> Unit {

    /**
     * Runs after the stack change has been applied, and posts whether or not the stack became
     * shorter.
     */
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        // The pop result is computed but not used: the intent is posted in any case.
        val isStackChanged = newStack.size < oldStack.size

        // When the overview component is null, nothing is posted.
        root.shipmentPositionOverviewComponent?.run {
            // Route must be Released; any other route makes this cast throw ClassCastException.
            this.postIntent(
                ShipmentPositionOverviewComponent.Intent.ShipmentReleased(
                    (route as ShipmentTransportInfoComponent.Route.Released).result
                )
            )
        }
    }
}
