/*
 * Serializable request body with required name and origin, plus a pluList sent under key plu; its
 * null default is left out unless the Json instance encodes defaults.
 */
package ru.x5.mrm.inventory.local.v2.data.model.api.gk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CreateLocalInventoryRequest(
    @SerialName("name")
    val name: String,
    @SerialName("origin")
    val origin: String,
    @SerialName("plu")
    val pluList: List<String>? = null
)
