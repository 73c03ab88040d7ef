/*
 * Holds the whole immutable state of the cluster health screen in one UiState data class. Every
 * field except clusterId has a default, so a fresh state starts with its sections in Loading, its
 * lists empty and its bottom sheets at their own defaults. Changes are made by copying.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component

import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.HealthWidgetType
import ru.x5.dalnetra.analytics.health.presentation.common.bottomsheet.state.WeeksBottomSheetState
import ru.x5.dalnetra.analytics.health.presentation.common.buttons.weeks.state.HealthWeeksState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class ClusterHealthState(
    val clusterId: Int,
    val weeks: List<Int> = emptyList(),
    val availableStores: List<List<String>> = emptyList(),
    val blockState: HealthBlockState = HealthBlockState.Loading,
    val weeksState: HealthWeeksState = HealthWeeksState.Loading,
    val tableState: ClusterHealthTableState = ClusterHealthTableState.Loading,
    val filterState: ClusterHealthFilterState = ClusterHealthFilterState(),
    val clustersState: ClusterHealthClustersState = ClusterHealthClustersState.Loading,
    val blocksBottomSheetState: BlocksBottomSheetState = BlocksBottomSheetState(),
    val weeksBottomSheetState: WeeksBottomSheetState = WeeksBottomSheetState(),
    val clustersBottomSheetState: ClustersBottomSheetState = ClustersBottomSheetState(),
    val pullRefreshing: Boolean = false,
    val commercialNetwork: String? = null,
    val widgetType: CommonWidgetType = HealthWidgetType.CLUSTER_HEALTH_TSX,
    val isOrientationUnlocked: Boolean = false,
) : UiState {
    companion object {
        /**
         * Passes only clusterId, so every other field takes its constructor default.
         */
        fun initial(clusterId: Int): ClusterHealthState {
            return ClusterHealthState(clusterId = clusterId)
        }
    }
}
