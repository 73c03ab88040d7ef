/*
 * Serializable product stack response; every field is nullable with a null default, so keys
 * missing from the JSON still decode.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model

import kotlinx.serialization.Serializable

@Serializable
class WriteOffProductStackResponse(
    val productionDate: String? = null,
    val expirationDate: String? = null,
    val addedWithDM: Boolean? = null,
    val countedQuantity: Float? = null
)
