/*
 * Holds the widget's data, all nullable, pairing raw values such as metricAmt and updatedAt with
 * display text; primaryColor is a typed NpsTSHDColor while secondaryColor stays a plain string.
 */
package ru.x5.dalnetra.reporting.domain.ts4.nps.widget.model

import kotlinx.datetime.LocalDateTime

data class NpsTSHDModel(
    val hasDetail: Boolean?,
    val metricAmt: Double?,
    val period: String?,
    val updatedAt: LocalDateTime?,
    val primaryText: String?,
    val primaryColor: NpsTSHDColor?,
    val secondaryText: String?,
    val secondaryColor: String?,
    val arrowDirection: String?,
    val secondarySummaryText: String?,
    val updatedAtFmt: String?,
    val mood: HappinessVariant?
)
