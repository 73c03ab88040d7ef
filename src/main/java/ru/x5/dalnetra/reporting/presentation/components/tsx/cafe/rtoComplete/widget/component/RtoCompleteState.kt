/*
 * Holds the widget's display state, which starts as Loading, the same value handleInit sets before
 * each fetch.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class RtoCompleteState(
    val widgetState: RtoCompleteWidgetState = RtoCompleteWidgetState.Loading,
) : UiState
