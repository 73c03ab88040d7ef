/*
 * File helpers for copying a stream to disk, removing a file tree, and totalling byte sizes in
 * megabytes.
 */
package ru.x5.mrm.core.utils

import java.io.File
import java.io.InputStream
import java.math.BigDecimal
import java.math.RoundingMode

object FileUtils {
    fun save(inputStream: InputStream?, newFile: File) {
        // A null stream creates no file; use closes only the output, so the input stays open for
        // the caller.
        inputStream?.let { input ->
            newFile.outputStream().use { input.copyTo(it) }
        }
    }

    fun deleteFileOrDirectory(fileOrDirectory: File?) {
        fileOrDirectory?.let {
            if (it.isDirectory) {
                // Children go first because File.delete removes only empty directories; a null
                // from list() skips them.
                it.list()?.forEach { child ->
                    deleteFileOrDirectory(File(it, child))
                }
            }
            it.delete()
        }
    }

    // Total size in megabytes, rounded to two decimal places
    fun calculateFileListVolume(sizes: List<Long>): Double {
        // Example: sizes 1048576 and 524288 sum to 1572864 bytes, giving 1.5; an empty list gives
        // 0.0.
        val attachmentMBVolume = sizes.sum() / VALUE_KIB_BYTE / VALUE_KIB_BYTE
        return BigDecimal(attachmentMBVolume)
            .setScale(2, RoundingMode.HALF_EVEN)
            .toDouble()
    }
}

private const val VALUE_KIB_BYTE = 1024.0
