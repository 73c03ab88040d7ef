/*
 * User and lifecycle actions the filter screen sends to its handler: Init with screen data, back,
 * nullable picks for the update and completion dates, and taps on date or status chips identified
 * by chip id. It also covers opening the category chooser, the category ids it returns, resetting
 * categories or everything, and confirming.
 */
package ru.x5.mrm.planogramList.filter.model

import java.time.LocalDate
import ru.x5.mrm.planogramList.filter.PlanogramListFilterScreenData

sealed class PlanogramListFilterUIEvent {
    data object BackClick : PlanogramListFilterUIEvent()
    class UpdateDateSelect(val date: LocalDate?) : PlanogramListFilterUIEvent()
    class CompletionDateSelect(val date: LocalDate?) : PlanogramListFilterUIEvent()
    data object ResetCategories : PlanogramListFilterUIEvent()
    data object ResetAll : PlanogramListFilterUIEvent()
    data object CategoriesClick : PlanogramListFilterUIEvent()
    class CategoriesSelectorResult(val categoryIds: List<Int>) : PlanogramListFilterUIEvent()
    class UpdateDateChipClick(val chipId: Int) : PlanogramListFilterUIEvent()
    class StatusChipClick(val chipId: Int) : PlanogramListFilterUIEvent()
    data object ConfirmClick : PlanogramListFilterUIEvent()
    class Init(val screenData: PlanogramListFilterScreenData) : PlanogramListFilterUIEvent()
}
