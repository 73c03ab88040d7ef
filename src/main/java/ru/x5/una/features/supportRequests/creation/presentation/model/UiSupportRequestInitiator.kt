/*
 * Holds the request initiator's profile and contacts. The additional phone number is required by
 * default only when no main phone number is given at construction.
 */
package ru.x5.una.features.supportRequests.creation.presentation.model

internal data class UiSupportRequestInitiator(
    val photoUrl: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val position: String? = null,
    val username: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val additionalPhoneNumber: String? = null,
    val additionalPhoneNumberRequired: Boolean = phoneNumber == null,
    var error:String? = null
)
