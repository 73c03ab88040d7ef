/*
 * No-argument callback that closes the dialog on the scanner component when invoked.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

private class PrintResultHideDialog(
    private val component: DefaultPriceTagsVerificationScannerComponent,
) : () -> Unit {
    override fun invoke() {
        component.hideDialog()
    }
}
