package ru.x5.dalnetra.platform.core.utils.io

import android.webkit.MimeTypeMap
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

private const val BYTES_IN_KIB = 1024.0

object FileUtils {
    /** The last segment of a path or url: "a/b/c.pdf" gives "c.pdf". */
    fun getFileName(path: String): String = path.substringAfterLast('/')

    /** The MIME type of a path, or of a bare extension ("jpg"); null when the extension is unknown. */
    fun getMimeType(pathOrExtension: String): String? {
        val extension = pathOrExtension.substringAfterLast('.').lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

    fun isContentUri(path: String): Boolean = path.startsWith("content://")

    fun isUrl(path: String): Boolean = path.startsWith("http://") || path.startsWith("https://")

    /** Total size in megabytes, rounded to two decimal places: 1572864 bytes give 1.5. */
    fun calculateSizeInMb(sizes: List<Long>): Double =
        BigDecimal(sizes.sum() / BYTES_IN_KIB / BYTES_IN_KIB)
            .setScale(2, RoundingMode.HALF_EVEN)
            .toDouble()

    /** Deletes a file, or a directory with all it holds; null does nothing. */
    fun deleteFileOrDirectory(fileOrDirectory: File?) {
        fileOrDirectory?.deleteRecursively()
    }
}
