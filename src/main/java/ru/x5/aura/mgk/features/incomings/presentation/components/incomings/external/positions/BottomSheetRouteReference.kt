/*
 * Adapts the component's bottomSheetRoute method to a plain function type, so any holder of a
 * route callback forwards each Route to that component.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions

import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.bottomsheet.ExternalIncomingsPositionsBSHostComponent

private class BottomSheetRouteReference(
    private val component: DefaultExternalIncomingsPositionsComponent
) : (ExternalIncomingsPositionsBSHostComponent.Route) -> Unit {

    override fun invoke(route: ExternalIncomingsPositionsBSHostComponent.Route) {
        component.bottomSheetRoute(route)
    }
}
