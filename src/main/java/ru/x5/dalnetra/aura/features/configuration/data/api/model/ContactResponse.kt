/*
 * Deserializes a contact record whose full_name may be null, while email, phone_num and position
 * are required strings.
 */
package ru.x5.dalnetra.aura.features.configuration.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContactResponse(
    @SerialName("full_name") val name: String?,

    val email: String,

    @SerialName("phone_num") val phone: String,

    val position: String
)
