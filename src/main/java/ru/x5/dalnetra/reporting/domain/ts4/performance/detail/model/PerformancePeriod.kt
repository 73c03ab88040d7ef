/*
 * Lists the two periods, each carrying a path segment string.
 */
package ru.x5.dalnetra.reporting.domain.ts4.performance.detail.model

enum class PerformancePeriod(val pathSegment: String) {
    DAYS("day"),
    WEEKS("week")
}
