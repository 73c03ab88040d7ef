/*
 * Serializable write-off line holding a position's counted quantity, with affordances left null
 * when absent.
 */
package ru.x5.mrm.gk.model.writeOff

import kotlinx.serialization.Serializable

@Serializable
class WriteOffItemResponse(
    val writeOffId: Long,
    val positionId: Long,
    val countedQuantity: Float,
    val affordances: List<String>? = null,
)
