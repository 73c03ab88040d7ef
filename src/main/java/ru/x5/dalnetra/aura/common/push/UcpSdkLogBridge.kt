/*
 * Copies the UCP SDK's log file into the Kermit logger under the UCP tag. start launches a
 * background loop on the IO dispatcher that calls pump every 15 seconds. pump keeps a byte offset
 * into the file, starting from the last 64 KiB and going back to zero when the file shrinks.
 * readNewCompleteLines returns only lines that end with a newline, plus the next offset. Each line
 * has its sensitive values masked and is then logged at the level read from its text.
 */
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
import co.touchlab.kermit.Severity
import java.io.RandomAccessFile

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
    /**
     * Byte position of the next unread byte; 0 means no position yet, so the next pump starts from
     * the tail.
     */
    private var offset: Long = 0L

    fun start() {
        scope.launch {
            while (isActive) {
                // Catching here keeps the loop running after a failed read instead of ending
                // polling.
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
        // A file smaller than the saved offset was truncated or replaced, so reading restarts from
        // its beginning.
        if (size < offset) {
            offset = 0L
        } else if (offset == 0L) {
            // For example, a 200 KiB file with offset 0 is read from 136 KiB, skipping older
            // history.
            offset = (size - TAIL_BYTES).coerceAtLeast(0L)
        } else if (size == offset) {
            return
        }

        val result = readNewCompleteLines(logFile, offset)
        // The offset moves only past complete lines, so a partly written line is read again on the
        // next poll.
        offset = result.newOffset

        result.lines.forEach { line ->
            val safeLine = maskSensitiveValues(line)
            if (safeLine.isNotBlank()) logger.logUcpLine(safeLine)
        }
    }

    private companion object {
        const val POLL_INTERVAL_MS = 15_000L
        const val TAIL_BYTES = 64L * 1024L
        const val UCP_LOG_FILE_NAME = "log_sdk.txt"
        const val UCP_LOG_TAG = "UCP"
    }
}

/**
 * Читает полные строки, дописанные после [startOffset]; незавершённый хвост остаётся
 * непрочитанным, новое смещение указывает на байт после последнего `\n`.
 */
fun readNewCompleteLines(file: File, startOffset: Long): UcpLogReadResult {
    RandomAccessFile(file, "r").use { raf ->
        val len = (raf.length() - startOffset).toInt()
        // An offset at or past the end leaves nothing to read, and the offset is kept.
        if (len <= 0) return UcpLogReadResult(emptyList(), startOffset)
        val buffer = ByteArray(len)
        raf.seek(startOffset)
        raf.readFully(buffer)

        val lastNl = buffer.indexOfLast { it == '\n'.code.toByte() }
        // Without a newline there is no complete line yet, so the offset stays the same.
        if (lastNl <= 0) return UcpLogReadResult(emptyList(), startOffset)

        // For buffer "a\nb\nc", lastNl is 3 and the chunk is "a\nb". The new offset is start+4,
        // leaving "c" for later; trim also strips a trailing \r.
        val chunk = String(buffer, 0, lastNl, Charsets.UTF_8)
        val lines = chunk.split('\n')
            .filter { it.isNotBlank() }
            .map { it.trim() }
        return UcpLogReadResult(lines, startOffset + lastNl + 1)
    }
}

/**
 * DBG/INF/WRN/WARN/ERR/ERROR в теле строки → [Severity]; иначе [Severity.Info].
 */
fun ucpLineSeverity(line: String): Severity {
    // Only the first level word counts, and it must stand alone as a word: "10:00 WRN x" gives
    // Warn, while "INF" or no match gives Info.
    val token = UCP_LEVEL_REGEX.find(line)?.groupValues?.get(1)
    return when (token) {
        "WRN", "WARN" -> Severity.Warn
        "ERR", "ERROR" -> Severity.Error
        "DBG" -> Severity.Debug
        else -> Severity.Info
    }
}

/** Маппинг severity строки UCP SDK на kermit — приватная реализация моста. */
private fun Logger.logUcpLine(line: String) {
    when (ucpLineSeverity(line)) {
        Severity.Error -> e { line }
        Severity.Warn -> w { line }
        Severity.Debug -> d { line }
        else -> i { line }
    }
}

/**
 * A JSON value ends at the next quote. An authorization value runs up to whitespace, a comma or
 * "}", and an optional Bearer prefix is kept.
 */
private val SENSITIVE_VALUE_REGEX =
    Regex("""("(?:old_)?token"|"phone"|"card_number")\s*:\s*"([^"]*)"|(authorization=(?:Bearer\s+)?)[^\s,}]+""")

/**
 * Первая группа — JSON ключ, вторая — значение (сохраняем только последние [MASK_TAIL] символов).
 * Вторая альтернатива — `authorization=…`, значение скрывается целиком.
 */
fun maskSensitiveValues(line: String): String =
    SENSITIVE_VALUE_REGEX.replace(line) { match ->
        val key = match.groupValues[1]
        val value = match.groupValues[2]
        // Groups of the alternative that did not match are empty strings, so a non-empty group 3
        // selects the authorization form. For example, "token" : "abcdef1234" becomes
        // "token":"***1234".
        val authPrefix = match.groupValues[3]
        if (authPrefix.isNotEmpty()) {
            "$authPrefix***"
        } else {
            "$key:\"***${value.takeLast(MASK_TAIL)}\""
        }
    }

private val UCP_LEVEL_REGEX = Regex("""\b(DBG|INF|WRN|WARN|ERR|ERROR)\b""")
private const val MASK_TAIL = 4
private const val NEWLINE_BYTE = '\n'.code.toByte()
private const val NEWLINE_CHAR = '\n'
