/*
 * Sets up the Axer debug inspector by choosing Kermit log writers and enabling Axer log monitoring
 * based on two flags. It also installs a Ktor plugin that records HTTP traffic with the
 * Authorization header masked, and offers calls to open the inspector UI and report errors to it.
 */
package ru.x5.dalnetra.aura.common.debugInspector

import co.touchlab.kermit.Logger
import io.github.evvenex.Axer
import io.ktor.client.HttpClientConfig
import io.ktor.http.HttpHeaders

fun setupDebugInspector(enabled: Boolean, isDebugBuild: Boolean) {
    installAxerErrorHandler()
    val console = consoleLogWriter()
    when {
        enabled -> Logger.setLogWriters(AxerLogWriter(), console)
        // When neither flag is set, no writers are set here, so Kermit keeps the writers it
        // already had.
        isDebugBuild -> Logger.setLogWriters(console)
    }

    if (!enabled) return
    Axer.configure {
        enableLogMonitor = true
        recordingLogs = true
        enableDatabaseMonitor = false
    }
}

fun HttpClientConfig<*>.installKtorDebugInspector() {
    install(Axer.ktorPlugin) {
        // Header names are compared ignoring case, so "authorization" is masked too, and other
        // headers pass unchanged.
        requestReducer = { request ->
            request.copy(
                headers = request.headers
                    .mapValues { (key, value) ->
                        if (key.equals(HttpHeaders.Authorization, ignoreCase = true)) "***" else value
                    },
            )
        }
        requestImportantSelector = { request ->
            listOf("${HttpHeaders.Authorization}: ${if (request.headers[HttpHeaders.Authorization] != null) "***" else "Not set"}")
        }
        responseImportantSelector = { response ->
            listOf(
                "status: ${response.status}",
                "${HttpHeaders.ContentType.lowercase()}: ${response.headers[HttpHeaders.ContentType]}",
            )
        }
        // One hour, and 10 * 1024 * 1024 = 10,485,760 bytes.
        retentionPeriodInSeconds = 60 * 60L
        retentionSizeInBytes = 10 * 1024 * 1024L
    }
}

fun openDebugInspector() {
    Axer.openAxerUI()
}

fun reportErrorToDebugInspector(throwable: Throwable, tag: String, message: String) {
    // Any exception thrown by Axer here is swallowed, so reporting never throws to the caller.
    runCatching {
        Axer.e(tag, message)
        Axer.recordException(throwable)
    }
}
