/*
 * No-argument callback that hides the dialog on the given scanner component when invoked.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

private class CloseButtonHideDialog(
    private val component: DefaultPriceTagsVerificationScannerComponent,
) : () -> Unit {
    override fun invoke() {
        component.hideDialog()
    }
}
