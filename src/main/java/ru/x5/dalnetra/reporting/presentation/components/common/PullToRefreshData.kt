/*
 * Bundles a pull-to-refresh state, its refresh callback and the current refreshing flag into one
 * value, not refreshing by default.
 */
package ru.x5.dalnetra.reporting.presentation.components.common

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState

data class PullToRefreshData @OptIn(ExperimentalMaterial3Api::class) constructor(
    val state: PullToRefreshState,
    val event: () -> Unit,
    val isRefreshing: Boolean = false,
)
