/*
 * Suspending component extension that turns a route from the CIS component into a barcode scan on
 * the overview component.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cis.ShipmentPositionCisComponent

internal suspend fun DefaultShipmentPositionOverviewComponent.createCisHandleRoute(route: ShipmentPositionCisComponent.Route) {
    // SwitchToBarcode is the only route matched here; its barcode goes to handleScan.
    when (route) {
        is ShipmentPositionCisComponent.Route.SwitchToBarcode -> handleScan(route.barcode)
    }
}
