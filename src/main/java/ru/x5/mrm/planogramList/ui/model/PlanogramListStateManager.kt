/*
 * Maps domain Planogram lists to display rows and keeps the latest PlanogramListUIState.
 * updateList builds each UiPlanogram by formatting dates as DD_MM_YYYY and resolving texts through
 * resourceDelegate, then stores and returns the new state.
 */
package ru.x5.mrm.planogramList.ui.model

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.planogramList.domain.Planogram
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class PlanogramListStateManager(
  private val resourceDelegate: ResourceDelegate
): BaseStateManager<PlanogramListUIState>() {

  override var state = PlanogramListUIState()

  /**
   * Resolved lazily on first use, then reused for every planogram that has no completion date.
   */
  private val notCompletedStatusTitle by resourceDelegate.lazyString(R.string.not_finished)

  /**
   * Replaces the whole state; apply assigns the built object to state and also returns it.
   */
  fun updateList(
    planogramList: List<Planogram>,
    isFilterActive: Boolean
  ) = PlanogramListUIState(
    items = createPlanogramUiItemsList(planogramList),
    isFilterActive = isFilterActive
  ).apply { state = this }

  private fun createPlanogramUiItemsList(
    planogramList: List<Planogram>
  ) = planogramList.map { planogram ->
    val completedAtFormatted = planogram.completedAt?.format(DateTimePattern.DD_MM_YYYY)
    UiPlanogram(
      id = planogram.id,
      number = planogram.number,
      name = planogram.name,
      itemCount = planogram.itemCount,
      statusTitle = getStatusTitle(completedAtFormatted),
      updatedAt = resourceDelegate.getString(
        R.string.updated_at,
        planogram.updatedAt?.format(DateTimePattern.DD_MM_YYYY) ?: "-"
      ),
      completedAt = planogram.completedAt?.format(DateTimePattern.DD_MM_YYYY)
    )
  }

  /**
   * A null date gives the not_finished text; a formatted date such as 30.05.2021 is put into
   * finished_at.
   */
  private fun getStatusTitle(completedAt: String?): String = when (completedAt) {
    null -> notCompletedStatusTitle
    else -> resourceDelegate.getString(
      R.string.finished_at, completedAt
    )
  }
}
