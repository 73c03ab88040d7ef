/*
 * Builds cache paths and file names for support attachments, and pulls a file name out of a
 * Content-Disposition header. Both public entry points pass names through normalize, which strips
 * quotes, surrounding blanks and any directory part before the last '/' or '\', and falls back to
 * DEFAULT_FILE_NAME when nothing usable is left. buildCachePath then puts the file id in front of
 * the extension, under SUPPORT_CACHE_DIRECTORY.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.file

import io.ktor.http.ContentDisposition
import io.ktor.http.decodeURLPart
import kotlinx.io.files.SystemPathSeparator

internal object SupportAttachmentFileName {
    fun buildCachePath(fileId: Int, fileName: String): String {
        return SUPPORT_CACHE_DIRECTORY + SystemPathSeparator + buildCacheFileName(
            fileId = fileId,
            fileName = fileName,
        )
    }

    private fun buildCacheFileName(fileId: Int, fileName: String): String {
        val normalizedFileName = fileName.normalize()
        val extension = normalizedFileName.substringAfterLast('.', "")
        val nameWithoutExtension = normalizedFileName.substringBeforeLast('.', normalizedFileName)

        // With id 7, "report.PDF" becomes "report_7.pdf", while "archive." has a blank extension
        // and becomes "archive_7".
        return if (extension.isNotBlank()) {
            "${nameWithoutExtension}_$fileId.${extension.lowercase()}"
        } else {
            "${nameWithoutExtension}_$fileId"
        }
    }

    fun extractFromContentDisposition(rawContentDisposition: String): String? {
        // Any parse failure gives null, and the plain filename parameter wins over filename*.
        return runCatching {
            val contentDisposition = ContentDisposition.parse(rawContentDisposition)
            (contentDisposition.parameter("filename") ?: contentDisposition.parameter("filename*"))
                ?.removeRfc5987Prefix()
                ?.decode()
                ?.normalize()
        }.getOrNull()
    }

    private fun String.normalize(): String =
        trim()
            .removeSurrounding("\"")
            .substringAfterLast('/')
            .substringAfterLast('\\')
            .trim()
            .takeIf { it.isNotBlank() && it != "." && it != ".." }
            ?: DEFAULT_FILE_NAME

    private fun String.removeRfc5987Prefix(): String =
        if ("''" in this) {
            // For "UTF-8''name.pdf" this keeps only "name.pdf".
            substringAfter(RFC5987_VALUE_SEPARATOR)
        } else {
            this
        }

    private fun String.decode(): String =
        runCatching { decodeURLPart() } // %D0%94%D0%B0%D0%BD%D0%BD%D1%8B%D0%B5 => "Данные"
            .getOrElse { this }
}
