/*
 * Parses a reason text from JSON; a missing description key leaves it null.
 */
package ru.x5.mrm.gk.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
class AdditionForbiddenReasonResponse(
    val description: String? = null
)
