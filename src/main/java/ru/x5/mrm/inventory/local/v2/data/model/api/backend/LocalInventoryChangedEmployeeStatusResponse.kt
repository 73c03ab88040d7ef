package ru.x5.mrm.inventory.local.v2.data.model.api.backend

import kotlinx.serialization.Serializable

/**
 * The status the backend keeps for the participant after a change.
 */
@Serializable
class LocalInventoryChangedEmployeeStatusResponse(
    val status: String,
)
