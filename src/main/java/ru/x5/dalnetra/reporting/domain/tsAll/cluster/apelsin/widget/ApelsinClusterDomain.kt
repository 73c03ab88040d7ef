/*
 * Widget data with week, month and year texts, percentage texts and detail colors, all nullable,
 * plus a detail flag, period and update time.
 */
package ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.widget

import kotlinx.datetime.LocalDateTime

data class ApelsinClusterDomain(
    val hasDetail: Boolean?,
    val period: String?,
    val weekPctText: String?,
    val monthPctText: String?,
    val yearPctText: String?,
    val weekText: String?,
    val monthText: String?,
    val yearText: String?,
    val detailWeekPctColor: String?,
    val detailMonthPctColor: String?,
    val detailYearPctColor: String?,
    val updatedAt: LocalDateTime?
)
