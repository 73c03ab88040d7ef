package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan

/**
 * Closes the write-forbidden dialog from the negative button.
 */
internal class WriteForbiddenDialogNegativeAction(
    private val component: DefaultPriceCheckScanComponent,
) : () -> Unit {

    /**
     * Mirrors the positive button; both end only in closeAfterDialog.
     */
    override fun invoke() {
        component.closeAfterDialog()
    }
}
