/*
 * Holds one snapshot of widget figures; every field is nullable, so any value, including the
 * update time, may be absent.
 */
package ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.widget.model

import kotlinx.datetime.LocalDateTime

data class RtoDailyTS5WidgetItem(
    val salesToday: Double?,
    val plan: Double?,
    val remainPct: Double?,
    val remainRub: Double?,
    val turnoverPct: Double?,
    val updatedAt: LocalDateTime?,
)
