/*
 * Serializable request body that sends the position ids to search for as a single "ids" list.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto

import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
internal data class SimplePositionSearchRequest(
    val ids: List<String>
)
