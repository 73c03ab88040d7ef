/*
 * Turns each ActionDialogEvent into the matching callback of the given Dialog.Action. A callback
 * left null makes its event a no-op. Events of any other DialogEvent type fall through to the else
 * branch and are ignored.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.observer

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog

internal class ActionDialogEventsObserver(
    private val dialog: Dialog.Action
) : DialogEventsObserver {

    override fun onEvent(dialogEvent: DialogEvent) {
        when (dialogEvent) {
            ActionDialogEvent.FIRST_BUTTON_CLICK -> dialog.onFirstButtonClicked?.invoke()
            ActionDialogEvent.SECOND_BUTTON_CLICK -> dialog.onSecondButtonClicked?.invoke()
            ActionDialogEvent.THIRD_BUTTON_CLICK -> dialog.onThirdButtonClicked?.invoke()
            ActionDialogEvent.DISMISSED -> dialog.onDismiss?.invoke()
            else -> Unit
        }
    }
}
