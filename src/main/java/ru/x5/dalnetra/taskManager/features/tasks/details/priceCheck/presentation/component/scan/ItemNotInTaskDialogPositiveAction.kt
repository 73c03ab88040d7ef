/*
 * Routes the dialog's positive button to closeAfterDialog, the same call its negative button
 * makes.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan

/**
 * Closes the item-not-in-task dialog.
 */
internal class ItemNotInTaskDialogPositiveAction(
    private val component: DefaultPriceCheckScanComponent,
) : () -> Unit {

    override fun invoke() {
        component.closeAfterDialog()
    }
}
