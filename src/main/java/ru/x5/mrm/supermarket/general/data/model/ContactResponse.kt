/*
 * Serializable contact mapping full_name and phone_num keys to name and phone; only name accepts
 * null.
 */
package ru.x5.mrm.supermarket.general.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContactResponse(

    @SerialName("full_name") val name: String?,
    val email: String,
    @SerialName("phone_num") val phone: String,
    val position: String
)
