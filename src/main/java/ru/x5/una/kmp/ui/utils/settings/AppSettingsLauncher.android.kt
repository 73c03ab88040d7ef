/*
 * Builds a launcher bound to the composition's Activity; remember has no key, so the Activity
 * captured first is kept.
 */
package ru.x5.una.kmp.ui.utils.settings

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberAppSettingsLauncher(): AppSettingsLauncher {
    val activity = LocalActivity.current
    return remember { AndroidAppSettingsLauncher { activity } }
}
