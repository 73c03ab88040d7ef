/*
 * Binds the write failure dialog's positive button to the component's closeAfterDialog, like its
 * negative button.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan

/**
 * Closes the write failure dialog.
 */
internal class WriteFailedDialogPositiveAction(
    private val component: DefaultPriceCheckScanComponent,
) : () -> Unit {

    override fun invoke() {
        component.closeAfterDialog()
    }
}
