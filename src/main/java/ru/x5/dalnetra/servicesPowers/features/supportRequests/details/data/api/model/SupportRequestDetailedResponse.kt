/*
 * Defines the detailed support request payload as kotlinx.serialization data classes, with nested
 * types for the embedded contact, client, creator and subscriber objects. Decoding fills the outer
 * class and each nested object from the matching JSON keys.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportRequestDetailedResponse(
    val id: Long,
    val briefDescription: String?,
    val status: String,
    val closureCode: String?,
    val registrationTime: Long?,
    val slaDate: Long?,
    val description: String?,
    val commentCount: Long?,
    val suspendReason: String?,
    val resolution: String?,
    val contact: Contact?,
    val client: ClientResponse?,
    val creator: CreatorResponse?,
    @SerialName("subscribersViews")
    val subscribers: List<SubscribersViewResponse>?,
    val disableComplaintAndReturnToWork: Boolean?,
) {

    /**
     * Only email has a default, so it alone may be missing from the JSON.
     */
    @Serializable
    data class Contact(
        val id: Long,
        val accountId: Long,
        val name: String,
        val phoneNumber: String,
        val email: String? = null,
    )

    @Serializable
    data class ClientResponse(
        val id: Long,
        val displayName: String,
    )

    @Serializable
    data class CreatorResponse(
        val id: Long,
        val lastName: String? = null,
        val firstName: String? = null,
        @SerialName("username")
        val userName: String,
    )

    /**
     * Unlike the creator, both name fields here are non-null without defaults, so a subscriber
     * lacking either fails decoding.
     */
    @Serializable
    data class SubscribersViewResponse(
        val id: Long,
        val lastName: String,
        val firstName: String,
        @SerialName("username")
        val userName: String,
        val departmentName: String,
    )
}
