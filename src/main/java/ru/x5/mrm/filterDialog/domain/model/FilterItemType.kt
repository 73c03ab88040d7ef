/*
 * Defines the selectable filter options, each with a numeric id plus the check and select-all
 * flags it starts with, and builds the default option list for a filter type. getDefaultParams
 * resolves a parent id to a FilterType and returns six items for EMPLOYEES or a single unchecked
 * WITHOUT_EMPLOYEES item for DEPARTMENTS.
 */
package ru.x5.mrm.filterDialog.domain.model

/**
 * Each id must be distinct, since of() returns the first entry whose id matches.
 */
private const val ALL_ID = 0
private const val IN_SHIFT_ID = 1
private const val NOT_IN_SHIFT_ID = 2
private const val NO_SHIFT_ID = 3
private const val WITHOUT_DEPARTMENT_ID = 4
private const val NIGHT_SHIFT_ID = 5
private const val WITHOUT_EMPLOYEES_ID = 6

enum class FilterItemType(val id: Int, private val isCheck: Boolean, private val isSelectAll: Boolean) {
    ALL(ALL_ID, isCheck = true, isSelectAll = true),

    IN_SHIFT(IN_SHIFT_ID, isCheck = true, isSelectAll = false),
    NOT_IN_SHIFT(NOT_IN_SHIFT_ID, isCheck = true, isSelectAll = false),
    NO_SHIFT(NO_SHIFT_ID, isCheck = true, isSelectAll = false),

    /**
     * Declaration order differs from id order: NIGHT_SHIFT (5) is declared before
     * WITHOUT_DEPARTMENT (4).
     */
    NIGHT_SHIFT(NIGHT_SHIFT_ID, isCheck = true, isSelectAll = false),

    WITHOUT_DEPARTMENT(WITHOUT_DEPARTMENT_ID, isCheck = true, isSelectAll = false),
    WITHOUT_EMPLOYEES(WITHOUT_EMPLOYEES_ID, isCheck = false, isSelectAll = false);

    companion object {
        fun of(id: Int): FilterItemType {
            // Throws NoSuchElementException when no entry has the id, for example of(7).
            return entries.first { it.id == id }
        }

        fun getDefaultParams(parentId: Int): Params {

            val list = mutableListOf<FilterItem>()

            // An unknown parent id throws here before any item is built; the when needs no else
            // branch because it covers both FilterType entries.
            val type = FilterType.of(parentId)
            when (type) {
                FilterType.EMPLOYEES -> {
                    // Items are added in display order, with ALL first.
                    list.add(createFilterItem(ALL))
                    list.add(createFilterItem(IN_SHIFT))
                    list.add(createFilterItem(NOT_IN_SHIFT))
                    list.add(createFilterItem(NO_SHIFT))
                    list.add(createFilterItem(NIGHT_SHIFT))
                    list.add(createFilterItem(WITHOUT_DEPARTMENT))
                }
                FilterType.DEPARTMENTS -> {
                    list.add(createFilterItem(WITHOUT_EMPLOYEES))
                }
            }

            return Params(list)
        }

        /**
         * Copies the private starting flags into a FilterItem so callers never read them off the
         * enum directly.
         */
        private fun createFilterItem(item: FilterItemType): FilterItem {
            return FilterItem(
                itemId = item.id,
                isCheck = item.isCheck,
                isSelectAll = item.isSelectAll
            )
        }

    }
}
