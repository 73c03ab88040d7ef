/*
 * Runs as the completion callback of a pop. If the distribution center list child is active, it
 * sends that child a PalletPhotosSent intent carrying the photo count from the route given at
 * construction.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList.DCListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.PalletsOverviewComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.root.UnaMigrationDefaultAcceptanceRootComponent.Config

class PalletsOverviewPop2(
    private val component: UnaMigrationDefaultAcceptanceRootComponent,
    private val route: PalletsOverviewComponent.Route,
) : (List<Config>, List<Config>) -> Unit {

    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        // Whether the pop succeeded is not used; the active child is notified either way.
        if (newStack.size < oldStack.size) {
        }
        // Reads the root component's current stack, so the intent reaches whichever child is
        // active when this callback runs.
        val activeChild = component.stack.value.active.instance
        // For any other active child, nothing is sent.
        if (activeChild is UnaMigrationAcceptanceRootComponent.Child.DCListChild) {
            // The route must be BackWithResult, because any other route makes the cast throw
            // ClassCastException.
            activeChild.component.postIntent(
                DCListComponent.Intent.PalletPhotosSent(
                    (route as PalletsOverviewComponent.Route.BackWithResult).sentPhotosCount
                )
            )
        }
    }
}
