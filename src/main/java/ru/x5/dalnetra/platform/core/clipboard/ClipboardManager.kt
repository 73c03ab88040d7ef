/*
 * Platform-neutral clipboard contract; hasText is true whenever getText returns non-null, even an
 * empty string.
 */
package ru.x5.dalnetra.platform.core.clipboard

interface ClipboardManager {
    fun hasText(): Boolean = getText() != null
    fun setText(text: String)
    fun getText(): String?
    fun clear()
}
