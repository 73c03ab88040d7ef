/*
 * After a pop, gives the scan-add screen's quantity and isForced result to the marked-product
 * screen when that screen is the active child.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.MarkedProductComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.add.MarkedProductScanAddComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.root.UnaMigrationDefaultAcceptanceRootComponent.Config

private class MarkedProductScanAddPopNavigate(
    private val root: UnaMigrationDefaultAcceptanceRootComponent,
    private val route: MarkedProductScanAddComponent.Route,
) : (List<Config>, List<Config>) -> Unit {

    /**
     * Reads the active child after the pop; if it is not a MarkedProductChild, nothing is posted.
     * route must be a Complete, because the cast is not checked.
     */
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        val isSuccess = (newStack.size < oldStack.size)

        // The result is posted whether or not the pop succeeded
        (root.stack.value.active.instance as? UnaMigrationAcceptanceRootComponent.Child.MarkedProductChild)
            ?.component
            ?.postIntent(MarkedProductComponent.Intent.ScanAddResult((route as MarkedProductScanAddComponent.Route.Complete).quantity, route.isForced))
    }

}
