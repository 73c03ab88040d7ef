/*
 * Lists four log severities, in ordinal order from DEBUG to ERROR.
 */
package ru.x5.dalnetra.aura.common.telemetry.tracker

enum class TelemetryLogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR,
}
