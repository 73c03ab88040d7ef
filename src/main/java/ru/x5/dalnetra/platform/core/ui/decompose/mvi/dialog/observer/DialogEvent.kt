/*
 * Sealed marker type shared by every dialog's event enum.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.observer

internal sealed interface DialogEvent
