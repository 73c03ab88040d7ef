/*
 * Wraps Material 3's PullToRefreshBox, passing the refresh flag, callback, state and content
 * through unchanged and supplying a default indicator in the Halo surface and primary colours. The
 * default indicator reads the same state and isRefreshing as the box, so a caller who passes
 * another state still gets a matching indicator; a caller who passes their own indicator must wire
 * that state in, and topPadding then has no effect.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.pullToRefresh

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Material's pull-to-refresh box in the legacy colours: the indicator sits at the top centre,
 * [topPadding] below the top edge (under a top bar that the content scrolls beneath).
 */
@Composable
fun LegacyPullToRefreshBox(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    state: PullToRefreshState = rememberPullToRefreshState(),
    topPadding: Dp = 0.dp,
    indicator: @Composable BoxScope.() -> Unit = {
        PullToRefreshDefaults.Indicator(
            state = state,
            isRefreshing = isRefreshing,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = topPadding),
            containerColor = HaloTheme.colors.surface,
            color = HaloTheme.colors.primary,
        )
    },
    content: @Composable BoxScope.() -> Unit,
) {
    // onRefresh only reports the pull; the indicator keeps spinning for as long as the caller
    // keeps isRefreshing true, so the caller must set it false when loading ends.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier,
        state = state,
        indicator = indicator,
        content = content,
    )
}
