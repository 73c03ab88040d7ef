/*
 * Wraps Material's PullToRefreshBox and swaps in the default indicator coloured with the theme's
 * surface and accent. The same state object drives both the box and the indicator, so the
 * indicator follows the pull gesture. The indicator stays at top centre, moved down by topPadding.
 */
package ru.x5.una.ui.components.progress

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme

/**
 * Pull-to-refresh around [content]: pulling down calls [onRefresh], and the indicator, in the
 * theme colours, shows while [isRefreshing]. [topPadding] moves the indicator below a bar that
 * overlaps the content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnaPullToRefreshBox(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    state: PullToRefreshState = rememberPullToRefreshState(),
    topPadding: Dp = 0.dp,
    content: @Composable BoxScope.() -> Unit,
) {
    // isRefreshing goes to both the box and the indicator. onRefresh only reports the pull, so the
    // caller sets isRefreshing to true and later back to false, and that is what shows and hides
    // the spinning indicator.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier,
        state = state,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = state,
                isRefreshing = isRefreshing,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = topPadding),
                containerColor = UnaTheme.colors.surface,
                color = UnaTheme.colors.accent,
            )
        },
        content = content,
    )
}
