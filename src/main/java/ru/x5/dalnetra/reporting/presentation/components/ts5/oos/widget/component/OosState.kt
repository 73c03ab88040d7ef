/*
 * Screen state of the widget, which starts in Loading before any data arrives.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class OosState(
    val widgetState: OosWidgetState = OosWidgetState.Loading,
) : UiState
