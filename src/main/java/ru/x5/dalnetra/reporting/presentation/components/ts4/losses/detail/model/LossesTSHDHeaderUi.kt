package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.detail.model

/** UI-модель шапки детализации потерь. */
data class LossesTSHDHeaderUi(
    val primaryText: String,
    val primaryColor: String,
    val period: String,
    val updatedAt: String,

    val planPctFmt: String,
    val planRubFmt: String,
    val factPctFmt: String,
    val factRubFmt: String,
    val factPctBadgeColor: String,
    val planPctBadgeColor: String,

    val woPctFmt: String,
    val woPlanPctFmt: String,
    val woPlanRubFmt: String,
    val woFactPctFmt: String,
    val woFactRubFmt: String,
    val woPctColor: String,
    val woFactPctBadgeColor: String,
    val woPlanPctBadgeColor: String,

    val lPctFmt: String,
    val lPlanPctFmt: String,
    val lPlanRubFmt: String,
    val lFactPctFmt: String,
    val lFactRubFmt: String,
    val lPctColor: String,
    val lFactPctBadgeColor: String,
    val lPlanPctBadgeColor: String,
)
