/*
 * Holds the display-ready state of the NPS widget: formatted strings for the period, texts,
 * secondary color, arrow direction and timestamps, plus the primary color enum, raw metric, mood
 * and a negativity flag.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.widget.model

import ru.x5.dalnetra.analytics.common.noData.RawDouble
import ru.x5.dalnetra.reporting.domain.ts4.nps.widget.model.HappinessVariant
import ru.x5.dalnetra.reporting.domain.ts4.nps.widget.model.NpsTSHDColor

/**
 * Every field is non-null; the mapping in NpsTSHDUIKt supplies defaults for missing domain values.
 */
data class NpsTSHDUI constructor(
  val hasDetail: Boolean,
  val period: String,
  val primaryText: String,
  val primaryColor: NpsTSHDColor,
  val metricAmt: RawDouble,
  val secondaryText: String,
  val secondaryColor: String,
  val secondarySummaryText: String,
  val arrowDirection: String,
  val updatedAtFmt: String,
  val mood: HappinessVariant,
  val updatedAt: String,
  val isNpsNegative: Boolean
)
