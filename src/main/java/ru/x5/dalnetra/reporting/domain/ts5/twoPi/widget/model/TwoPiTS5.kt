/*
 * Carries the TwoPi widget values: two percentages, a decision flag and an update time, all
 * nullable.
 */
package ru.x5.dalnetra.reporting.domain.ts5.twoPi.widget.model

import kotlinx.datetime.LocalDateTime

data class TwoPiTS5(
    val surplusPct: Double?,
    val writeoffShortagePct: Double?,
    val decision: Boolean?,
    val updatedAt: LocalDateTime?
)
