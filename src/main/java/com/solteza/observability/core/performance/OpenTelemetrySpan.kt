/*
 * Marker type that MultiPerformanceSpan checks when choosing which trace id to report.
 */
package com.solteza.observability.core.performance

interface OpenTelemetrySpan : PerformanceSpan
