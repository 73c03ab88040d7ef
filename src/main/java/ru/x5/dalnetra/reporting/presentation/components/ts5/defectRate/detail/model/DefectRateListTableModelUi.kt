/*
 * Wraps the list of row models that fill the table.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model

data class DefectRateListTableModelUi(
    val items: List<DefectRateItemTableModelUi>
)
