package ru.x5.dalnetra.aura.common.push

import android.content.Context
import co.touchlab.kermit.Logger
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Поллит файл лога UCP SDK (`{ExternalFilesDir}/log_sdk.txt`) и зеркалит новые строки
 * в [Logger] c тегом `UCP`.
 */
internal class UcpSdkLogBridge(context: Context) {

    private val logFile: File = File(context.getExternalFilesDir(null), UCP_LOG_FILE_NAME)
    private val logger = Logger.withTag(UCP_LOG_TAG)
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        logger.e("UcpSdkLogBridge polling failed", throwable)
    }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + exceptionHandler)
    private var offset: Long = 0L

    fun start() {
        scope.launch {
            while (isActive) {
                // Caught on each pass so that one failed read never ends the polling loop.
                try {
                    pump()
                } catch (error: Exception) {
                    logger.e("UcpSdkLogBridge polling failed", error)
                }
                delay(POLL_INTERVAL_MS)
            }
        }
    }

    private fun pump() {
        if (!logFile.exists()) return
        val size = logFile.length()
        // A file shorter than the stored offset was truncated or replaced, so reading restarts
        // from its beginning.
        if (size < offset) {
            offset = 0L
        } else if (offset == 0L) {
            // Otherwise a zero offset reads only the last 64 KiB. For example, a 200 KiB file
            // starts at byte 139264 instead of replaying the whole log.
            offset = (size - TAIL_BYTES).coerceAtLeast(0L)
        } else if (size == offset) {
            return
        }

        val result = readNewCompleteLines(logFile, offset)
        offset = result.newOffset

        result.lines.forEach { line ->
            val safeLine = maskSensitiveValues(line)
            if (safeLine.isNotBlank()) logUcpLine(logger, safeLine)
        }
    }

    private companion object {
        const val POLL_INTERVAL_MS = 15_000L
        const val TAIL_BYTES = 64L * 1024L
        const val UCP_LOG_FILE_NAME = "log_sdk.txt"
        const val UCP_LOG_TAG = "UCP"
    }
}
