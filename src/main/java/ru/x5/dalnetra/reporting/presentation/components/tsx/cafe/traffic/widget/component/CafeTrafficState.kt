/*
 * Screen state of the cafe traffic widget, which starts in Loading by default.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.traffic.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class CafeTrafficState(
    val widgetState: CafeTrafficWidgetState = CafeTrafficWidgetState.Loading
) : UiState
