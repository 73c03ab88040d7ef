/*
 * Parcelable employee record with name parts, optional position and photo, departments, today's
 * shift times as strings, store presence and shift type.
 */
package ru.x5.mrm.createTask.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.core.model.EmployeeShiftType

/**
 * isSelected is a mutable flag defaulting to false, and as a constructor property it affects
 * equals and hashCode.
 */
@Parcelize
data class Employee(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val middleName: String?,
    val position: String?,
    val photoUrl: String?,
    val departments: List<Department>,
    val todayShiftBegin: String?,
    val todayShiftEnd: String?,
    val inStore: Boolean,
    val shiftType: EmployeeShiftType,
    var isSelected: Boolean = false,
) : Parcelable
