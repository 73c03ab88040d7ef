/*
 * Pairs a sort field with a direction for ordering defect rate table rows.
 */
package ru.x5.dalnetra.reporting.domain.ts5.defectRate.detail.model

import ru.x5.dalnetra.reporting.domain.utils.SortDirection

data class DefectRateSort(
  val field: DefectRateOrderField,
  val direction: SortDirection
)
