/*
 * Configuration writes straight through to the persisted settings. Log and exception calls are
 * dropped unless their monitor is enabled and the isolated Koin container is initialized; the data
 * that passes goes to DAOs resolved from that container. The server runs in an IO coroutine,
 * reports its state through the shared axerServerStatus flow and is stopped through the server
 * held in a shared reference.
 */
package io.github.evvenex

import io.github.aakira.napier.LogLevel
import io.github.evvenex.internal.domain.exceptions.AxerException
import io.github.evvenex.internal.domain.other.AxerServerStatus
import io.github.evvenex.internal.domain.requests.data.SavableErrorFull
import io.github.evvenex.internal.koin.IsolatedContext
import io.github.evvenex.internal.logger.getPlatformStackTrace
import io.github.evvenex.internal.processors.LogProcessor
import io.github.evvenex.internal.processors.SessionManager
import io.github.evvenex.internal.room.dao.AxerExceptionDao
import io.github.evvenex.internal.storage.AxerSettings
import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.server.cio.CIOApplicationEngine
import io.ktor.server.engine.EmbeddedServer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.annotation.KoinInternalApi

/**
 * What Axer.configure can switch.
 */
class AxerConfig internal constructor() {
    /**
     * Each option starts from its stored setting, so options the configure block does not touch
     * keep their current values.
     */
    var enableLogMonitor: Boolean = AxerSettings.enableLogMonitor.get()
    var recordingLogs: Boolean = AxerSettings.isRecordingLogs.get()
    var enableDatabaseMonitor: Boolean = AxerSettings.enableDatabaseMonitor.get()
}

/**
 * The debug inspector: records logs, HTTP exchanges and exceptions into its own database, shows
 * them in its own activity and serves them to a desktop client from its own server.
 */
object Axer {
    const val DEFAULT_PORT: Int = 53214

    /**
     * Background scope for exception writes and for the server coroutine.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Holder for the running server, passed into the launch lambda; stopServerIfRunning acts only
     * once its element is non-null.
     */
    private val server = Ref.ObjectRef<EmbeddedServer<CIOApplicationEngine, CIOApplicationEngine.Configuration>>()

    val ktorPlugin: ClientPlugin<AxerKtorPluginConfig> = axerKtorPlugin

    fun configure(block: AxerConfig.() -> Unit) {
        // The block edits a config seeded from the stored settings, and then every field is
        // persisted, whether it changed or not.
        val config = AxerConfig().apply(block)
        AxerSettings.enableLogMonitor.set(config.enableLogMonitor)
        AxerSettings.isRecordingLogs.set(config.recordingLogs)
        AxerSettings.enableDatabaseMonitor.set(config.enableDatabaseMonitor)
    }

    fun v(tag: String, message: String, throwable: Throwable? = null, record: Boolean = true) = log(LogLevel.VERBOSE, tag, message, throwable, record)
    fun d(tag: String, message: String, throwable: Throwable? = null, record: Boolean = true) = log(LogLevel.DEBUG, tag, message, throwable, record)
    fun i(tag: String, message: String, throwable: Throwable? = null, record: Boolean = true) = log(LogLevel.INFO, tag, message, throwable, record)
    fun w(tag: String, message: String, throwable: Throwable? = null, record: Boolean = true) = log(LogLevel.WARNING, tag, message, throwable, record)
    fun e(tag: String, message: String, throwable: Throwable? = null, record: Boolean = true) = log(LogLevel.ERROR, tag, message, throwable, record)
    fun wtf(tag: String, message: String, throwable: Throwable? = null, record: Boolean = true) = log(LogLevel.ASSERT, tag, message, throwable, record)

    private fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?, record: Boolean) {
        // Returns silently when record is false, when the log monitor is off or when the container
        // is not yet initialized; the timestamp is taken at the moment of the call.
        if (!record || !AxerSettings.enableLogMonitor.get() || !IsolatedContext.isInitialized) return
        LogProcessor.onLog(tag, message, level, throwable, System.currentTimeMillis())
    }

    /**
     * Records a caught exception of this session.
     */
    fun recordException(throwable: Throwable) {
        if (!AxerSettings.enableExceptionMonitor.get() || !IsolatedContext.isInitialized) return
        // The record, with its time, is built before the launch, so the stored time is that of the
        // call; the caller does not wait for the write.
        val exception = throwable.toAxerException(isFatal = false)
        scope.launch { exceptionDao().upsert(exception) }
    }

    internal suspend fun recordFatal(throwable: Throwable) {
        if (!AxerSettings.enableExceptionMonitor.get() || !IsolatedContext.isInitialized) return
        // Suspends until the write completes, so AxerUncaughtExceptionHandler, blocking on it
        // under runBlocking, stores the record before handing the exception on.
        exceptionDao().upsert(throwable.toAxerException(isFatal = true))
    }

    @OptIn(KoinInternalApi::class)
    private fun exceptionDao(): AxerExceptionDao = IsolatedContext.koin.scopeRegistry.rootScope.get()

    /**
     * Uses the Kotlin qualified name, or the Java name for classes that have none (such as
     * anonymous ones), and an empty message when there is none.
     */
    private fun Throwable.toAxerException(isFatal: Boolean) = AxerException(
        time = System.currentTimeMillis(),
        error = SavableErrorFull(
            name = this::class.qualifiedName ?: this::class.java.name,
            message = message.orEmpty(),
            stackTrace = getPlatformStackTrace(this),
        ),
        isFatal = isFatal,
        sessionIdentifier = SessionManager.getSessionId(),
    )

    fun openAxerUI() {
        if (IsolatedContext.isInitialized) openAxer()
    }

    /**
     * Starts the inspector's server on [port] unless it already runs; the status shows in the UI.
     */
    fun runServerIfNotRunning(port: Int = DEFAULT_PORT, readOnly: Boolean = AxerSettings.readOnly.get(), sendInfoMessages: Boolean = true) {
        // Only a stopped server is started; the status becomes Started before the launch, so a
        // second call made meanwhile returns here.
        if (axerServerStatus.value != AxerServerStatus.Stopped) return
        // Address shown in the UI; with the default port it ends in :53214.
        val address = "${getLocalIpAddress()}:$port"
        axerServerStatus.value = AxerServerStatus.Started(address)
        scope.launch {
            try {
                RunServerIfNotRunningLambda(getLocalIpAddress(), port, server, readOnly, sendInfoMessages)(this)
            } finally {
                // Whether the server stops or fails, the status goes back to Stopped, so it can be
                // started again.
                axerServerStatus.value = AxerServerStatus.Stopped
            }
        }
    }

    fun stopServerIfRunning() {
        // Asks for a 500 ms grace period and a 1000 ms overall timeout.
        if (server.element != null) server.element.stop(500, 1000)
    }
}
