/*
 * Holds the detail result for display; the mapper never leaves items null.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.model

data class NpsTSHDDetailUI(
  val items: List<NpsTSHDDetailItemUI>
)
