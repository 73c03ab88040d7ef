/*
 * Carries widget values in nullable fields: period, primary text and color, a detail flag, an
 * update timestamp, and plan and fact percent and ruble strings with badge colors, repeated for
 * the wo and l groups, each with its own PctColor.
 */
package ru.x5.dalnetra.reporting.domain.ts4.lossesTSHD.widget.model

import kotlinx.datetime.LocalDateTime

/**
 * No field has a default, so callers must pass every argument, even when it is null.
 */
data class LossesTSHDModel(
    val period: String?,
    val primaryText: String?,
    val primaryColor: String?,
    val hasDetail: Boolean?,
    val updatedAt: LocalDateTime?,
    val planPctFmt: String?,
    val planRubFmt: String?,
    val factPctFmt: String?,
    val factRubFmt: String?,
    val factPctBadgeColor: String?,
    val planPctBadgeColor: String?,
    val woPctFmt: String?,
    val woPlanPctFmt: String?,
    val woPlanRubFmt: String?,
    val woFactPctFmt: String?,
    val woFactRubFmt: String?,
    val woPctColor: String?,
    val woFactPctBadgeColor: String?,
    val woPlanPctBadgeColor: String?,
    val lPctFmt: String?,
    val lPlanPctFmt: String?,
    val lPlanRubFmt: String?,
    val lFactPctFmt: String?,
    val lFactRubFmt: String?,
    val lPctColor: String?,
    val lFactPctBadgeColor: String?,
    val lPlanPctBadgeColor: String?
)
