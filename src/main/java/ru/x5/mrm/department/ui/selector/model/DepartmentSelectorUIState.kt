/*
 * Selector screen state with the departments split into two lists; selected ids sit in a Compose
 * snapshot list, so mutating it notifies Compose readers.
 */
package ru.x5.mrm.department.ui.selector.model

import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.mrm.department.ui.model.UiDepartment

data class DepartmentSelectorUIState(
    val userAssociatedDepartments: List<UiDepartment>,
    val otherDepartments: List<UiDepartment>,
    val selectedDepartmentIds: SnapshotStateList<Int>,
)
