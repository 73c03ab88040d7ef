/*
 * Builds the employee selector's UI state by turning SelectorItem values into checkbox rows: the
 * "all employees" row takes its title from a string resource, and each employee row shows its full
 * name and photo. initState also adds the footer button and the search hint, while updateItems
 * replaces only the rows. Both store the merged result in state and return it wrapped in
 * ResultWrapper.Data.
 */
package ru.x5.mrm.selectors.employee.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.view.ButtonFooterV1
import ru.x5.mrm.delegates.v1.choice.CheckBoxRightItem
import ru.x5.mrm.delegates.v1.choice.ChoiceItemImage
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.selectors.employee.ui.model.EmployeeSelectorUIState
import ru.x5.mrm.selectors.employee.ui.model.SelectorItem

class EmployeeSelectorStateManager(resourceDelegate: ResourceDelegate) :
    BaseStateManager<EmployeeSelectorUIState>() {

    private val checkAllEmployeesTitle by resourceDelegate.lazyString(R.string.check_all_employees)

    private val searchEmployeeHint by resourceDelegate.lazyString(R.string.search_employee_hint)

    private val applyButtonTitle by resourceDelegate.lazyString(R.string.ready_state)

    /**
     * Created once and reused, so every initState call puts the same button instance into
     * footerButtons.
     */
    private val button by lazy {
        ButtonFooterV1.PrimaryButton(0, applyButtonTitle)
    }

    override var state: EmployeeSelectorUIState = EmployeeSelectorUIState()

    fun initState(items: List<SelectorItem>): ResultWrapper<EmployeeSelectorUIState> {
        val adapterItems = mapToAdapterItems(items)
        state = state.copy(
            items = adapterItems,
            footerButtons = listOf(button),
            searchHint = searchEmployeeHint,
        )
        // The returned object is rebuilt from only these three fields, so any other field of
        // EmployeeSelectorUIState takes its constructor default here instead of the value held in
        // state.
        return ResultWrapper.Data(
            EmployeeSelectorUIState(
                items = state.items,
                footerButtons = state.footerButtons,
                searchHint = state.searchHint
            )
        )
    }

    fun updateItems(items: List<SelectorItem>): ResultWrapper<EmployeeSelectorUIState> {
        val adapterItems = mapToAdapterItems(items)
        state = state.copy(
            items = adapterItems
        )
        // Only items is carried into the returned state, while the stored state keeps the footer
        // button and hint set by initState.
        return ResultWrapper.Data(
            EmployeeSelectorUIState(items = state.items)
        )
    }

    /**
     * Keeps input order and gives one row per item, with ids passed through unchanged so check
     * events from the view refer to the same ids.
     */
    private fun mapToAdapterItems(items: List<SelectorItem>): List<CheckBoxRightItem> {
        return items.map {
            when (it) {
                is SelectorItem.AllEmployees -> CheckBoxRightItem(
                    id = it.id,
                    title = checkAllEmployeesTitle,
                    isChecked = it.isChecked
                )
                is SelectorItem.Employee -> CheckBoxRightItem(
                    id = it.id,
                    title = it.fullName,
                    isChecked = it.isChecked,
                    image = ChoiceItemImage.Photo(it.photoUrl ?: "")
                )
            }
        }
    }
}
