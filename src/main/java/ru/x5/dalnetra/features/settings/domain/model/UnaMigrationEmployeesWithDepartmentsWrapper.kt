/*
 * Holds one employee together with a separate list of departments.
 */
package ru.x5.dalnetra.features.settings.domain.model

class UnaMigrationEmployeesWithDepartmentsWrapper(
    val employee: UnaMigrationEmployee,
    val departments: List<UnaMigrationDepartment>,
)
