/*
 * Routes each confirmation dialog event to the matching optional callback of the wrapped
 * Dialog.Confirmation.
 */
package ru.x5.una.kmp.core.base.presentation.component.dialog.observer

import ru.x5.una.kmp.core.base.presentation.component.dialog.Dialog

class ConfirmationDialogEventsObserver(
    private val dialog: Dialog.Confirmation
) : DialogEventsObserver {

    override fun onEvent(dialogEvent: DialogEvent) {
        // Any other DialogEvent falls through without effect, as does an event whose callback is
        // null.
        when (dialogEvent) {
            ConfirmationDialogEvent.CONFIRM_BUTTON_CLICK -> dialog.onConfirmButtonClicked?.invoke()
            ConfirmationDialogEvent.CANCEL_BUTTON_CLICK -> dialog.onCancelButtonClicked?.invoke()
            ConfirmationDialogEvent.DISMISSED -> dialog.onDismiss?.invoke()
        }
    }
}
