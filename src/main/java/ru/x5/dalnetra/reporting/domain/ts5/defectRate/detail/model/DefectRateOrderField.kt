/*
 * Lists the fields the defect rate table can sort by; DATE is the only option.
 */
package ru.x5.dalnetra.reporting.domain.ts5.defectRate.detail.model

enum class DefectRateOrderField {
  DATE
}
