/*
 * Observes a change of the configuration stack, taking the new stack first and the old one second.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

class ChildStackPopObserver :
    (List<DefaultSupportRequestsRootComponent.Config>,
    List<DefaultSupportRequestsRootComponent.Config>
    ) -> Unit {
    override fun invoke(newStack: List<DefaultSupportRequestsRootComponent.Config>, oldStack: List<DefaultSupportRequestsRootComponent.Config>
    ) {
        // A shorter new stack marks a pop, for example [A, B] becoming [A].
        if (newStack.size < oldStack.size) {
            // no action after a pop
        }
    }
}
