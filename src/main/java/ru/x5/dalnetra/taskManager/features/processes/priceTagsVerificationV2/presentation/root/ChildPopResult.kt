/*
 * Reports the print queue's outcome to the root component after a child is popped. It is a
 * callback that receives the navigation stack after and before a change.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.root

import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.PrintQueueComponent

internal class ChildPopResult(
    private val component: DefaultPriceTagsVerificationV2RootComponent,
    private val route: PrintQueueComponent.Route
) : (List<DefaultPriceTagsVerificationV2RootComponent.Config>, List<DefaultPriceTagsVerificationV2RootComponent.Config>) -> Unit {
    override fun invoke(
        newStack: List<DefaultPriceTagsVerificationV2RootComponent.Config>,
        oldStack: List<DefaultPriceTagsVerificationV2RootComponent.Config>
    ) {
        // A pop leaves the new stack shorter. An equal or longer stack, as after a push, sends
        // nothing.
        val isSuccess = newStack.size < oldStack.size
        if (isSuccess) {
            // The cast throws if the held route is any other Route kind, so a pop needs a Result
            // route here.
            val route = route as PrintQueueComponent.Route.Result
            component.sendPrintQueueResult(route.printedIds, route.deletedIds)
        }
    }
}
