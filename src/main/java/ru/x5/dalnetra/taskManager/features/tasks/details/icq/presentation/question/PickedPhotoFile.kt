/*
 * Helpers for a picked photo that read its file fully into memory and pick a MIME type from its
 * file name.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question

import kotlinx.io.buffered
import kotlinx.io.files.Path
import kotlinx.io.files.SystemFileSystem
import kotlinx.io.readByteArray
import kotlin.text.substringAfterLast

internal const val DEFAULT_PHOTO_MIME_TYPE = "image/jpeg"

internal fun readPickedPhotoBytes(path: String): ByteArray =
    SystemFileSystem.source(Path(path)).buffered().use { it.readByteArray() }

/**
 * Only the text after the last dot counts, case-insensitively: "a.PNG" gives image/png, while
 * "photo" or "a.gif" fall back to image/jpeg.
 */
internal fun resolvePhotoMimeType(fileName: String): String =
    when (fileName.substringAfterLast('.', "").lowercase()) {
        "jpg", "jpeg" -> "image/jpeg"
        "png" -> "image/png"
        else -> DEFAULT_PHOTO_MIME_TYPE
    }
