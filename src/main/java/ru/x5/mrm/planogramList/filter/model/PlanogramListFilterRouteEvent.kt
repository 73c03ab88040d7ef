/*
 * Navigation requests that leave the filter screen: going back, opening the category chooser with
 * current selections, or handing a Filter to apply.
 */
package ru.x5.mrm.planogramList.filter.model

import ru.x5.mrm.planogramList.filter.Filter

sealed class PlanogramListFilterRouteEvent {
    data object Back : PlanogramListFilterRouteEvent()
    class Categories(
        val categories: List<Int>,
        val selectedCategoryIds: List<Int>
    ) : PlanogramListFilterRouteEvent()
    class ApplyFilter(val filter: Filter) : PlanogramListFilterRouteEvent()
}
