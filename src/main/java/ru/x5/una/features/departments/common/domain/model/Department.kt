/*
 * Holds one department: its id, name, type and an optional segment id.
 */
package ru.x5.una.features.departments.common.domain.model

data class Department(
    val id: Int,
    val type: DepartmentType,
    val name: String,
    val segmentId: Int?,
)
