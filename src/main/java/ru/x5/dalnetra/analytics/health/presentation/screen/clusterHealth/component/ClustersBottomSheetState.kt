/*
 * Immutable UI state for a bottom sheet that lists clusters and tracks a chosen and a temporary
 * cluster, alongside the loading, error and visibility flags required by HealthBottomSheetState.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component

import ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.model.UiCluster
import ru.x5.dalnetra.analytics.health.presentation.common.bottomsheet.state.HealthBottomSheetState

/**
 * Defaults give a hidden, idle sheet of Weeks type with no clusters or selection, while
 * isSelectedClusterCurrent starts true.
 */
data class ClustersBottomSheetState(
    override val type: BottomSheetType = BottomSheetType.Weeks,
    override val isLoading: Boolean = false,
    override val isError: Boolean = false,
    override val isVisible: Boolean = false,
    val availableClusters: List<UiCluster> = emptyList(),
    val selectedCluster: UiCluster? = null,
    val isSelectedClusterCurrent: Boolean = true,
    val tempSelectedCluster: UiCluster? = null,
) : HealthBottomSheetState
