/*
 * Implements ClipboardManager over the Android system clipboard, which it fetches from the given
 * Context. Text is written as one plain-text clip and read back from the first item of the primary
 * clip.
 */
package ru.x5.dalnetra.platform.core.clipboard

import android.content.ClipData
import android.content.Context
import android.os.Build

internal class AndroidClipboardManager(private val context: Context) : ClipboardManager {
    /**
     * Looked up on first use, so constructing the class does not touch the system service.
     */
    val clipboardManager by lazy { context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager }
    override fun setText(text: String) {
        val clipData = ClipData.newPlainText("text", text)
        clipboardManager.setPrimaryClip(clipData)
    }

    override fun getText(): String? {
        // Null when there is no primary clip or its first item carries no text.
        return clipboardManager.primaryClip?.getItemAt(0)?.text?.toString()
    }

    override fun clear() {
        // clearPrimaryClip exists only from API 28; older versions overwrite with an empty clip,
        // so getText then yields "" rather than null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clipboardManager.clearPrimaryClip()
        } else {
            val newEmptyClip = ClipData.newPlainText("text", "")
            clipboardManager.setPrimaryClip(newEmptyClip)
        }
    }
}
