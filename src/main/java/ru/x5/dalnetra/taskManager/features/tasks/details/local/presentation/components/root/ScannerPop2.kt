/*
 * Callback over the new and old configuration stacks that hands the stored barcodes to the Scan
 * config's onResult.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

internal class ScannerPop2(
    private val config: DefaultLocalInventoryRootComponent.Config.Scan,
    private val barcodes: List<Barcode>,
) : Function2<List<DefaultLocalInventoryRootComponent.Config>, List<DefaultLocalInventoryRootComponent.Config>, Unit> {
    override fun invoke(newStack: List<DefaultLocalInventoryRootComponent.Config>, oldStack: List<DefaultLocalInventoryRootComponent.Config>) {
        if (newStack.size < oldStack.size) {
        }
        // This call runs whatever the stack sizes are, because the size comparison above does not
        // gate it.
        config.onResult.invoke(barcodes)
    }
}
