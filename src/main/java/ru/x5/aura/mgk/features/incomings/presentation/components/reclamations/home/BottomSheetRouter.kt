/*
 * Adapts the home component into a plain route function, so bottom sheet code can navigate by
 * calling it with a route.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.bottomsheet.ReclamationsHomeBSHostComponent

internal class BottomSheetRouter(private val component: DefaultReclamationsHomeComponent) :
    (ReclamationsHomeBSHostComponent.Route) -> Unit {
    /**
     * Forwards each route unchanged to bottomSheetRoute.
     */
    override fun invoke(route: ReclamationsHomeBSHostComponent.Route) {
        component.bottomSheetRoute(route)
    }
}
