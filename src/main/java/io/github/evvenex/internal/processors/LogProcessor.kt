/*
 * Stores log events in the database without blocking the caller: each call launches an IO
 * coroutine that, when log recording is on, builds a LogLine from the message plus any stack
 * trace, caps its length, prunes old rows and upserts it. One mutex, also returned by
 * getLogSaveMutex, serializes these writes.
 */
package io.github.evvenex.internal.processors

import io.github.aakira.napier.LogLevel
import io.github.evvenex.internal.domain.logs.LogLine
import io.github.evvenex.internal.koin.IsolatedContext
import io.github.evvenex.internal.logger.getPlatformStackTrace
import io.github.evvenex.internal.room.dao.LogsDAO
import io.github.evvenex.internal.storage.AxerSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
internal object LogProcessor {
    /**
     * Resolved from the isolated Koin root scope on first use.
     */
    private val logsDAO by lazy {
        IsolatedContext.koin.scopeRegistry.rootScope.get<LogsDAO>()
    }


    private val logSaveMutex = Mutex()
    fun getLogSaveMutex(): Mutex = logSaveMutex

    internal fun onLog(
        tag: String?,
        message: String?,
        level: LogLevel,
        throwable: Throwable?,
        time: Long,
    ) {
        // A new scope per call means onLog returns at once, and the recording setting is read when
        // the coroutine runs.
        CoroutineScope(Dispatchers.IO).launch {
            if (AxerSettings.isRecordingLogs.get()) {
                logSaveMutex.withLock {
                    val stackTrace = throwable?.let {
                        "\n${getPlatformStackTrace(it)}"
                    } ?: ""

                    val fullMessage = "$message$stackTrace"
                    // A 6000-character message keeps its first 5000 characters plus the suffix, so
                    // stored text can exceed 5000.
                    val truncatedMessage = if (fullMessage.length > 5000) {
                        fullMessage.take(5000) + "... (truncated)"
                    } else {
                        fullMessage
                    }

                    val logLine = LogLine(
                        tag = tag,
                        message = truncatedMessage,
                        level = level,
                        time = time,
                        sessionIdentifier = SessionManager.getSessionId()
                    )
                    // Pruning runs before every insert; any exception is printed and dropped, so a
                    // failed write loses only this line.
                    try {
                        logsDAO.deleteAllWhichOlderThan()
                        logsDAO.upsert(logLine)
                    } catch (e: Exception) {
                        println(getPlatformStackTrace(e))
                    }

                }
            }
        }
    }


}
