/*
 * Maps pager positions to page types, with the employee list first and the departments second.
 */
package ru.x5.mrm.createTask.ui.bottomSheet.pageadapter

private const val EMPLOYEE_LIST_SECTION_POSITION = 0
private const val DEPARTMENT_LIST_POSITION = 1

enum class FragmentPageType(val position: Int) {
    EMPLOYEE_LIST_SECTION(position = EMPLOYEE_LIST_SECTION_POSITION),
    DEPARTMENT_LIST(position = DEPARTMENT_LIST_POSITION);

    companion object {
        /**
         * Throws NoSuchElementException for a position that matches no entry.
         */
        fun of(position: Int) = entries.first { it.position == position }
    }
}
