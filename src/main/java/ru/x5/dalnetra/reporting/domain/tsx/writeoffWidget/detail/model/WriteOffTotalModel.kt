package ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.detail.model

/**
 * Итоговые суммы и проценты списаний.
 */
data class WriteOffTotalModel(
  val yesterdaySum: Int?,
  val yesterdayPercent: Double?,
  val weekSum: Int?,
  val weekPercent: Double?,
  val lastWeekSum: Int?,
  val lastWeekPercent: Double?,
  val monthSum: Int?,
  val monthPercent: Double?,
  val monthUiPercent: Double?,
  val lossesNormCurMonth: Double?,
)
