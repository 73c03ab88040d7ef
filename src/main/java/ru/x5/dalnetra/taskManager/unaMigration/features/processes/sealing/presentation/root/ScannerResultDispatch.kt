/*
 * Delivers a fixed list of scanned barcodes to the root's currently active child, using that
 * child's own intent type: ScanResult for the sealing-actions child, SealScanResult for the
 * create-seal child and ScanFinished for the initial-entry child. The initial-entry child is
 * skipped when the list is empty, while the other two receive even an empty list. An active child
 * of any other type gets nothing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.SealingActionsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create.CreateSealComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry.InitialEntryComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root.UnaMigrationDefaultSealingRootComponent.Config

// After the scanner is popped, forwards the scanned barcodes to whichever child is now active.
class ScannerResultDispatch(
    private val root: UnaMigrationDefaultSealingRootComponent,
    private val barcodes: List<UiBarcode>,
) : (List<Config>, List<Config>) -> Unit {
    /**
     * The receiving child is read from root.stack.value when this runs, not from the two
     * configuration lists passed in, so it is whatever the stack reports as active at that moment.
     */
    override fun invoke(p1: List<Config>, p2: List<Config>) {
        if (p1.size < p2.size) {
        }
        (root.stack.value.active.instance as? UnaMigrationSealingRootComponent.Child.SealingActionsChild)
            ?.component?.postIntent(SealingActionsComponent.Intent.ScanResult(barcodes))
        (root.stack.value.active.instance as? UnaMigrationSealingRootComponent.Child.CreateSealChild)
            ?.component?.postIntent(CreateSealComponent.Intent.SealScanResult(barcodes))
        (root.stack.value.active.instance as? UnaMigrationSealingRootComponent.Child.InitialEntryChild)
            ?.takeIf { barcodes.isNotEmpty() }
            ?.component?.postIntent(InitialEntryComponent.Intent.ScanFinished(barcodes))
    }
}
