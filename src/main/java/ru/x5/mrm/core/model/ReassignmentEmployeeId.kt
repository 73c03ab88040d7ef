/*
 * Serializable holder for one employee id, which may be null.
 */
package ru.x5.mrm.core.model

import kotlinx.serialization.Serializable

@Serializable
class ReassignmentEmployeeId(
    val id: Int?
)
