/*
 * Maps each sort order to an integer id and looks an entry up again by that id.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.model

enum class SortType(val id: Int) {
    FROM_NEW(id = SORT_FROM_NEW_ID),
    FROM_OLD(id = SORT_FROM_OLD_ID),
    FROM_A(id = SORT_FROM_A_ID),
    TO_A(id = SORT_TO_A_ID);

    companion object {
        /**
         * Returns the first entry whose id matches, and throws NoSuchElementException when none
         * does, for example of(4).
         */
        fun of(id: Int): SortType = SortType.entries.first { it.id == id }
    }
}
