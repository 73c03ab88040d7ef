/*
 * Carries an optional description from JSON; a missing key deserializes as null.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model

import kotlinx.serialization.Serializable

@Serializable
class AdditionForbiddenReasonResponse(
    val description: String? = null
)
