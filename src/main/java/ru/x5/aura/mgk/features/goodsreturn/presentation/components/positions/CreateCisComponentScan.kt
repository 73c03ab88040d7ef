/*
 * Forwards the barcode of a barcode-switch route to the positions component's scan handling when
 * invoked.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.cis.GoodsReturnCisComponent

internal class CreateCisComponentScan(
    private val component: DefaultGoodsReturnPositionsComponent,
    private val route: GoodsReturnCisComponent.Route
) : suspend () -> Unit {
    override suspend fun invoke() {
        // The cast throws ClassCastException if the route is any other Route variant.
        component.handleScan((route as GoodsReturnCisComponent.Route.SwitchToBarcode).barcode)
    }
}
