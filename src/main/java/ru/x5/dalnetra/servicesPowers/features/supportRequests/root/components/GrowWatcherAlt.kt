/*
 * Checks whether a new support-request config stack is longer than the old one.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.root.components

class GrowWatcherAlt : (List<DefaultSupportRequestsRootComponent.Config>, List<DefaultSupportRequestsRootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultSupportRequestsRootComponent.Config>,
        oldStack: List<DefaultSupportRequestsRootComponent.Config>
    ) {
        // A replacement that keeps the size, e.g. 2 against 2, does not pass this test.
        if (newStack.size > oldStack.size) {
        }
    }
}
