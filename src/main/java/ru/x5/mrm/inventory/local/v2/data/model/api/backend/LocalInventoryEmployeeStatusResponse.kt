package ru.x5.mrm.inventory.local.v2.data.model.api.backend

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An employee taking part in a local inventory, with his counting status, as the backend lists them.
 */
@Serializable
class LocalInventoryEmployeeStatusResponse(
    val id: Int,
    val username: String,
    @SerialName("first_name")
    val firstName: String,
    @SerialName("last_name")
    val lastName: String,
    @SerialName("middle_name")
    val middleName: String,
    val photo: String? = null,
    val position: String,
    val status: String,
)
