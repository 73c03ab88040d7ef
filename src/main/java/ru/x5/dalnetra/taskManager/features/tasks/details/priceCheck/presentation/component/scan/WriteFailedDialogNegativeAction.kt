package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan

/**
 * Closes the write failure dialog from the negative button.
 */
internal class WriteFailedDialogNegativeAction(
    private val component: DefaultPriceCheckScanComponent,
) : () -> Unit {

    /**
     * Same as the positive button; neither button retries the write.
     */
    override fun invoke() {
        component.closeAfterDialog()
    }
}
