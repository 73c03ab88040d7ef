/*
 * Completion callback that, once a navigation finishes, sends the value chosen on the selector
 * screen to the filter's main component as an order-number update.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root

import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main.IncomingsFilterMainComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.common.SelectorFilterComponent

class OrderNumberFilterResultCallback(
    private val component: DefaultIncomingsFilterRootComponent,
    private val route: SelectorFilterComponent.Route
) : (List<DefaultIncomingsFilterRootComponent.Config>, List<DefaultIncomingsFilterRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultIncomingsFilterRootComponent.Config>,
        oldStack: List<DefaultIncomingsFilterRootComponent.Config>
    ) {
        // The pop success flag is computed but not used.
        newStack.size < oldStack.size
        // Nothing is posted when the root component has no main filter component. The cast throws
        // ClassCastException if the route passed at construction is not BackWithResult.
        component.filterMainComponent?.postIntent(
            IncomingsFilterMainComponent.Intent.UpdateOrderNumber(
                (route as SelectorFilterComponent.Route.BackWithResult).selected
            )
        )
    }
}
