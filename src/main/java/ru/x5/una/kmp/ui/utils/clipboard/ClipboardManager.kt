package ru.x5.una.kmp.ui.utils.clipboard

/**
 *  Wrapper around Compose Multiplatform
 *  'ClipboardManager'.
 */
interface ClipboardManager {
    /**
     *  Returns true if the clipboard contains text.
     */
    val hasClipText: Boolean
    /**
     *  Returns clipped text or 'null' if it doesn't exist.
     */
    fun getPrimaryClipText(): CharSequence?
    /**
     *  Put text into the primary clip.
     */
    fun setPrimaryClipText(value: String?)
}
