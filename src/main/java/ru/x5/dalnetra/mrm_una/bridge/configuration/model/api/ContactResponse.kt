/*
 * Decoded contact record: name comes from "full_name" and may be null; the other fields are
 * required strings.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContactResponse(
    @SerialName("full_name")
    val name: String?,
    val email: String,
    @SerialName("phone_num")
    val phone: String,
    val position: String
)
