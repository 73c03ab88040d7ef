/*
 * Navigation requests: open the filter screen with a filter and category ids, open details by
 * planogram id, or go back.
 */
package ru.x5.mrm.planogramList.ui.model

import ru.x5.mrm.planogramList.filter.Filter

sealed class PlanogramListRouteEvent {
  class FilterScreen(val filter: Filter, val planogramCategoryIds: List<Int>) : PlanogramListRouteEvent()

  class DetailsScreen(val id: String) : PlanogramListRouteEvent()

  data object Back : PlanogramListRouteEvent()
}
