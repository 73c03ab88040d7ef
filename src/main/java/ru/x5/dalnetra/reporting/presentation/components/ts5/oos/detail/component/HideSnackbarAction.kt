/*
 * Exposes receiver.hideSnackbar() as a no-argument function for use as a callback.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.component

internal class HideSnackbarAction(val receiver: DefaultOosDetailComponent) : () -> Unit {
    override fun invoke() {
        receiver.hideSnackbar()
    }
}
