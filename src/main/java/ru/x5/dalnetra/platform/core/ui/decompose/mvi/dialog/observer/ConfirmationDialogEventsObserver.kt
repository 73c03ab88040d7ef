/*
 * Maps ConfirmationDialogEvent values onto the Dialog.Confirmation's positive, negative or dismiss
 * callback. The else branch ignores events of other dialog kinds, so passing a mismatched event is
 * harmless.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.observer

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog

internal class ConfirmationDialogEventsObserver(
    private val dialog: Dialog.Confirmation
) : DialogEventsObserver {

    override fun onEvent(dialogEvent: DialogEvent) {
        when (dialogEvent) {
            ConfirmationDialogEvent.POSITIVE_BUTTON_CLICK -> dialog.onPositiveButtonClicked?.invoke()
            ConfirmationDialogEvent.NEGATIVE_BUTTON_CLICK -> dialog.onNegativeButtonClicked?.invoke()
            ConfirmationDialogEvent.DISMISSED -> dialog.onDismiss?.invoke()
            else -> Unit
        }
    }
}
