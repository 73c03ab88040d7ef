/*
 * Turns domain departments into the screen's UI state: each department becomes a DepartmentUIData
 * with its icon from the provider and a newline-joined category summary. createListState saves the
 * new state in the state field and returns a fresh copy wrapped as data.
 */
package ru.x5.mrm.supermarket.departamentlist.ui.model

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.supermarket.departamentlist.domain.Department

/**
 * Lists longer than this are cut to four names plus one summary line, so a list of exactly five is
 * shown in full.
 */
private const val CATEGORY_ITEM_LIMIT = 5

class DepartmentListStateManager(
    resourceDelegate: ResourceDelegate,
    private val iconProvider: IconProvider
) :
    BaseStateManager<DepartmentListUIState>() {
    private val extraCategories by resourceDelegate.lazyString(R.string.extra_categories)
    override var state: DepartmentListUIState = DepartmentListUIState()

    @Throws
    fun createListState(list: List<Department>): ResultWrapper.Data<DepartmentListUIState> {
        val newState = state.let { oldState ->
            oldState.copy(
                list.map {
                    DepartmentUIData(
                        id = it.id,
                        name = it.name,
                        icon = iconProvider.getDepartmentIcon(it.id),
                        categories = createCategoryListString(it.categoryList)
                    )
                }
            )
        }
        state = newState
        return ResultWrapper.Data(
            DepartmentListUIState(
                state.departmentList
            )
        )
    }

    private fun createCategoryListString(categoryList: List<String>): String {
        val sb = StringBuilder()
        val list = if (categoryList.size > CATEGORY_ITEM_LIMIT) {
            // need  add extra string with count of other categories
            val halfList = mutableListOf<String>()
            for (i in 0..3) {
                halfList.add(categoryList[i])
            }
            // The summary counts the hidden categories: with 7 categories, 4 names are kept and
            // the resource string is formatted with 3.
            halfList.add(String.format(extraCategories, categoryList.size - 4))
            halfList
        } else {
            categoryList
        }

        // Every line, the last included, ends with a newline; an empty list gives an empty string.
        list.forEach {
            sb.append(it)
            sb.append("\n")
        }
        return sb.toString()
    }
}
