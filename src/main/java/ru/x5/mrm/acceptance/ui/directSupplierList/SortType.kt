/*
 * Sort orders for the list, each tied to the id used by the sorting dialog rows.
 */
package ru.x5.mrm.acceptance.ui.directSupplierList

enum class SortType(val id: Int) {

    FROM_NEW(SORT_FROM_NEW_ID),
    FROM_OLD(SORT_FROM_OLD_ID),
    FROM_A(SORT_FROM_A_ID),
    TO_A(SORT_TO_A_ID);

    companion object {

        /**
         * An id that matches no entry makes first throw NoSuchElementException.
         */
        fun of(id: Int): SortType = SortType.entries.first { it.id == id }
    }

}
