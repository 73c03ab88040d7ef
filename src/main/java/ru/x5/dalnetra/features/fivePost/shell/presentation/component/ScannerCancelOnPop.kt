/*
 * Stack-change callback that posts ScanCancelled to the root's shipment component, if one exists,
 * each time it is invoked.
 */
package ru.x5.dalnetra.features.fivePost.shell.presentation.component

import ru.x5.dalnetra.features.fivePost.shipment.presentation.component.UnaMigrationShipmentComponent

class ScannerCancelOnPop(
    private val root: DefaultFivePostRootComponent,
) : (
    List<DefaultFivePostRootComponent.Config>,
    List<DefaultFivePostRootComponent.Config>,
) -> Unit {
    override fun invoke(
        newStack: List<DefaultFivePostRootComponent.Config>,
        oldStack: List<DefaultFivePostRootComponent.Config>,
    ) {
        when {
            // The shrink branch is empty, so the size comparison does not gate the post below.
            newStack.size < oldStack.size -> {
            }
        }

        root.shipmentComponent?.postIntent(UnaMigrationShipmentComponent.Intent.ScanCancelled)
    }
}
