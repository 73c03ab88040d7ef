/*
 * Makes the write invalid request dialog's positive button close through closeAfterDialog,
 * matching its negative button.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan

/**
 * Closes the write invalid request dialog.
 */
internal class WriteInvalidRequestDialogPositiveAction(
    private val component: DefaultPriceCheckScanComponent,
) : () -> Unit {

    override fun invoke() {
        component.closeAfterDialog()
    }
}
