/*
 * Exception whose message is "HTTP " plus the status, e.g. "HTTP 404".
 */
package ru.x5.dalnetra.aura.common.telemetry.trace

internal class HttpSpanStatusException(status: Int) : RuntimeException("HTTP $status")
