package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan

/**
 * Closes the item-not-in-task dialog from the negative button.
 */
internal class ItemNotInTaskDialogNegativeAction(
    private val component: DefaultPriceCheckScanComponent,
) : () -> Unit {

    /**
     * Same effect as the positive button; both call closeAfterDialog only.
     */
    override fun invoke() {
        component.closeAfterDialog()
    }
}
