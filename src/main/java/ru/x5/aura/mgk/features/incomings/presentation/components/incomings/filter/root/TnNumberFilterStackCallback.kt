/*
 * A stack-change callback that forwards the value chosen on a selector filter screen to the main
 * filter component as an UpdateTnNumber intent.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root

import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main.IncomingsFilterMainComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.common.SelectorFilterComponent

class TnNumberFilterStackCallback(
    private val component: DefaultIncomingsFilterRootComponent,
    private val route: SelectorFilterComponent.Route
) : (List<DefaultIncomingsFilterRootComponent.Config>, List<DefaultIncomingsFilterRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultIncomingsFilterRootComponent.Config>,
        oldStack: List<DefaultIncomingsFilterRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
        }
        // This runs on every stack change, whatever the stack sizes; when filterMainComponent is
        // null, the safe call skips posting.
        component.filterMainComponent?.postIntent(
            IncomingsFilterMainComponent.Intent.UpdateTnNumber(
                (route as SelectorFilterComponent.Route.BackWithResult).selected
            )
        )
    }

}
