/*
 * Bundles load options for the defect rate table; the default null sort means no ordering is
 * requested.
 */
package ru.x5.dalnetra.reporting.domain.ts5.defectRate.detail.model

data class DefectRateLoadParams(
  val sort: DefectRateSort? = null
)
