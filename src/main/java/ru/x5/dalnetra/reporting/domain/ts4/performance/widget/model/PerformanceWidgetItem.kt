/*
 * Holds one week's performance figures for a widget. Every field is nullable, so consumers must
 * handle absent values.
 */
package ru.x5.dalnetra.reporting.domain.ts4.performance.widget.model

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/**
 * The colour and delta-format values are plain strings that this class neither parses nor checks.
 */
data class PerformanceWidgetItem(
    val numberWeek: String?,
    val retHhPrc: Double?,
    val retHhFact: Double?,
    val retHhPlan: Double?,
    val factRet: Double?,
    val hhFact: Double?,
    val deltaPrevWeekPrc: Double?,
    val primaryColor: String?,
    val deltaColor: String?,
    val factPlanDeltaFormat: String?,
    val firstDayOfWeek: LocalDate?,
    val updatedAt: LocalDateTime?
)
