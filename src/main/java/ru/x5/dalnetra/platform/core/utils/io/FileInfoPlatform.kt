/*
 * Suspending queries for the name, extension, path, size and MIME type of a file given as a URI
 * string.
 */
package ru.x5.dalnetra.platform.core.utils.io

interface FileInfoPlatform {
    suspend fun getFileName(uriString: String): String?
    suspend fun getFileExtension(uriString: String): String?
    suspend fun getFilePath(uriString: String): String
    suspend fun getFileSize(uriString: String): Long?
    suspend fun getMimeType(uriString: String): String?
}
