/*
 * kotlinx.serialization model decoding one department; segment accepts JSON null.
 */
package ru.x5.una.features.departments.common.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal class DepartmentResponse(
    val id: Int,
    val name: String,
    val segment: Int?
)
