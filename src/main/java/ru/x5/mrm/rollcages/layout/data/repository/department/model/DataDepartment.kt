/*
 * Holds one department's id, name and roll-cage count for the data layer.
 */
package ru.x5.mrm.rollcages.layout.data.repository.department.model

class DataDepartment(
    val id: Int,
    val name: String,
    val rollCageCount: Int
)
