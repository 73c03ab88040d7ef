/*
 * Records which employee categories are shown; all five flags default to true.
 */
package ru.x5.mrm.createTask.ui.employee.model

data class EmployeesFilter(
    val inShift: Boolean = true,
    val notInShift: Boolean = true,
    val noShift: Boolean = true,
    val nightShift: Boolean = true,
    val withoutDepartment: Boolean = true,
) {
    /**
     * True only when every flag is set, meaning no category is filtered out.
     */
    fun isAll(): Boolean =
        inShift && notInShift && noShift && nightShift && withoutDepartment
}
