/*
 * Lists the four display states that a widget preset maps to its rendering.
 */
package ru.x5.dalnetra.analytics.common.ui.widgetPresets

sealed interface WidgetState {
    data object Loading : WidgetState
    data object Success : WidgetState
    data object Error : WidgetState
    data object Empty : WidgetState
}
