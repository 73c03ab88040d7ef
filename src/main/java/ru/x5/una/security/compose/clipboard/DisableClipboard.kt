/*
 * Runs content either unchanged or, when enabled, under replacement text toolbar and clipboard
 * manager locals, where the clipboard manager discards copies and reports no text.
 */
package ru.x5.una.security.compose.clipboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalTextToolbar

@Composable
fun DisableClipboard(enabled: Boolean = true, content: @Composable () -> Unit) {
    if (enabled)
        // Remember keeps one instance of each replacement across recompositions.
        CompositionLocalProvider(
            LocalTextToolbar provides remember { EmptyTextToolbar() },
            LocalClipboardManager provides remember { EmptyClipboardManager() },
        ) {
            content()
        }
    else
        content()
}
