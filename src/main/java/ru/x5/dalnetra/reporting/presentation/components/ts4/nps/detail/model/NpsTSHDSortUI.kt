package ru.x5.dalnetra.reporting.presentation.components.ts4.nps.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

/**
 * Direction applies to field only; toSortOrder reports DEFAULT for every other column.
 */
data class NpsTSHDSortUI(
  val field: NpsTSHDOrderFieldUI,
  val direction: UISortOrder
)
