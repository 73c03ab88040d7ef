/*
 * Holds one indicator for a date: its current, week-ago and year-ago values, week and year delta
 * and lfl figures, a color and an update time. Every field except color is nullable, so consumers
 * must handle absent values.
 */
package ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

data class MainIndicatorDomainModel(
    val date: LocalDate?,
    val currentValue: Int?,
    val weekAgoValue: Int?,
    val yearAgoValue: Int?,
    val weekDelta: Float?,
    val weekLfl: Float?,
    val yearLfl: Float?,
    val yearDelta: Float?,
    val color: WidgetColor,
    val updatedAt : LocalDateTime?
)
