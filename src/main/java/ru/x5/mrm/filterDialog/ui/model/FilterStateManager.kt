/*
 * Turns the domain filter's items into dialog rows, each with a localized title and an optional
 * icon picked by item id, and keeps the check marks consistent when a row is toggled. createItems
 * must run first to fill state, and updateItems then edits that stored list by position. Both
 * methods replace state and return the same list wrapped in ResultWrapper.Data.
 */
package ru.x5.mrm.filterDialog.ui.model

import android.graphics.drawable.Drawable
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.filterDialog.domain.model.Filter
import ru.x5.mrm.filterDialog.domain.model.FilterItemType
import ru.x5.mrm.filterDialog.ui.adapter.model.FilterItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy

class FilterStateManager(resourceDelegate: ResourceDelegate) : BaseStateManager<FilterUIState>() {

    /**
     * Titles and icons load lazily through resourceDelegate, and the three clock icons share one
     * drawable but get different color resources.
     */
    private val titleAll: String by resourceDelegate.lazyString(R.string.all_employees)
    private val titleInShift: String by resourceDelegate.lazyString(R.string.in_shift)
    private val titleNotInShift: String by resourceDelegate.lazyString(R.string.not_in_shift)
    private val titleNoShift: String by resourceDelegate.lazyString(R.string.no_shift)
    private val titleWithoutDepartments: String by resourceDelegate.lazyString(R.string.without_departments)
    private val titleWithoutEmployees: String by resourceDelegate.lazyString(R.string.without_employees)
    private val titleNightShift: String by resourceDelegate.lazyString(R.string.night_shift)

    private val greenLight by mainLazy { R.color.greenLight }
    private val iconInShift: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_clock_black, greenLight)

    private val errorColor by mainLazy { R.color.errorColor }
    private val iconNotInShift: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_clock_black, errorColor)

    private val black7E by mainLazy { R.color.black7E }
    private val iconNoShift: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_clock_black, black7E)
    private val iconWithoutDepartments: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_circle_gray)

    private val iconNightShift: Drawable by resourceDelegate.lazyDrawable(R.drawable.ic_dep_night_shift)

    override var state: FilterUIState = FilterUIState()

    /**
     * Rows keep the order of filter.params.items, and updateItems addresses them by index in this
     * order.
     */
    fun createItems(filter: Filter): ResultWrapper<FilterUIState> {
        val items = mutableListOf<FilterItem>()
        filter.params.items.forEach { item ->
            items.add(FilterItem(item.itemId,
                item.isCheck,
                item.isSelectAll,
                getIcon(item.itemId),
                getTitle(item.itemId)))
        }
        state = state.copy(filterList = items)
        return ResultWrapper.Data(FilterUIState(filterList = items))
    }

    fun updateItems(isCheck: Boolean, position: Int): ResultWrapper<FilterUIState> {
        // If no list exists yet, the copy is empty, and any position outside the list throws
        // IndexOutOfBoundsException on the next line.
        val tempList = state.filterList?.toMutableList() ?: mutableListOf()
        tempList[position] = tempList[position].copy(isCheck = isCheck)
        val checkedItem = tempList[position]
        // была нажата кнопка "выбрать всё"
        if (checkedItem.isSelectAll) {
            // Toggling the select-all row sets every row, itself included, to the same value.
            tempList.forEachIndexed { index, item ->
                tempList[index] = item.copy(isCheck = isCheck)
            }
        } else {

            // Checks whether each row that is not select-all now equals isCheck. The tapped row
            // already does, since it was updated above. If several rows are select-all, only the
            // last one found is tracked.
            var isItemAllSelectPosition = 0
            var isHasItemAllSelect = false
            var isAllSelected = true
            tempList.forEachIndexed { i, item ->
                if (item.isSelectAll) {
                    isItemAllSelectPosition = i
                    isHasItemAllSelect = true
                } else {
                    if (isCheck != item.isCheck)
                        isAllSelected = false
                }
            }
            // Select-all ends checked only when the tap checked a row and every other row is
            // checked too. Example: with rows select-all, A and B, where B is checked, checking A
            // sets select-all to true. If B is unchecked, it stays false, and unchecking any row
            // makes it false.
            if (isHasItemAllSelect) {
                tempList[isItemAllSelectPosition] =
                    tempList[isItemAllSelectPosition].copy(isCheck = isCheck && isAllSelected)
            }
        }
        state = state.copy(filterList = tempList)
        return ResultWrapper.Data(FilterUIState(filterList = tempList))
    }

    /**
     * The when lists every FilterItemType value with no else branch, so each type maps to exactly
     * one title.
     */
    private fun getTitle(filterItemId: Int): String =
        when (FilterItemType.of(filterItemId)) {
            FilterItemType.ALL -> titleAll
            FilterItemType.IN_SHIFT -> titleInShift
            FilterItemType.NOT_IN_SHIFT -> titleNotInShift
            FilterItemType.NO_SHIFT -> titleNoShift
            FilterItemType.WITHOUT_DEPARTMENT -> titleWithoutDepartments
            FilterItemType.NIGHT_SHIFT -> titleNightShift
            FilterItemType.WITHOUT_EMPLOYEES -> titleWithoutEmployees
        }

    /**
     * ALL and WITHOUT_EMPLOYEES fall to else, so their rows have no icon.
     */
    private fun getIcon(filterItemId: Int): Drawable? =
        when (FilterItemType.of(filterItemId)) {
            FilterItemType.IN_SHIFT -> iconInShift
            FilterItemType.NOT_IN_SHIFT -> iconNotInShift
            FilterItemType.NO_SHIFT -> iconNoShift
            FilterItemType.WITHOUT_DEPARTMENT -> iconWithoutDepartments
            FilterItemType.NIGHT_SHIFT -> iconNightShift
            else -> null
        }
}
