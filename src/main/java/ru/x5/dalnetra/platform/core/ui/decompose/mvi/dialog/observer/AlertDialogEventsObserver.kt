/*
 * Routes AlertDialogEvent values to the Dialog.Alert's button or dismiss callback. Null callbacks
 * and events of any other type do nothing.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.observer

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog

internal class AlertDialogEventsObserver(
    private val dialog: Dialog.Alert
) : DialogEventsObserver {

    override fun onEvent(dialogEvent: DialogEvent) {
        when (dialogEvent) {
            AlertDialogEvent.BUTTON_CLICK -> dialog.onButtonClicked?.invoke()
            AlertDialogEvent.DISMISSED -> dialog.onDismiss?.invoke()
            else -> Unit
        }
    }
}
