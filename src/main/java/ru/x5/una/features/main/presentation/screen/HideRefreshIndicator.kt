/*
 * Suspends to animate the pull-to-refresh indicator out of view, but only once the screen state
 * says refreshing has ended.
 */
package ru.x5.una.features.main.presentation.screen

import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.State
import ru.x5.una.features.main.presentation.screen.model.MainUiState

private suspend fun hideRefreshIndicator(
    pullToRefreshState: PullToRefreshState,
    uiState: State<MainUiState>
) {
    if (!uiState.value.isRefreshing) pullToRefreshState.animateToHidden()
}
