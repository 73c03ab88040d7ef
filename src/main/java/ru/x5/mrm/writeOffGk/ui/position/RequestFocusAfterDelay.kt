package ru.x5.mrm.writeOffGk.ui.position

import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.delay

/**
 * Запрашивает фокус после задержки в 500 мс.
 */
private suspend fun requestFocusAfterDelay(
    quantityFocusRequester: FocusRequester,
) {
    // If the coroutine is cancelled during this wait, focus is never requested.
    delay(500L)
    quantityFocusRequester.requestFocus()
}
