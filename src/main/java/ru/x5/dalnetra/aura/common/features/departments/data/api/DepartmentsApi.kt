/*
 * Contract for suspending retrieval of the department list from a backend.
 */
package ru.x5.dalnetra.aura.common.features.departments.data.api

import ru.x5.dalnetra.aura.common.features.departments.data.api.model.DepartmentResponse

interface DepartmentsApi {
    suspend fun fetchDepartments(): List<DepartmentResponse>
}
