/*
 * Gives the verdict failed dialog's positive button a callback that calls closeAfterDialog on the
 * component.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan

/**
 * Closes the verdict failed dialog.
 */
internal class VerdictFailedDialogPositiveAction(
    private val component: DefaultPriceCheckScanComponent,
) : () -> Unit {

    override fun invoke() {
        component.closeAfterDialog()
    }
}
