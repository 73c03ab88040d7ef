/*
 * Domain record of one department: its id, category, display name and optional segment id.
 */
package ru.x5.dalnetra.aura.common.features.departments.domain.model

@Deprecated("")
data class Department(
    val id: Int,
    val type: DepartmentType,
    val name: String,
    val segmentId: Int?,
)
