/*
 * Holds display-ready widget values: primary text and colour, previous percentage as text, period,
 * detail flag, widget colour, update time.
 */
package ru.x5.dalnetra.reporting.domain.tsx.cafe.shareCafe.widget.model

import kotlinx.datetime.LocalDateTime

data class ShareCafeModel(
    val primaryText: String?,
    val primaryTextColor: String?,
    val prevPct: String?,
    val period: String?,
    val isHaveDetail: Boolean?,
    val widgetColor: String?,
    val updatedAt: LocalDateTime?
)
