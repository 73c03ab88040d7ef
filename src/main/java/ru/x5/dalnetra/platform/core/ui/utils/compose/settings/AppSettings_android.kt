/*
 * Supplies the Android launcher to composables, created once and remembered.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.platform.core.ui.utils.compose.settings

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
actual fun rememberAppSettingsLauncher(): AppSettingsLauncher {
    val activity = LocalActivity.current

    // No key, so the lambda keeps the activity read at first composition.
    return remember {
        AndroidAppSettingsLauncher { activity }
    }
}
