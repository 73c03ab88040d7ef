/*
 * Clears the refreshing flag and then suspends until the pull-to-refresh indicator finishes
 * animating away, so it must be called from a coroutine.
 */
package ru.x5.una.playground.presentation.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideRefreshIndicator(
    pullToRefreshState: PullToRefreshState,
    isRefreshingDelegate: MutableState<Boolean>,
) {
    isRefreshingDelegate.value = false
    pullToRefreshState.animateToHidden()
}
