/*
 * Routes alert dialog events to the optional callbacks held by the wrapped Dialog.Alert.
 */
package ru.x5.una.kmp.core.base.presentation.component.dialog.observer

import ru.x5.una.kmp.core.base.presentation.component.dialog.Dialog

class AlertDialogEventsObserver(
    private val dialog: Dialog.Alert
) : DialogEventsObserver {

    override fun onEvent(dialogEvent: DialogEvent) {
        // Events of any other type match no branch and are ignored, and a null callback does
        // nothing.
        when (dialogEvent) {
            AlertDialogEvent.BUTTON_CLICK -> dialog.onButtonClicked?.invoke()
            AlertDialogEvent.DISMISSED -> dialog.onDismiss?.invoke()
        }
    }
}
