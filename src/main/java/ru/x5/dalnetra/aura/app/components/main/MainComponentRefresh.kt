package ru.x5.dalnetra.aura.app.components.main

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private const val REFRESH_DELAY_MS = 500L

// Keeps the refreshing indicator visible for a short moment.
internal suspend fun refreshWithDelay(isRefreshing: MutableState<Boolean>) {
    isRefreshing.value = true
    // Always waits the full 500 ms; cancelling during the wait skips the reset below.
    delay(REFRESH_DELAY_MS)
    isRefreshing.value = false
}
