/*
 * A stack-change callback that passes the barcode list captured at construction to the scanner
 * configuration's onResult callback.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root.UnaMigrationDefaultPlanogramTaskRootComponent.Config

internal class ScannerPopCallback(
    private val scanner: Config.Scanner,
    private val barcodes: List<GenBarcodeDigest>,
) : Function2<List<Config>, List<Config>, Unit> {

    /**
     * Only the sizes of the two stacks are compared, and onResult always receives the
     * constructor's barcodes.
     */
    override fun invoke(newStack: List<Config>, oldStack: List<Config>) {
        if (newStack.size < oldStack.size) {

        }

        // The result is delivered whether or not the pop succeeded
        scanner.onResult(barcodes)
    }
}
