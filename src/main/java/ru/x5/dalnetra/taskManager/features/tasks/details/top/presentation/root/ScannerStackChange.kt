/*
 * Completion callback that delivers the stored barcodes to the Scan config's onResult after
 * navigation finishes.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

@Suppress("TYPE_ALIAS")
class ScannerStackChange(
    private val config: DefaultTopTaskRootComponent.Config.Scan,
    private val barcodes: List<*>,
) : (List<DefaultTopTaskRootComponent.Config>, List<DefaultTopTaskRootComponent.Config>) -> Unit {
    override operator fun invoke(
        newStack: List<DefaultTopTaskRootComponent.Config>,
        oldStack: List<DefaultTopTaskRootComponent.Config>,
    ) {
        if (newStack.size < oldStack.size) {
        }
        // Runs outside the size check, so the barcodes are delivered even when the pop left a
        // one-entry stack unchanged.
        config.onResult(barcodes)
    }
}
