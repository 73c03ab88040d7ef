/*
 * Immutable screen state for the widget, replaced as a whole through copy on each update.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.widget.component

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.widget.model.ExpiredProductsResultEvaluation

/**
 * Starts in Loading with a neutral evaluation; both text fields hold display strings, not raw
 * numbers.
 */
data class ExpiredProductsState(
    val widgetState: ExpiredProductsWidgetState = ExpiredProductsWidgetState.Loading,
    val totalProducts: String = "".toUi(),
    val regionDiffPct: String = "".toUi(),
    val resultEvaluation: ExpiredProductsResultEvaluation = ExpiredProductsResultEvaluation.NEUTRAL
) : UiState
