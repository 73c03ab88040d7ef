/*
 * Describes a supermarket as received in JSON, with kotlinx.serialization mapping the snake_case
 * keys onto these Kotlin properties.
 */
package ru.x5.mrm.supermarket.general.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SupermarketResponse(
    val name: String,
    @SerialName("sap_id") val sapCode: String,
    val address: String?,
    val email: String,
    @SerialName("phone_num") val phone: String?,
    @SerialName("phone_num_add") val additionalNumber: String?,
    @SerialName("important_contacts") val importantContacts: List<ContactResponse>,
    @SerialName("other_contacts") val otherContacts: List<ContactResponse>,
    val portals: List<PortalResponse>,
)
