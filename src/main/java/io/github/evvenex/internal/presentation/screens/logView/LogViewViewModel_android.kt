/*
 * Copies log lines to the Android system clipboard as one plain-text clip.
 */
package io.github.evvenex.internal.presentation.screens.logView

import android.content.ClipData
import androidx.compose.ui.platform.Clipboard
import io.github.evvenex.internal.domain.logs.LogLine

suspend fun copyLogs(clipboard: Clipboard, logs: List<LogLine>) {
    // Each LogLine becomes text through its toString, one per line.
    val clip = ClipData.newPlainText(
        "Logs",
        logs.joinToString("\n")
    )
    clipboard.nativeClipboard.setPrimaryClip(clip)
}
