/*
 * Forwards each Kermit log entry to Axer, mapping every Kermit severity to the matching Axer call.
 * Each call also gets a flag from isRecordedToInspector, which depends on the entry's severity and
 * tag.
 */
package ru.x5.dalnetra.aura.common.debugInspector

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Severity
import io.github.evvenex.Axer

class AxerLogWriter : LogWriter() {
    override fun log(
        severity: Severity,
        message: String,
        tag: String,
        throwable: Throwable?,
    ) {
        // For example, Verbose with tag "PushToken" gives true through the Push prefix, while
        // Verbose with tag "Net" gives false.
        val recorded = isRecordedToInspector(severity, tag)
        when (severity) {
            Severity.Verbose -> Axer.v(tag, message, throwable, recorded)
            Severity.Debug -> Axer.d(tag, message, throwable, recorded)
            Severity.Info -> Axer.i(tag, message, throwable, recorded)
            Severity.Warn -> Axer.w(tag, message, throwable, recorded)
            Severity.Error -> Axer.e(tag, message, throwable, recorded)
            Severity.Assert -> Axer.wtf(tag, message, throwable, recorded)
        }
    }
}
