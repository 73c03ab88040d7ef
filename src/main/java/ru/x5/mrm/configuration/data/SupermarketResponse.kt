/*
 * Holds one supermarket's details decoded from JSON, mapping snake_case keys to Kotlin property
 * names.
 */
package ru.x5.mrm.configuration.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing id becomes -1 and missing portals an empty list; address and both phone fields may be
 * null.
 */
@Serializable
data class SupermarketResponse(
    val id: Long = -1,
    val name: String,
    @SerialName("sap_id")
    val sapCode: String,
    val address: String?,
    val email: String,
    @SerialName("phone_num")
    val phone: String?,
    @SerialName("phone_num_add")
    val additionalNumber: String?,
    @SerialName("important_contacts")
    val importantContacts: List<ContactResponse>,
    @SerialName("other_contacts")
    val otherContacts: List<ContactResponse>,
    val portals: List<PortalResponse> = emptyList(),
)
