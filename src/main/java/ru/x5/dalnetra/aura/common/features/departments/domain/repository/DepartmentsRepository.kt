/*
 * Declares a suspending source of the department list, which GetDepartmentsUseCase calls; each
 * implementation decides where the departments come from.
 */
package ru.x5.dalnetra.aura.common.features.departments.domain.repository

import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department

@Deprecated("")
interface DepartmentsRepository {

	suspend fun fetchDepartments(): List<Department>
}
