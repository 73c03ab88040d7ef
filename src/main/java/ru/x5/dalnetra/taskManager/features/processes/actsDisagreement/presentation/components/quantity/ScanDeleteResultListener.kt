/*
 * Callback for a configuration stack change that takes the new and old stacks. Whatever the size
 * comparison shows, it sends the completed delete-scan result to the root's marking position
 * details component as a ScanResult intent.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.DefaultQuantityRootComponent.Config
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.MarkingPositionDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.scan.delete.MarkingScanDeleteComponent

class ScanDeleteResultListener(
    private val root: DefaultQuantityRootComponent,
    private val route: MarkingScanDeleteComponent.Route,
) : ((List<Config>, List<Config>) -> Unit) by { newStack, oldStack ->
    if (newStack.size < oldStack.size) {

    }
    /**
     * The safe call skips posting when the component is null, and the cast throws
     * ClassCastException unless the route is Complete.
     */
    root.markingPositionDetailsComponent?.postIntent(
        MarkingPositionDetailsComponent.Intent.ScanResult(
            (route as MarkingScanDeleteComponent.Route.Complete).result,
        )
    )
}
