/*
 * Wraps the Material 3 pull-to-refresh box so content fills the available space, after the
 * caller's modifier and padding, and shows a themed indicator at the top centre. The caller owns
 * the state and the refreshing flag, and the same pair drives both the box and its indicator. The
 * suspend helper drives that flag: it raises it, starts loading, waits a fixed time, then lowers
 * it.
 */
package ru.x5.dalnetra.reporting.presentation.components.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Time in milliseconds that refresh keeps the indicator shown by default; it is turned into a
 * Duration there.
 */
private const val REFRESH_INDICATOR_DISPLAY_TIME = 500

@Deprecated(
    message = "Этот метод будет удалён. Используйте его из модуля analytics.common.",
)
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefreshContainer(
    onRefresh: () -> Unit,
    isRefreshing: Boolean,
    state: PullToRefreshState,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(),
    content: @Composable () -> Unit,
) {

    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier.fillMaxSize().padding(padding),
        state = state,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = state,
                isRefreshing = isRefreshing,
                modifier = Modifier.align(Alignment.TopCenter),
                containerColor = HaloTheme.colors.surface,
                color = HaloTheme.colors.primary,
            )
        }
    ) {
        content()
    }
}

@Deprecated(
    message = "Этот метод будет удалён. Используйте его из модуля analytics.common.",
)
suspend fun refresh(
    duration: Duration = REFRESH_INDICATOR_DISPLAY_TIME.toDuration(DurationUnit.MILLISECONDS),
    setRefreshing: (Boolean) -> Unit,
    loadingData: () -> Unit
) {
    setRefreshing(true)
    loadingData()
    // The flag stays raised for the full duration, 500 ms by default, however long loadingData
    // takes; if the coroutine is cancelled here, the reset below does not run.
    delay(duration)
    setRefreshing(false)
}
