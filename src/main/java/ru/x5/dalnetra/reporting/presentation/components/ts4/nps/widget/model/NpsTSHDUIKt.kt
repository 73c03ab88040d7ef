/*
 * Converts the nullable domain NPS model into the non-null UI model, filling in defaults and
 * formatting values through the shared noData helpers. The file-level JvmName fixes the Java class
 * name for this top-level extension.
 */
@file:JvmName("NpsTSHDUIKt")

package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.widget.model

import ru.x5.dalnetra.analytics.common.noData.toRawData
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.ts4.nps.widget.model.HappinessVariant
import ru.x5.dalnetra.reporting.domain.ts4.nps.widget.model.NpsTSHDColor
import ru.x5.dalnetra.reporting.domain.ts4.nps.widget.model.NpsTSHDModel

/**
 * Missing values fall back to false, UNDEFINED and NEUTRAL. isNpsNegative is read from the
 * unconverted metricAmt, so -3.0 gives true while 0 or null gives false. Only updatedAt goes
 * through toUiWithTime; updatedAtFmt uses plain toUi.
 */
fun NpsTSHDModel.toUI() = NpsTSHDUI(
  hasDetail = hasDetail ?: false,
  period = period.toUi(),
  primaryText = primaryText.toUi(),
  primaryColor = primaryColor ?: NpsTSHDColor.UNDEFINED,
  metricAmt = metricAmt.toRawData(),
  secondaryText = secondaryText.toUi(),
  secondaryColor = secondaryColor.toUi(),
  arrowDirection = arrowDirection.toUi(),
  secondarySummaryText = secondarySummaryText.toUi(),
  mood = mood ?: HappinessVariant.NEUTRAL,
  updatedAt = updatedAt.toUiWithTime(),
  isNpsNegative = metricAmt?.let { it < 0 } ?: false,
  updatedAtFmt = updatedAtFmt.toUi()
)
