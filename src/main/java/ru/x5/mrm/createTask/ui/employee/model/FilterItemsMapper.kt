/*
 * Builds the filter dialog's item list from an EmployeesFilter, the reverse direction of
 * EmployeesFilterMapper.
 */
package ru.x5.mrm.createTask.ui.employee.model

import ru.x5.mrm.filterDialog.domain.model.FilterItem
import ru.x5.mrm.filterDialog.domain.model.FilterItemType
import ru.x5.mrm.filterDialog.domain.model.FilterType

internal object FilterItemsMapper : (EmployeesFilter) -> List<FilterItem> {
    override fun invoke(filter: EmployeesFilter): List<FilterItem> {
        // When every flag is set, the default items for the employees filter type are returned
        // instead of building a list.
        return if (filter.isAll()) {
            FilterItemType.getDefaultParams(FilterType.EMPLOYEES.id).items
        } else {
            // Otherwise six items are built in fixed order: ALL first, unchecked because isAll()
            // is false on this branch, then one item per category carrying its flag, e.g. only
            // nightShift false gives ALL and NIGHT_SHIFT unchecked.
            mutableListOf<FilterItem>().apply {
                add(createFilterItem(FilterItemType.ALL, filter.isAll()))
                add(createFilterItem(FilterItemType.IN_SHIFT, filter.inShift))
                add(createFilterItem(FilterItemType.NOT_IN_SHIFT, filter.notInShift))
                add(createFilterItem(FilterItemType.NO_SHIFT, filter.noShift))
                add(createFilterItem(FilterItemType.NIGHT_SHIFT, filter.nightShift))
                add(createFilterItem(FilterItemType.WITHOUT_DEPARTMENT, filter.withoutDepartment))
            }
        }
    }

    /**
     * The third FilterItem argument is true only for the ALL item.
     */
    private fun createFilterItem(item: FilterItemType, isCheck: Boolean): FilterItem =
        FilterItem(item.id, isCheck, item == FilterItemType.ALL)
}
