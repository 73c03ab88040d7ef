/*
 * Delivers a scan to the manual task screen. On each invocation it takes the barcodes captured at
 * construction and posts the first one as a ScanResult intent to the active manual task component.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent

internal class DefaultManualTaskRootComponentScannerResultCallback(
    private val barCodes: List<UiBarcode>,
    private val rootComponent: DefaultManualTaskRootComponent,
) : (
    List<DefaultManualTaskRootComponent.Config>,
    List<DefaultManualTaskRootComponent.Config>
) -> Unit {
    override fun invoke(
        newStack: List<DefaultManualTaskRootComponent.Config>,
        oldStack: List<DefaultManualTaskRootComponent.Config>,
    ) {
        // Only the first barcode is used. An empty list, or no active manual task component, means
        // nothing is posted, and both stack arguments are ignored.
        barCodes.firstOrNull()
            ?.let {
                rootComponent.activeManualTaskComponent()
                    ?.postIntent(ManualTaskComponent.Intent.ScanResult(it))
            }
    }
}
