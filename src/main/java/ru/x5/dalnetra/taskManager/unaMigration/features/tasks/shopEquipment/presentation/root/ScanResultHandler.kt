package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root

/**
 * Navigation-completion callback that passes the scanned barcodes to the scanner config's result
 * callback; both stacks are ignored.
 */
internal class ScanResultHandler(
    private val config: UnaMigrationDefaultEquipmentTaskRootComponent.Config.Scanner,
    private val barcodes: List<String>,
) : (List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>, List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>) -> Unit {

    // The result is delivered once navigation completes, whether or not the pop succeeded
    override fun invoke(newStack: List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>, oldStack: List<UnaMigrationDefaultEquipmentTaskRootComponent.Config>) {
        config.onResult(barcodes)
    }
}
