/*
 * Gives composables a share manager backed by the current Android context.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.platform.core.ui.share

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
actual fun rememberShareManager(): ShareManager {
    val context = LocalContext.current
    // Created once per composition with no keys, so a later context change keeps the first
    // instance.
    return remember { AndroidShareManagerImpl(context) }
}
