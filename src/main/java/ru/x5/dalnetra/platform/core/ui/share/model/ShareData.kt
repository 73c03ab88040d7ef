/*
 * Content to share: a file by local URI, plain text, or named raw bytes.
 */
package ru.x5.dalnetra.platform.core.ui.share.model

sealed interface ShareData {
    data class File(val localUri: String) : ShareData

    data class Text(val text: String) : ShareData

    data class ByteArray(
        val filenameWithExtension: String,
        val byteArray: kotlin.ByteArray
    ) : ShareData
}
