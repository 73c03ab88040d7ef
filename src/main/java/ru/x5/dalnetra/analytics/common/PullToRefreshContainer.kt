/*
 * Wraps content in a Material 3 pull-to-refresh box whose top-centre indicator takes its colours
 * from HaloTheme, and provides a suspend helper that drives the refreshing flag around a load
 * call. The caller owns isRefreshing: refresh sets it true, runs loadingData, waits, then sets it
 * false, and the container reads the same flag.
 */
package ru.x5.dalnetra.analytics.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun PullToRefreshContainer(
    onRefresh: () -> Unit,
    isRefreshing: Boolean,
    state: PullToRefreshState,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(),
    content: @Composable () -> Unit,
) {
    // Modifier order matters here: fillMaxSize runs before padding, so the box fills its parent
    // and the padding insets the content inside that area.
    PullToRefreshBox(
        modifier = modifier
            .fillMaxSize()
            .padding(padding),
        state = state,
        indicator = {
            PullToRefreshDefaults.Indicator(
                modifier = Modifier.align(Alignment.TopCenter),
                isRefreshing = isRefreshing,
                containerColor = HaloTheme.colors.surface,
                color = HaloTheme.colors.primary,
                state = state
            )
        },
        isRefreshing = isRefreshing,
        onRefresh = onRefresh
    ) {
        content()
    }
}

// Shows the refresh indicator while loading starts and keeps it visible for [duration].
suspend fun refresh(
    duration: Duration = REFRESH_INDICATOR_DISPLAY_TIME.toDuration(DurationUnit.MILLISECONDS),
    setRefreshing: (Boolean) -> Unit,
    loadingData: () -> Unit
) {
    setRefreshing(true)
    loadingData()
    // The wait starts only once loadingData returns, so with the 500 ms default the indicator
    // stays on for loadingData's run time plus 500 ms.
    delay(duration)
    setRefreshing(false)
}

/**
 * The value is in milliseconds and becomes the default Duration of refresh through toDuration.
 */
private const val REFRESH_INDICATOR_DISPLAY_TIME = 500
