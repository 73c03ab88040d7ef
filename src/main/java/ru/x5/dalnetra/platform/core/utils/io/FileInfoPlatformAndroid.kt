/*
 * Reports facts about a file given as a bare absolute path or a URI string. MIME type and
 * extension come only from the text after the last dot. Size and name come from the file system
 * for paths and file URIs, and from the content resolver for content URIs. Any other scheme yields
 * null, and getFilePath strips schemes through clearUriScheme.
 */
package ru.x5.dalnetra.platform.core.utils.io

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File

class FileInfoPlatformAndroid(
    private val context: Context
) : FileInfoPlatform {
    
    override suspend fun getMimeType(uriString: String): String? {
        // Try to get MIME type from extension
        val extension = uriString.substringAfterLast(".", "").trim()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

    override suspend fun getFileSize(uriString: String): Long? {
        return when {
            // A leading slash marks a bare path; anything else is parsed as a URI and handled by
            // its scheme.
            uriString.startsWith("/") -> {
                // File path
                getFileFromPath(uriString)?.length()
            }
            
            else -> {
                // URI
                val uri = Uri.parse(uriString)
                when (uri.scheme) {
                    "file" -> getFileFromPath(uri.path!!)?.length()
                    "content" -> {
                        val projection = arrayOf(OpenableColumns.SIZE)
                        val resolver = context.contentResolver
                        
                        // The return inside use leaves getFileSize at once with the reported size,
                        // while an empty cursor or a missing or null column falls through to the
                        // descriptor.
                        resolver.query(uri, projection, null, null, null)?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                                if (sizeIndex != -1 && !cursor.isNull(sizeIndex)) {
                                    return cursor.getLong(sizeIndex)
                                }
                            }
                        }
                        
                        // If query fails, try to get size from file descriptor
                        resolver.openFileDescriptor(uri, "r")?.use { pfd ->
                            return pfd.statSize.takeIf { it >= 0 }
                        }
                    }
                    
                    else -> null
                }
            }
        }
    }

    override suspend fun getFileName(uriString: String): String? {
        return when {
            uriString.startsWith("/") -> {
                // File path
                getFileFromPath(uriString)?.name
            }
            
            else -> {
                // URI
                val uri = Uri.parse(uriString)
                when (uri.scheme) {
                    "file" -> getFileFromPath(uri.path!!)?.name
                    "content" -> {
                        val fileName = context.contentResolver.query(
                            uri,
                            arrayOf(OpenableColumns.DISPLAY_NAME),
                            null,
                            null,
                            null
                        )?.use { cursor ->
                            if (cursor.moveToFirst()) {
                                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                if (nameIndex != -1 && !cursor.isNull(nameIndex)) {
                                    return cursor.getString(nameIndex)
                                }
                            }
                            null
                        }
                        
                        // If query fails, try using last path segment
                        fileName ?: uri.lastPathSegment
                    }
                    
                    else -> null
                }
            }
        }
    }

    override suspend fun getFileExtension(uriString: String): String? {
        // This goes through the MIME type, so an extension the map doesn't know gives null even
        // when the string has one.
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(getMimeType(uriString))
    }

    override suspend fun getFilePath(uriString: String): String {
        val uri = Uri.parse(uriString)
        return clearUriScheme(uri)
    }

    /**
     * Missing or unreadable files give null, which callers pass on as a null size or name.
     */
    private fun getFileFromPath(uriString: String): File? {
        val file = File(uriString)
        return if (file.exists() && file.canRead()) file else null
    }
    
    // Strips nested schemes by re-parsing the path until no scheme is left
    private fun clearUriScheme(uri: Uri): String {
        var currentUri = uri
        while (currentUri.scheme.isNullOrEmpty().not()) {
            val newUri = currentUri.path ?: break
            currentUri = Uri.parse(newUri)
        }
        return currentUri.toString()
    }
}
