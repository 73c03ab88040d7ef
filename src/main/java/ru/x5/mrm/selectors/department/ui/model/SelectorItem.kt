/*
 * Rows of the department selector; the check flag can change on an existing item.
 */
package ru.x5.mrm.selectors.department.ui.model

sealed class SelectorItem(
    val id: Int,
    var isChecked: Boolean,
) {
    /**
     * Takes the fixed id -1.
     */
    class AllDepartments(isChecked: Boolean) : SelectorItem(-1, isChecked)

    class Department(id: Int, isChecked: Boolean, val name: String) : SelectorItem(id, isChecked)
}
