/*
 * Remembers an Android browser delegate tied to the activity that hosts the composition.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package ru.x5.una.kmp.ui.utils.browser

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
actual fun rememberBrowserDelegate(): BrowserDelegate {
    val activity = LocalActivity.current
    // The remember call has no key, so the activity read on first composition stays captured.
    return remember {
        AndroidBrowserDelegate { activity }
    }
}
