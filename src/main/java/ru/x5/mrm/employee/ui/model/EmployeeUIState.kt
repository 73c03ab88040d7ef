/*
 * Screen state holding only a toolbar title, which is null until set.
 */
package ru.x5.mrm.employee.ui.model

data class EmployeeUIState(
    val toolbarTitle: String? = null
)
