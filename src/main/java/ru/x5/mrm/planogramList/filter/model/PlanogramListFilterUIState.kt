/*
 * Immutable snapshot the filter screen renders: selected dates, active filter count, chosen
 * category names, date and status chips, and which footer button to show.
 */
package ru.x5.mrm.planogramList.filter.model

import java.time.LocalDate
import ru.x5.mrm.composeUiComponents.button.ChosenElementsButtonWrapperData

data class PlanogramListFilterUIState(
    val updateDate: LocalDate?,
    val completionDate: LocalDate?,
    val activeFiltersCount: Int,
    val chosenCategoriesButtonWrapperData: ChosenElementsButtonWrapperData,
    val dateChips: List<UiButtonChip>,
    val statusChips: List<UiButtonChip>,
    val footerButton: FooterButton,
)
