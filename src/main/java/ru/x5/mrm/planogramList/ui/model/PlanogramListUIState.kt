/*
 * Screen state: the rows to show and whether a filter is on.
 */
package ru.x5.mrm.planogramList.ui.model

data class PlanogramListUIState(
  val items: List<UiPlanogram> = emptyList(),
  val isFilterActive: Boolean = false
)
