/*
 * Entries shown in the selector, either one employee or a single all-employees entry; isChecked is
 * a var, so checked state is changed on the item itself.
 */
package ru.x5.mrm.selectors.employee.ui.model

sealed class SelectorItem(val id: Int, var isChecked: Boolean) {

    class Employee(
        id: Int,
        isChecked: Boolean,
        val fullName: String,
        val photoUrl: String?,
    ) : SelectorItem(id, isChecked)

    /**
     * The all-employees entry always gets id -1, whatever the employee ids are.
     */
    class AllEmployees(isChecked: Boolean) : SelectorItem(-1, isChecked)
}
