/*
 * Ties each page of the tabbed screen to a fixed pager index, and of() looks up the page whose
 * index equals a given position.
 */
package ru.x5.mrm.supermarket.pageadapter

private const val EMPLOYEE_LIST_SECTION_POSITION = 0
private const val DEPARTMENT_LIST_POSITION = 1
private const val GENERAL_POSITION = 2

enum class FragmentPageType(val position: Int) {
    EMPLOYEE_LIST_SECTION(EMPLOYEE_LIST_SECTION_POSITION),
    DEPARTMENT_LIST(DEPARTMENT_LIST_POSITION),
    GENERAL(GENERAL_POSITION);

    companion object {
        /**
         * Throws NoSuchElementException when no entry has the position; for example, 3 has no
         * match.
         */
        fun of(position: Int): FragmentPageType =
            entries.first { position == it.position }
    }
}
