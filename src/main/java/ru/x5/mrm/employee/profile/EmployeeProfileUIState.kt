/*
 * Profile screen state holding the adapter items, or null before any are set.
 */
package ru.x5.mrm.employee.profile

import ru.x5.mrm.core.adapter.diff.AdapterItem

data class EmployeeProfileUIState(val employeeData: List<AdapterItem>? = null)
