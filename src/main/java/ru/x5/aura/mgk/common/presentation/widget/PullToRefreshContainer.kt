/*
 * Wraps content in a Material 3 pull-to-refresh box that fills the available space, with a
 * top-centred indicator coloured from HaloTheme, and adds a suspend helper that runs one refresh
 * cycle. The caller owns the refreshing flag and the PullToRefreshState. refresh sets the flag
 * true, calls the loader, waits, then sets the flag false, so the indicator stays visible for at
 * least the given duration.
 */
package ru.x5.aura.mgk.common.presentation.widget

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kotlinx.coroutines.delay

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Default display time in milliseconds, turned into a Duration by refresh.
 */
private const val REFRESH_INDICATOR_DISPLAY_TIME = 500

@Composable
fun PullToRefreshContainer(
    onRefresh: () -> Unit,
    isRefreshing: Boolean,
    state: PullToRefreshState,
    modifier: Modifier = Modifier,
    padding: PaddingValues = PaddingValues(),
    content: @Composable () -> Unit,
) {
    // The box and its indicator get the same state and isRefreshing, so the indicator follows both
    // the drag and the refreshing flag.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier
            .fillMaxSize()
            .padding(padding),
        state = state,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = state,
                isRefreshing = isRefreshing,
                modifier = Modifier.align(Alignment.TopCenter),
                containerColor = HaloTheme.colors.surface,
                color = HaloTheme.colors.primary,
            )
        },
        content = { content() },
    )
}

/**
 * @param duration - продолжительность показа индикатора загрузки
 */
suspend fun refresh(
    duration: Duration = REFRESH_INDICATOR_DISPLAY_TIME.milliseconds,
    setRefreshing: (Boolean) -> Unit,
    loadingData: () -> Unit,
) {
    setRefreshing(true)
    loadingData()
    // loadingData is not a suspend call, so the wait starts only after it returns; with the
    // default this keeps the indicator up for 500 ms more.
    delay(duration)
    setRefreshing(false)
}
