/*
 * Holds one contact read from JSON; the keys full_name and phone_num map to name and phone, and
 * only name may be null.
 */
package ru.x5.mrm.configuration.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContactResponse(
    @SerialName("full_name")
    val name: String?,
    /* Email*/
    val email: String,
    /*Телефон*/
    @SerialName("phone_num")
    val phone: String,
    /* Должность*/
    val position: String
)
