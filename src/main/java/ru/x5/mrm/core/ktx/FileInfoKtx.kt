package ru.x5.mrm.core.ktx

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import ru.x5.mrm.core.model.FileInfo

/**
 * The picked content's name, size and type as its provider reports them; null when the provider
 * gives no row for the Uri.
 */
fun Context.getFileInfo(uri: Uri): FileInfo? {
    val cursor = contentResolver.query(uri, null, null, null, null) ?: return null
    return cursor.use {
        if (!it.moveToFirst()) return null
        val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
        val type = contentResolver.getType(uri)
        FileInfo(
            path = uri.toString(),
            name = if (nameIndex >= 0) it.getString(nameIndex) else null,
            size = if (sizeIndex >= 0 && !it.isNull(sizeIndex)) it.getString(sizeIndex) else null,
            mimeType = type,
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type),
        )
    }
}
