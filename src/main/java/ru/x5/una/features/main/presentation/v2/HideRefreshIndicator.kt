package ru.x5.una.features.main.presentation.v2

import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.State
import ru.x5.una.features.main.presentation.v2.model.MainV2UiState

// Hides the pull-to-refresh indicator once the screen is no longer refreshing.
internal suspend fun hideRefreshIndicator(
    pullToRefreshState: PullToRefreshState,
    state: State<MainV2UiState>,
) {
    // The indicator stays shown while a refresh is running; call again after isRefreshing turns
    // false to hide it.
    if (!state.value.isRefreshing) {
        pullToRefreshState.animateToHidden()
    }
}
