/*
 * Hands the write-forbidden dialog's positive button a callback that closes through
 * closeAfterDialog, as the negative one does.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan

/**
 * Closes the write-forbidden dialog.
 */
internal class WriteForbiddenDialogPositiveAction(
    private val component: DefaultPriceCheckScanComponent,
) : () -> Unit {

    override fun invoke() {
        component.closeAfterDialog()
    }
}
