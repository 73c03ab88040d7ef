/*
 * Events from the department screen: initial bundle, one checkbox toggled for a department id, and
 * save.
 */
package ru.x5.mrm.createTask.ui.department.model

import android.os.Bundle

sealed class DepartmentSelectionUIEvent {

    data class Init(val bundle: Bundle?) : DepartmentSelectionUIEvent()

    data class DepartmentSelected(
        val departmentId: Int,
        val isChecked: Boolean
    ) : DepartmentSelectionUIEvent()

    object Save : DepartmentSelectionUIEvent()
}
