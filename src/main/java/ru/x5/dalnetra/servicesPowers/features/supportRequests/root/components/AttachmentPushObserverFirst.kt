/*
 * Observes a navigation change as a function of the new and old configuration stacks, passed in
 * that order.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

class AttachmentPushObserverFirst :
    (List<DefaultSupportRequestsRootComponent.Config>,
        List<DefaultSupportRequestsRootComponent.Config>) -> Unit {
    override fun invoke(newStack: List<DefaultSupportRequestsRootComponent.Config>,
        oldStack: List<DefaultSupportRequestsRootComponent.Config>
    ) {
        // A larger new stack than old one marks a push.
        if (newStack.size > oldStack.size) {
            // no action after a push
        }
    }
}
