/*
 * Installs Axer's error handler and supplies Kermit's platform log writer as the console writer.
 */
package ru.x5.dalnetra.aura.common.debugInspector

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.platformLogWriter
import io.github.evvenex.Axer
import io.github.evvenex.installErrorHandler

fun installAxerErrorHandler() {
    Axer.installErrorHandler()
}

fun consoleLogWriter(): LogWriter = platformLogWriter()
