/*
 * Exposes the component's hideSnackbar as a plain no-argument callback that the UI can hold.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan

/**
 * Hides the snackbar.
 */
internal class HideSnackbarAction(
    private val component: DefaultPriceCheckScanComponent,
) : () -> Unit {

    override fun invoke() {
        component.hideSnackbar()
    }
}
