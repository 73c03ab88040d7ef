/*
 * Internal serializable department record with an integer id and a name; segment may be null.
 */
package ru.x5.mrm.configuration.data

import kotlinx.serialization.Serializable

@Serializable
internal data class DepartmentsResponse(
    val id: Int,
    val name: String,
    val segment: Int?
)
