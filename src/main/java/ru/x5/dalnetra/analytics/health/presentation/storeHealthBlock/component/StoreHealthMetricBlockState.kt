/*
 * Block UI state: store identifiers stay null until set, the widget state starts at Loading, and
 * visibility defaults to true.
 */
package ru.x5.dalnetra.analytics.health.presentation.storeHealthBlock.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class StoreHealthMetricBlockState(
    val sapCode: String? = null,
    val commercialNetwork: String? = null,
    val widgetState: StoreHealthMetricBlockWidgetState = StoreHealthMetricBlockWidgetState.Loading,
    val isShow: Boolean = true,
) : UiState
