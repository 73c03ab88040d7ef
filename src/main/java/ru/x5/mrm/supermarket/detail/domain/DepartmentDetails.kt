/*
 * Holds one department's identity, its active category ids and the full category list.
 */
package ru.x5.mrm.supermarket.detail.domain

data class DepartmentDetails(
    val id: Int,
    val segmentId: Int,
    val name: String,
    val activeIds: List<Int>,
    val categories: List<Category>
)
