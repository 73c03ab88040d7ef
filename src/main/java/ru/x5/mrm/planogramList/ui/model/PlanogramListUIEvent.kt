/*
 * UI actions for the planogram list: init, filter and back clicks, a planogram tap carrying its
 * id, and a returned filter.
 */
package ru.x5.mrm.planogramList.ui.model

import ru.x5.mrm.planogramList.filter.Filter

sealed class PlanogramListUIEvent {
  data object Init : PlanogramListUIEvent()

  data object FilterClick : PlanogramListUIEvent()

  class PlanogramClick(val id: String) : PlanogramListUIEvent()

  class FilterResult(val filter: Filter) : PlanogramListUIEvent()

  data object BackClick : PlanogramListUIEvent()
}
