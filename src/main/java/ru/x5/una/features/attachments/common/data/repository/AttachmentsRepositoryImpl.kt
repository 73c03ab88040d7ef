/*
 * Reads metadata for an attachment given as a URI string on the IO dispatcher. A content-resolver
 * query supplies the display name and size, the resolver's MIME type gives the extension, and a
 * helper that strips URI schemes derives the file path. A null cursor or a query with no rows
 * returns null instead of file info.
 */
package ru.x5.una.features.attachments.common.data.repository

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.una.features.attachments.common.domain.model.AttachmentFileInfo
import ru.x5.una.features.attachments.common.domain.repository.AttachmentsRepository

internal class AttachmentsRepositoryImpl(private val context: Context) : AttachmentsRepository {

    override suspend fun getInternalAttachmentFileInfo(uriString: String) = withContext(Dispatchers.IO) {
        val uri = Uri.parse(uriString)
        val filePath = uri.clearUriScheme()
        val contentResolver = context.contentResolver
        // use closes the cursor even if reading throws, and only the first row is read.
        contentResolver.query(uri, null, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                val sizeIndex: Int = cursor.getColumnIndex(OpenableColumns.SIZE)
                // A null size column stays null, so the result reports an unknown size as null
                // rather than zero.
                val size = if (!cursor.isNull(sizeIndex)) cursor.getString(sizeIndex) else null
                val mimeType = MimeTypeMap.getSingleton()
                val contentType = contentResolver.getType(uri)
                val extension = mimeType.getExtensionFromMimeType(contentType)
                AttachmentFileInfo.InternalAttachmentFileInfo(
                    uri = uriString,
                    filePath = filePath,
                    filename = name,
                    size = size?.toLong(),
                    mimeType = contentType,
                    extension = extension
                )
            } else null
        }
    }

    // Re-parses the path until no scheme is left, so nested URIs resolve to their innermost path.
    private fun Uri.clearUriScheme(): String {
        var uri = this
        while (true) {
            if (uri.scheme.isNullOrEmpty()) {
                return uri.toString()
            }
            uri = Uri.parse(uri.path ?: break)
        }
        return uri.toString()
    }
}
