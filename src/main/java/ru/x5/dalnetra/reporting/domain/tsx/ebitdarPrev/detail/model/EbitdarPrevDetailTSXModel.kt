/*
 * One report row, every field nullable: a name, code and parent code, fact and plan amounts and
 * percents, and deltas against fact and previous year, each as an amount and a percent.
 */
package ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.detail.model

data class EbitdarPrevDetailTSXModel(
    val pnlCodeName: String?,
    val pnlCode: String?,
    val pnlParentCode: String?,
    val factRubAmt: Double?,
    val planRubAmt: Double?,
    val factPercent: Double?,
    val planPercent: Double?,
    val deltaFactAmt: Double?,
    val deltaFactPercent: Double?,
    val deltaPrevYearAmt: Double?,
    val deltaPrevYearPercent: Double?
)
