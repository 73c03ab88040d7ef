/*
 * Parcelable screen result carrying the chosen employee ids, with data class value equality.
 */
package ru.x5.mrm.employee.ui.selector

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class EmployeeSelectorScreenResult(
    val selectedEmployeeIds: Set<Int>
) : Parcelable
