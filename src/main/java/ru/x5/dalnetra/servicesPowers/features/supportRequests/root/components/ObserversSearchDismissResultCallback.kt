/*
 * Reads the root component's child stack when invoked, not when it is built, so the result goes to
 * whichever screen is active at that moment. If that screen is not a creation screen, or its
 * component is null, the selected observers are dropped.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.SupportRequestsCreationComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.observers.SupportObserversSearchComponent

// Passes the selected observers to the active creation screen once the sheet is dismissed.
private class ObserversSearchDismissResultCallback(
    private val rootComponent: DefaultSupportRequestsRootComponent,
    private val route: SupportObserversSearchComponent.Route
) : (Any?, Any?) -> Unit {
    /**
     * Both configuration arguments are ignored. Precondition: route must be a Route.Result, or the
     * cast throws ClassCastException.
     */
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) {
        (rootComponent.stack.value.active.instance as? SupportRequestsRootComponent.Child.SupportRequestCreation)?.component?.postIntent(
            SupportRequestsCreationComponent.Intent.ObserversSearchResult(
                (route as SupportObserversSearchComponent.Route.Result).selectedObservers
            )
        )
    }
}
