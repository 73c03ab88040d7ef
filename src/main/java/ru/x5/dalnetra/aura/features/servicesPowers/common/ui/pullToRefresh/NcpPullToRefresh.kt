/*
 * Wraps content in a pull-to-refresh box whose indicator stays visible for a fixed half second
 * after each pull. It does not track when the refresh work ends. The caller's onRefresh runs first
 * and synchronously. A local flag then drives both the box and its indicator.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.pullToRefresh

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.pullToRefresh.LegacyPullToRefreshBox
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun NcpPullToRefresh(
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // The scope is tied to this composition, so a pending delay coroutine is cancelled if the
    // composable leaves.
    val coroutineScope = rememberCoroutineScope()
    val state = rememberPullToRefreshState()
    // The flag is owned here rather than passed in, so the spinner never reflects the caller's
    // real loading status.
    var isRefreshing by remember { mutableStateOf(false) }

    // The same state goes to the box and the indicator, so the indicator follows the drag.
    LegacyPullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = {
            onRefresh()
            // Show the indicator briefly after the refresh has been triggered
            coroutineScope.launch {
                isRefreshing = true
                // A second pull within these 500 ms launches another coroutine. The earlier one
                // still clears the flag when its own delay ends.
                delay(500)
                isRefreshing = false
            }
        },
        modifier = modifier,
        state = state,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = state,
                isRefreshing = isRefreshing,
                modifier = Modifier.align(Alignment.TopCenter),
                containerColor = HaloTheme.colors.surface,
                color = HaloTheme.colors.primary
            )
        },
        content = content
    )
}
