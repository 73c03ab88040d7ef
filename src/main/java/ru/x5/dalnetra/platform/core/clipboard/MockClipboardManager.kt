/*
 * No-op ClipboardManager: writes are discarded and reads return null, so hasText is always false.
 */
package ru.x5.dalnetra.platform.core.clipboard

internal class MockClipboardManager : ClipboardManager {
    override fun setText(text: String) {}
    override fun getText(): String? = null
    override fun clear() {}
}
