/*
 * Serializable request body with two nullable strings, name and status, each written under its own
 * key.
 */
package ru.x5.mrm.inventory.local.v2.data.model.api.gk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChangeLocalInventoryRequest(
    @SerialName("name")
    val name: String?,
    @SerialName("status")
    val status: String?
)
