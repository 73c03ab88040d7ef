/*
 * Describes one distribution-center supermarket as decoded by kotlinx.serialization, mapping
 * snake_case JSON keys onto Kotlin property names.
 */
package ru.x5.mrm.configuration.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Address and both phone numbers may be null; the other fields need non-null values.
 */
@Serializable
data class DistributionCenterSupermarketResponse(
    val name: String,
    @SerialName("sap_id") val sapCode: String,
    val address: String?,
    val email: String,
    @SerialName("phone_num") val phone: String?,
    @SerialName("phone_num_add") val additionalNumber: String?,
    @SerialName("important_contacts") val importantContacts: List<ContactResponse>,
    @SerialName("other_contacts") val otherContacts: List<ContactResponse>,
)
