/*
 * Serializable request body that holds the category ids sent to update a department.
 */
package ru.x5.mrm.supermarket.detail.data

import kotlinx.serialization.Serializable

@Serializable
data class UpdateDepartmentRequest(
    val categories: IntArray
)
