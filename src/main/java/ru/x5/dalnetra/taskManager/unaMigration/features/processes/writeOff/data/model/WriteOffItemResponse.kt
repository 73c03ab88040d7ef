/*
 * Serializable item: two Long ids and a Float quantity; a missing affordances field decodes as
 * null. As a plain class, it has no value-based equality or copy.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.model

import kotlinx.serialization.Serializable

@Serializable
class WriteOffItemResponse(
    val writeOffId: Long,
    val positionId: Long,
    val countedQuantity: Float,
    val affordances: List<String>? = null
)
