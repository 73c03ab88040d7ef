package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan

/**
 * Closes the write invalid request dialog from the negative button.
 */
internal class WriteInvalidRequestDialogNegativeAction(
    private val component: DefaultPriceCheckScanComponent,
) : () -> Unit {

    /**
     * Identical to the positive button; both call closeAfterDialog only.
     */
    override fun invoke() {
        component.closeAfterDialog()
    }
}
