/*
 * Decodes an employee's id and names from JSON; all three keys are required.
 */
package ru.x5.aura.mgk.features.maincash.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal data class EmployeeResponse(
    val id: String,
    val firstName: String,
    val lastName: String,
)
