/*
 * Holds one detail row for display, with every field already converted to a String by the mapper.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.model

data class NpsTSHDDetailItemUI(
  val firstDayOfMonthDt: String,
  val questNm: String,
  val metricAmt: String,
  val metricDeltaAmt: String,
  val metricDeltaColor: String,
  val metricDeltaIcon: String
)
