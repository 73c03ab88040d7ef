/*
 * Forwards error dialog events to the optional button and dismiss callbacks of the wrapped
 * Dialog.Error.
 */
package ru.x5.una.kmp.core.base.presentation.component.dialog.observer

import ru.x5.una.kmp.core.base.presentation.component.dialog.Dialog

class ErrorDialogEventsObserver(
    private val dialog: Dialog.Error
) : DialogEventsObserver {

    override fun onEvent(dialogEvent: DialogEvent) {
        // Unmatched event types and null callbacks are silently skipped.
        when (dialogEvent) {
            ErrorDialogEvent.BUTTON_CLICK -> dialog.onButtonClicked?.invoke()
            ErrorDialogEvent.DISMISSED -> dialog.onDismiss?.invoke()
        }
    }
}
