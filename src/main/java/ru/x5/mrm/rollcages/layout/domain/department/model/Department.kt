/*
 * Domain department with its roll cage count and ownership flag.
 */
package ru.x5.mrm.rollcages.layout.domain.department.model

data class Department(
    val id: Int,
    val name: String,
    val rollCageCount: Int,
    val isMy: Boolean,
)
