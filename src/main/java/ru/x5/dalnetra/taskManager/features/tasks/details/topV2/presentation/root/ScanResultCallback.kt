/*
 * Completion callback that delivers scanned barcodes to the onResult function carried by the Scan
 * config that requested them.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root

private class ScanResultCallback(
    private val config: DefaultTopTaskV2RootComponent.Config.Scan,
    private val barcodes: List<String>,
) : (
    newStack: List<DefaultTopTaskV2RootComponent.Config>,
    oldStack: List<DefaultTopTaskV2RootComponent.Config>,
) -> Unit {

    override fun invoke(
        newStack: List<DefaultTopTaskV2RootComponent.Config>,
        oldStack: List<DefaultTopTaskV2RootComponent.Config>,
    ) {
        if (newStack.size < oldStack.size) {
        }
        // This runs on every completion, whatever the two stack sizes, and passes the barcode list
        // captured at construction.
        config.onResult(barcodes)
    }
}
