/*
 * Keeps one string in a single file and serves both the crash marker and the exit watermark. read
 * returns null when the file is absent or unreadable, write goes through a temporary sibling file
 * and a rename, and clear deletes both the file and that sibling.
 */
package com.solteza.observability.otel.android.crash

import com.solteza.observability.core.crash.CrashMarkerStorage
import java.io.File

/** 基于单个文件的 [CrashMarkerStorage]。 */
internal class FileCrashMarkerStorage(
    private val file: File,
) : CrashMarkerStorage {
    override fun read(): String? =
        try {
            if (file.exists()) file.readText() else null
        } catch (_: Exception) {
            // 读取失败按无内容处理。
            null
        }

    override fun write(content: String) {
        try {
            // The content is fully written to the sibling file before it replaces the target by
            // rename. If the rename fails, the target is written directly and the temporary file
            // is deleted.
            val tempFile = File(file.parentFile, file.name + TMP_SUFFIX)
            tempFile.writeText(content)
            if (!tempFile.renameTo(file)) {
                // rename 失败时退回到直接写入。
                file.writeText(content)
                tempFile.delete()
            }
        } catch (e: Exception) {
            throw e
        }
    }

    override fun clear() {
        try {
            file.delete()
            File(file.parentFile, file.name + TMP_SUFFIX).delete()
        } catch (_: Exception) {
        }
    }

    public companion object {
        public const val DEFAULT_FILE_NAME: String = "observability_crash_marker"

        // 退出记录的读取下界（已读取退出记录中最新的时间戳）。
        public const val EXIT_WATERMARK_FILE_NAME: String = "observability_crash_exit_watermark"

        private const val TMP_SUFFIX = ".tmp"
    }
}
