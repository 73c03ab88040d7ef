/*
 * Supplies the composition's Compose clipboard wrapped as the app's ClipboardManager.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package ru.x5.una.kmp.ui.utils.clipboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
actual fun rememberClipboardManager(): ClipboardManager {
    val clipboardManager = androidx.compose.ui.platform.LocalClipboardManager.current

    // Keyed on the clipboard, so a newly provided instance gets a new wrapper.
    return remember(clipboardManager) {
        AndroidClipboardManager(clipboardManager)
    }
}
