/*
 * Completion callback for a pop; once navigation finishes, it passes the held barcode to the held
 * configuration's result handler.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode

class ChildLambda5Pop2(
    private val config: DefaultQuantityRootComponent.Config,
    private val barcode: UiBarcode
) : (List<DefaultQuantityRootComponent.Config>, List<DefaultQuantityRootComponent.Config>) -> Unit {
    /**
     * The config must be a Config.Scan, or the cast throws ClassCastException. onResult runs
     * whether or not the stack shrank, because it sits outside the size check.
     */
    override fun invoke(
        newStack: List<DefaultQuantityRootComponent.Config>,
        oldStack: List<DefaultQuantityRootComponent.Config>
    ) {
        if (newStack.size < oldStack.size) {
        }
        (config as DefaultQuantityRootComponent.Config.Scan).onResult(barcode)
    }
}
