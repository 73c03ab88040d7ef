/*
 * Receiver of dialog events, implemented per dialog kind by the observers here.
 */
package ru.x5.una.kmp.core.base.presentation.component.dialog.observer

interface DialogEventsObserver {
    fun onEvent(
        dialogEvent: DialogEvent
    )
}
