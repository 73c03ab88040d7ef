/*
 * Two singleton choices, previous or next, for a row switcher's arrow presses.
 */
package ru.dalnetra.x5.taskManager.common.ui.rowSwitcher

sealed interface ArrowAction {
    data object Previous : ArrowAction
    data object Next : ArrowAction
}
