/*
 * Serializable model holding one optional description string, null when the input omits it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model

import kotlinx.serialization.Serializable

@Serializable
class AdditionForbiddenReasonResponse(
    val description: String? = null
)
