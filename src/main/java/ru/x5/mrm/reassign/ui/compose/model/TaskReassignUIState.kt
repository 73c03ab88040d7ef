/*
 * Screen state for reassignment. The class is immutable, but its lists are Compose snapshot lists
 * whose contents can still change, and areShiftsEnabled defaults to true.
 */
package ru.x5.mrm.reassign.ui.compose.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

data class TaskReassignUIState(
    val selectedEmployee: TaskReassignData.Employee? = null,
    val departmentEmployees: SnapshotStateList<TaskReassignData.Employee> = mutableStateListOf(),
    val otherEmployees: SnapshotStateList<TaskReassignData.Employee> = mutableStateListOf(),
    val areShiftsEnabled: Boolean = true,
)
