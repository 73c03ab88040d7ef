/*
 * Holds one report row as already formatted strings, ready to render; the same shape also carries
 * the kg total row.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.model

data class PoultryDetailRowUI(
    val rawPluId: String,
    val pluGp: String,
    val pluNm: String,
    val uom: String,
    val salesPlanMorningCnt: String,
    val salesPlanNoonCnt: String,
    val salesPlanEveningCnt: String,
    val salesPlanTotalCnt: String,
    val assortmentType: String,
    val updatedAt: String,
)
