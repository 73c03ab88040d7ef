/*
 * Holds one row of the defect rate table; every field is nullable, so consumers must handle
 * missing values.
 */
package ru.x5.dalnetra.reporting.domain.ts5.defectRate.detail.model

data class DefectRateItemModel(
  val date: String?,
  val defectRate: Double?,
  val cycleTime: Double?,
  val waitingTime: Double?,
  val collectionTime: Double?,
  val currentWeek: Double?
)
