package ru.x5.una.security.compose.clipboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext

/**
 * Provides a secured clipboard manager to its content.
 *
 * This Composable replaces the default [LocalClipboardManager] with a [SecuredClipboardManager] instance
 * within its scope, so clipboard operations performed by child composables go through it.
 *
 * @param enabled If `true` (default), provides a [SecuredClipboardManager]. If `false`, the content is
 *   rendered without modification, using the clipboard manager already provided.
 * @param isSensitiveData Passed to [SecuredClipboardManager] to indicate if data is sensitive.
 * @param content The content to be displayed.
 */
@Composable
fun SecureClipboard(
    enabled: Boolean = true,
    isSensitiveData: Boolean = false,
    content: @Composable () -> Unit
) {
    // When disabled, descendants use whatever clipboard manager an ancestor already provides.
    if (!enabled) {
        content()
    } else {
        val context = LocalContext.current
        // Created once per composition with no keys, so later changes to isSensitiveData or the
        // context do not rebuild it.
        val secureClipboardManager = remember {
            SecuredClipboardManager(context, isSensitiveData)
        }
        CompositionLocalProvider(
            LocalClipboardManager provides secureClipboardManager,
            content = content
        )
    }
}
