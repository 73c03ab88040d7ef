/*
 * Immutable value holding the widget metrics that DefectRateRepository.getWidgetInfo returns.
 */
package ru.x5.dalnetra.reporting.domain.ts5.defectRate.widget.model

import kotlinx.datetime.LocalDateTime

/**
 * Every field except hotLinePrcFlag may be null; actualDate is plain text, while updatedAt is a
 * typed date-time.
 */
data class DefectRateWidgetItem(
    val actualDate: String?,
    val defectRate: Double?,
    val cycleTime: Double?,
    val hotLinePrc: Double?,
    val hotLinePrcFlag: Boolean,
    val waitingTime: Double?,
    val collectionTime: Double?,
    val orderRating: Double?,
    val updatedAt: LocalDateTime?
)
