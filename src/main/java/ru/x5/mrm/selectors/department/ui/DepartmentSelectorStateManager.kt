/*
 * Turns selector items into checkbox rows for the department picker and keeps the current
 * DepartmentSelectorUIState. initState fills in the rows, the single apply footer button and the
 * search hint, while updateItems replaces only the rows after a check or search change. Both go
 * through mapToAdapterItems, which gives the all-departments row a localized title and gives each
 * department row its name and an icon looked up by its id.
 */
package ru.x5.mrm.selectors.department.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.view.ButtonFooterV1
import ru.x5.mrm.delegates.v1.choice.CheckBoxRightItem
import ru.x5.mrm.delegates.v1.choice.ChoiceItemImage
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.selectors.department.ui.model.DepartmentSelectorUIState
import ru.x5.mrm.selectors.department.ui.model.SelectorItem

class DepartmentSelectorStateManager(
    resourceDelegate: ResourceDelegate, private val iconProvider: IconProvider
) : BaseStateManager<DepartmentSelectorUIState>() {

    private val checkAllDepartmentsTitle by resourceDelegate.lazyString(R.string.check_all_departments)
    private val searchDepartmentHint by resourceDelegate.lazyString(R.string.search_department_hint)
    private val applyButtonTitle by resourceDelegate.lazyString(R.string.ready_state)
    /**
     * Built once on first access and reused by every initState call; its button id is 0.
     */
    private val applyButton
        by lazy { ButtonFooterV1.PrimaryButton(buttonId = 0, title = applyButtonTitle) }

    override var state: DepartmentSelectorUIState = DepartmentSelectorUIState()

    fun initState(items: List<SelectorItem>): ResultWrapper<DepartmentSelectorUIState> {
        val adapterItems = mapToAdapterItems(items)
        state = state.copy(items = adapterItems, footerButtons = listOf(applyButton), searchHint = searchDepartmentHint)
        // Returns a new state object holding only the three fields just set, not the stored state
        // instance itself.
        return ResultWrapper.Data(
            DepartmentSelectorUIState(
                items = state.items,
                footerButtons = state.footerButtons,
                searchHint = state.searchHint
            )
        )
    }

    fun updateItems(items: List<SelectorItem>): ResultWrapper<DepartmentSelectorUIState> {
        val adapterItems = mapToAdapterItems(items)
        state = state.copy(items = adapterItems)
        // The returned state carries only the new rows, and its other fields keep the
        // DepartmentSelectorUIState defaults, while the stored state still keeps the footer button
        // and hint.
        return ResultWrapper.Data(DepartmentSelectorUIState(items = state.items))
    }

    /**
     * The all-departments row gets no image; each department row gets an icon keyed by its id.
     */
    private fun mapToAdapterItems(items: List<SelectorItem>): List<CheckBoxRightItem> {
        return items.map { item ->
            when (item) {
                is SelectorItem.AllDepartments -> CheckBoxRightItem(
                    id = item.id,
                    title = checkAllDepartmentsTitle,
                    isChecked = item.isChecked,
                )

                is SelectorItem.Department -> CheckBoxRightItem(
                    id = item.id,
                    title = item.name,
                    isChecked = item.isChecked,
                    image = ChoiceItemImage.Icon(drawable = iconProvider.getDepartmentIcon(item.id)),
                )
            }
        }
    }
}
