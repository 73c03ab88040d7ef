/*
 * Serializable API payload for one department; its segment may be null.
 */
package ru.x5.dalnetra.aura.common.features.departments.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class DepartmentResponse(
    val id: Int,
    val name: String,
    val segment: Int?
)
