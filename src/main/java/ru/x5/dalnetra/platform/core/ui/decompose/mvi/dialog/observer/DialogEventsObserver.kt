/*
 * Single-method contract for reacting to one dialog event.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.observer

internal interface DialogEventsObserver {

    fun onEvent(dialogEvent: DialogEvent)
}
