/*
 * Wraps the component's handleMarkedPositionScanRoute as a function value, so each Route emitted
 * by the marked-position scan bottom sheet reaches the owning component unchanged.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.marked.ReclamationMarkedPositionScanBottomSheetComponent

internal class BottomSheetMarkedPositionRouteHandler(private val component: DefaultReclamationQuantityPositionsComponent) : (ReclamationMarkedPositionScanBottomSheetComponent.Route) -> Unit {
    override fun invoke(route: ReclamationMarkedPositionScanBottomSheetComponent.Route) {
        component.handleMarkedPositionScanRoute(route)
    }
}
