/*
 * Describes what a main-indicator widget shows: loading, error, empty, or data as ready-made
 * strings plus a color, each tagged with its indicator type.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models.WidgetColor

sealed class TS5MainIndicatorUIState : UiState {
    /**
     * Loading keeps this default, so it always reports Traffic.
     */
    open val mainIndicatorType = TS5MainIndicatorType.Traffic

    data object Loading : TS5MainIndicatorUIState()

    data class Error(override val mainIndicatorType: TS5MainIndicatorType) : TS5MainIndicatorUIState()

    data class EmptyData(override val mainIndicatorType: TS5MainIndicatorType) : TS5MainIndicatorUIState()

    /**
     * date may be null; widgetColor defaults to Green.
     */
    data class Data(
        val date: String?,
        val currentValue: String,
        val previousValue: String,
        val delta: String,
        val widgetColor: WidgetColor = WidgetColor.Green,
        override val mainIndicatorType: TS5MainIndicatorType
    ) : TS5MainIndicatorUIState()
}
