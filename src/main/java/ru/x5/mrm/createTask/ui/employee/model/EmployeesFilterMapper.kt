/*
 * Converts the filter dialog's item list into an EmployeesFilter by resolving each item's id to a
 * category and copying its check state into the matching flag.
 */
package ru.x5.mrm.createTask.ui.employee.model

import ru.x5.mrm.filterDialog.domain.model.FilterItem
import ru.x5.mrm.filterDialog.domain.model.FilterItemType

internal object EmployeesFilterMapper : (List<FilterItem>) -> EmployeesFilter {
    override fun invoke(filterItems: List<FilterItem>): EmployeesFilter {
        // Each flag starts true, so a category missing from the list stays included, and an empty
        // list gives a filter whose isAll() is true.
        var inShift = true
        var notInShift = true
        var noShift = true
        var nightShift = true
        var withoutDepartment = true

        // Items are applied in order, so a category listed twice takes the last item's value; ALL
        // and any other type reach else and change nothing.
        filterItems.forEach { item ->
            when (FilterItemType.of(item.itemId)) {
                FilterItemType.IN_SHIFT -> inShift = item.isCheck
                FilterItemType.NOT_IN_SHIFT -> notInShift = item.isCheck
                FilterItemType.NO_SHIFT -> noShift = item.isCheck
                FilterItemType.NIGHT_SHIFT -> nightShift = item.isCheck
                FilterItemType.WITHOUT_DEPARTMENT -> withoutDepartment = item.isCheck
                else -> {}
            }
        }

        return EmployeesFilter(
            inShift = inShift,
            notInShift = notInShift,
            noShift = noShift,
            nightShift = nightShift,
            withoutDepartment = withoutDepartment,
        )
    }
}
