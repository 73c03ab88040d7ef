/*
 * Turns a byte count into a short size string with caller-supplied unit labels, picking MB, KB or
 * bytes by 1024-based thresholds.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model

import kotlin.math.roundToLong

private const val BYTES_IN_KB = 1024.0
private const val BYTES_IN_MB = BYTES_IN_KB * 1024.0

internal fun formatFileSize(bytes: Long?, bytesUnit: String, kbUnit: String, mbUnit: String): String {
    val value = bytes?.takeIf { it > 0 } ?: return ""
    return when {
        value >= BYTES_IN_MB -> "${(value / BYTES_IN_MB).oneDecimal()} $mbUnit"
        value >= BYTES_IN_KB -> "${(value / BYTES_IN_KB).oneDecimal()} $kbUnit"
        else -> "$value $bytesUnit"
    }
}

private fun Double.oneDecimal(): String {
    // Rounds to tenths with integer math, e.g. 1536 bytes gives 1.5, then 15, then "1.5".
    val scaled = (this * 10).roundToLong()
    return "${scaled / 10}.${scaled % 10}"
}
