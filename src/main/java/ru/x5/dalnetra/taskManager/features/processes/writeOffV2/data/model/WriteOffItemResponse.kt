/*
 * Serializable write-off position holding ids, a counted Float quantity, and affordances that stay
 * null when absent.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model

import kotlinx.serialization.Serializable

@Serializable
class WriteOffItemResponse(
    val writeOffId: Long,
    val positionId: Long,
    val countedQuantity: Float,
    val affordances: List<String>? = null,
)
