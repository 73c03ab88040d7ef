/*
 * Lists the kinds of content the reporting bottom sheet can host, each variant wrapping the
 * component or composable that drives it.
 */
package ru.x5.dalnetra.reporting.presentation.components.bottomSheet

import androidx.compose.runtime.Composable
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.monthWeekSelection.component.MonthWeekSelectionComponent
import ru.x5.dalnetra.reporting.presentation.components.bottomSheet.multipleSelection.component.MultipleSelectionComponent
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionListComponent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.component.CalendarDatePickerComponent

/** Content that can be shown inside the reporting bottom sheet. */
sealed interface SheetChild {
    /**
     * SelectionList, WeekSelectionList and GroupsSelectionList all wrap the same component type,
     * so only the variant itself tells a plain list from a week list or a group list.
     */
    data class SelectionList(val component: SelectionListComponent) : SheetChild
    data class WeekSelectionList(val component: SelectionListComponent) : SheetChild
    data class GroupsSelectionList(val component: SelectionListComponent) : SheetChild
    data class MonthWeekSelection(val component: MonthWeekSelectionComponent) : SheetChild
    data class Calendar(val component: CalendarDatePickerComponent) : SheetChild
    /**
     * Unlike the others, this holds a composable that receives an onDismiss callback; data-class
     * equality compares the lambda by reference.
     */
    data class Custom(val content: @Composable (onDismiss: () -> Unit) -> Unit) : SheetChild
    data class MultipleSelection(val component: MultipleSelectionComponent) : SheetChild
}
