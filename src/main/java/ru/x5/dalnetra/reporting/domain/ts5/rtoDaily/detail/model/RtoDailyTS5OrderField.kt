/*
 * Columns the table can be ordered by; RtoDailyTS5Sort pairs one of them with a direction.
 */
package ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.model

enum class RtoDailyTS5OrderField {
    HOURS,
    RTO,
    TRAFFIC,
    AVG_CHECK
}
