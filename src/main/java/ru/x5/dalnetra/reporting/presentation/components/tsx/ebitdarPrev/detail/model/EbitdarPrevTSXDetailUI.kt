/*
 * Holds one detail row as preformatted strings, linked to its parent by pnlParentCode, with a flag
 * for whether the row is expanded. Any field not supplied falls back to a shared placeholder.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.model

data class EbitdarPrevTSXDetailUI(
    val pnlCodeName: String = "н/д",
    val pnlCode: String= "н/д",
    val pnlParentCode: String= "н/д",

    val factRubAmt: String= "н/д",
    val planRubAmt: String= "н/д",
    val factPercent: String= "н/д",
    val planPercent: String= "н/д",

    val deltaFactAmt: String= "н/д",
    val deltaFactPercent: String= "н/д",
    val deltaPrevYearAmt: String= "н/д",
    val deltaPrevYearPercent: String= "н/д",

    val isRowOpen: Boolean = false
)
