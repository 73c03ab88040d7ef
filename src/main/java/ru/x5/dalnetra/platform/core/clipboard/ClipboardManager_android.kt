/*
 * Android actual of rememberClipboardManager: wraps the composition's current Context in an
 * AndroidClipboardManager.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.platform.core.clipboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
internal actual fun rememberClipboardManager(): ClipboardManager {
    val context = LocalContext.current
    // Without keys, the first Context is kept for the life of this composition.
    return remember { AndroidClipboardManager(context) }
}
