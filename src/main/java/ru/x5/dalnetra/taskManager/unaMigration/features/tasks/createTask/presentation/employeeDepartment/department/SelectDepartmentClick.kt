/*
 * Click handler object that, when invoked, posts a SelectDepartment intent carrying the department
 * it was built with.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.employeeDepartment.department

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.domain.model.Department

/**
 * Оборачивает лямбду-колбек выбора Подразделения
 */
internal class SelectDepartmentClick(
    private val onIntent: (DepartmentsComponent.Intent) -> Unit,
    private val department: Department
) : () -> Unit {
    /**
     * Every call posts a new intent, so repeated taps post it again.
     */
    override fun invoke() {
        onIntent(DepartmentsComponent.Intent.SelectDepartment(department))
    }
}
