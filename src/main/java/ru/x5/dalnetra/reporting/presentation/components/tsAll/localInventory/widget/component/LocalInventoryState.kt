/*
 * Immutable widget state that the component replaces through copy; the defaults stay in place
 * until the first load succeeds.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.widget.component

import ru.x5.dalnetra.analytics.common.noData.RawInt
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class LocalInventoryState(
    val widgetState: LocalInventoryWidgetState = LocalInventoryWidgetState.Loading,
    val ratio: RawInt = RawInt(),
    val prevMonthRatio: String = "н/д",
    val period: String = "н/д",
) : UiState
