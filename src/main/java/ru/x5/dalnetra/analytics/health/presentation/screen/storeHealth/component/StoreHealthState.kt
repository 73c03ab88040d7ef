/*
 * Holds the full screen state for one store's health view, keyed by sapCode. The weeks, final
 * health, blocks and metrics sections each carry their own load state, so each can load, show
 * content or fail on its own. The bottom sheet, filter, pull-to-refresh and orientation flags sit
 * alongside them.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.storeHealth.component

import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.HealthWidgetType
import ru.x5.dalnetra.analytics.health.presentation.common.bottomsheet.state.WeeksBottomSheetState
import ru.x5.dalnetra.analytics.health.presentation.common.buttons.weeks.state.HealthWeeksState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class StoreHealthState(
    val sapCode: String,
    val title: String? = null,
    val weeksState: HealthWeeksState = HealthWeeksState.Loading,
    val finalHealthState: StoreHealthFinalState = StoreHealthFinalState.Loading,
    val blocksState: StoreHealthBlocksState = StoreHealthBlocksState.Loading,
    val metricsState: StoreHealthMetricsState = StoreHealthMetricsState.Loading,
    val weeksBottomSheetState: WeeksBottomSheetState = WeeksBottomSheetState(),
    val filterState: StoreHealthFilterState = StoreHealthFilterState(),
    val pullRefreshing: Boolean = false,
    val widgetType: CommonWidgetType = HealthWidgetType.STORE_HEALTH_TSX,
    val isOrientationUnlocked: Boolean = false
) : UiState {
    companion object {
        /**
         * Only sapCode is set. Every section starts as Loading, pull-to-refresh and orientation
         * unlock are off, and the widget type is STORE_HEALTH_TSX.
         */
        fun initial(sapCode: String): StoreHealthState {
            return StoreHealthState(
                sapCode = sapCode
            )
        }
    }
}
