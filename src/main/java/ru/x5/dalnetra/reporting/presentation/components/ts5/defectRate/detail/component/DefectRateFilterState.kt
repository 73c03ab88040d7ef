/*
 * Filter settings for the detail table; the sort stays null until one is set.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateSortUi

data class DefectRateFilterState(
    val sort: DefectRateSortUi? = null,
)
