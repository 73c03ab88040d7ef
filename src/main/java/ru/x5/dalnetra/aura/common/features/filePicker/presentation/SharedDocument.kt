/*
 * Reads one picked document through a ContentResolver as raw bytes, as text, as its display name,
 * or as a FileInfo with name, size, MIME type and extension. Each method opens its own stream or
 * cursor and closes it with use, so the methods can be called in any order and more than once.
 * Each returns null when the resolver gives no stream or cursor.
 */
package ru.x5.dalnetra.aura.common.features.filePicker.presentation

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import ru.x5.dalnetra.aura.common.features.filePicker.presentation.model.FileInfo

class SharedDocument(
    private val contentResolver: ContentResolver,
    private val uri: Uri,
) {
    fun toByteArray() = contentResolver.openInputStream(uri)?.use { it.readBytes() }

    fun toText() = contentResolver.openInputStream(uri)?.bufferedReader()?.use { it.readText() }

    fun fileName() = contentResolver.query(uri, null, null, null, null)
        ?.use { cursor ->
            if (cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) != -1) {
                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            } else {
                null
            }
        }

    fun getFileInfo(): FileInfo? {
        val cursor = contentResolver.query(uri, null, null, null, null, null) ?: return null

        return cursor.use {
            if (it.moveToFirst()) {
                val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // A missing name column yields an empty string here, whereas fileName returns
                // null.
                val fileName = if (nameIndex >= 0) it.getString(nameIndex) else ""

                val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                // Size is kept as text and is null when the column is missing or its value is
                // null.
                val fileSize = if (sizeIndex >= 0 && !it.isNull(sizeIndex)) {
                    it.getString(sizeIndex)
                } else {
                    null
                }

                val mime = MimeTypeMap.getSingleton()
                val type = contentResolver.getType(uri)
                // The extension comes from the resolver's MIME type, so "application/pdf" gives
                // "pdf".
                val extension = mime.getExtensionFromMimeType(type)

                FileInfo(
                    path = this.uri.toString(),
                    name = fileName,
                    size = fileSize,
                    mimeType = type,
                    extension = extension
                )
            } else {
                // A cursor with no rows gives no FileInfo.
                null
            }
        }
    }
}
