/*
 * Passes the filter held by a captured route to the home component as a stack-change callback: it
 * ignores the new and old stacks and posts a SetFilter intent built from the route.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root.IncomingsFilterRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home.IncomingsHomeComponent

internal class IncomingsFilterStackObserver(
    private val rootComponent: DefaultIncomingsRootComponent,
    private val route: IncomingsFilterRootComponent.Route
) : (List<DefaultIncomingsRootComponent.Config>, List<DefaultIncomingsRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultIncomingsRootComponent.Config>,
        oldStack: List<DefaultIncomingsRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
        }

        // The route must be BackWithResult or the cast throws ClassCastException. With a null home
        // component the safe call skips the post, and the cast is never evaluated.
        rootComponent.incomingsHomeComponent?.postIntent(
            IncomingsHomeComponent.Intent.SetFilter(
                (route as IncomingsFilterRootComponent.Route.BackWithResult).filter
            )
        )
    }
}
