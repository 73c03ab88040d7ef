/*
 * Serializable department record with a numeric id, a name and a nullable segment.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration.model.api

import kotlinx.serialization.Serializable

@Serializable
data class DepartmentsResponse(
    val id: Int,
    val name: String,
    val segment: Int?
)
