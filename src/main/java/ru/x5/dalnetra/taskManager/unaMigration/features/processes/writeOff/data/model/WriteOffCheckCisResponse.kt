/*
 * Serializable response with two nullable string fields, allowed and affordances.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model

import kotlinx.serialization.Serializable

@Serializable
class WriteOffCheckCisResponse(
    val allowed: String?,
    val affordances: String?
)
