/*
 * Installs Ktor's Logging plugin on a client config and routes its messages to Kermit, by default
 * at the HEADERS level, so bodies are not logged.
 */
package ru.x5.dalnetra.aura.common.network.base.logging

import co.touchlab.kermit.Severity
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import co.touchlab.kermit.Logger as KermitLogger

fun HttpClientConfig<*>.installCommonLogging(
    ktorLogLevel: LogLevel = LogLevel.HEADERS,
    kermitLogLevel: Severity = Severity.Debug,
    logTag: String = "HttpClient"
) {
    install(Logging) {
        logger = object : Logger {
            override fun log(message: String) {
                // No throwable is passed, so Kermit receives only the message text.
                KermitLogger.log(kermitLogLevel, logTag, null, message)
            }
        }

        level = ktorLogLevel
    }
}
