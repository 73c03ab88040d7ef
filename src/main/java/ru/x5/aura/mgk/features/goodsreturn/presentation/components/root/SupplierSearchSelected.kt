/*
 * Stack-change callback that forwards a supplier chosen on the supplier search screen to the
 * incoming-shipment link filter as a SupplierSelected intent, reaching that filter through the
 * root component and reading the choice from the route given at construction.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.DefaultGoodsReturnRootComponent.Config
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.linkincoming.filter.ShipmentLinkIncomingFilterComponent
import ru.x5.aura.mgk.features.movementsparticipants.presentation.components.supplier.search.SupplierSearchComponent

internal class SupplierSearchSelected(
    private val root: DefaultGoodsReturnRootComponent,
    private val route: SupplierSearchComponent.Route
) : (newStack: List<Config>, oldStack: List<Config>) -> Unit {

    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        if (newStack.size < oldStack.size) {

        }

        // When the filter component is null, the safe call skips the whole expression, cast
        // included. Otherwise the route must be BackWithResult, or the cast throws a
        // ClassCastException. The intent is posted on every call in which the filter exists.
        root.shipmentLinkIncomingFilterComponent?.postIntent(
            ShipmentLinkIncomingFilterComponent.Intent.SupplierSelected(
                (route as SupplierSearchComponent.Route.BackWithResult).selected
            )
        )
    }
}
