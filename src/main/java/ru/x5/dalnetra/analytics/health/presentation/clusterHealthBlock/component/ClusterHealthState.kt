/*
 * Holds the block's UI state: cluster data that starts as Loading, and a visibility flag that
 * defaults to shown.
 */
package ru.x5.dalnetra.analytics.health.presentation.clusterHealthBlock.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

data class ClusterHealthState(
    val clusterState: ClusterHealthStateBlockState = ClusterHealthStateBlockState.Loading,
    val isShown: Boolean = true,
) : UiState
