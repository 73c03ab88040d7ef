/*
 * Adapts the Compose clipboard to the app's ClipboardManager, passing reads through and writing
 * plain, unstyled text.
 */
package ru.x5.una.kmp.ui.utils.clipboard

import androidx.compose.ui.text.AnnotatedString

internal class AndroidClipboardManager(
    private val clipboardManager: androidx.compose.ui.platform.ClipboardManager
) : ClipboardManager {
    override fun getPrimaryClipText(): CharSequence? {
        return clipboardManager.getText()
    }

    override val hasClipText: Boolean
        get() = clipboardManager.hasText()

    override fun setPrimaryClipText(value: String?) {
        // A null value is stored as an empty string, which overwrites the clipboard rather than
        // leaving it unchanged.
        clipboardManager.setText(AnnotatedString(value.orEmpty()))
    }
}
