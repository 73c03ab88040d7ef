/*
 * Parcelable screen arguments carrying the employee ids that start out selected.
 */
package ru.x5.mrm.employee.ui.selector

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class EmployeeSelectorScreenParams(
    val selectedEmployeeIds: Set<Int>
) : Parcelable
