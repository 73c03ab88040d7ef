/*
 * Clipboard manager that drops every write and always reports an empty clipboard, returning null
 * text.
 */
package ru.x5.una.security.compose.clipboard

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

class EmptyClipboardManager: ClipboardManager {
    override fun getText(): AnnotatedString? = null

    override fun setText(annotatedString: AnnotatedString) {
    }

    override fun hasText(): Boolean = false
}
