/*
 * Holds the widget's screen state, which starts as Loading by default.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class CafeLossesState(
    val widgetState: CafeLossesWidgetState = CafeLossesWidgetState.Loading,
) : UiState
