/*
 * Result handed back on Close: the final set of selected department ids.
 */
package ru.x5.mrm.department.ui.selector

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DepartmentSelectorScreenResult (
    val selectedDepartmentIds: Set<Int>
) : Parcelable
