/*
 * Pairs one UI employee with the UI departments listed for it, forming a single entry of the
 * reassign list type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.model

import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartment
import ru.x5.dalnetra.aura.common.features.employees.presentation.model.UiEmployee

data class EmployeeWithDepartmentsItem(
    val employee: UiEmployee,
    val departments: List<UiDepartment>,
) : ReassignListItems
