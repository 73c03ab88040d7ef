/*
 * Holds initiator contact fields, each nullable and null by default apart from a flag that
 * defaults to false, so a no-argument instance is valid; only error can be reassigned after
 * construction.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model

data class UiSupportRequestInitiator(
    val photoUrl: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val position: String? = null,
    val username: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val additionalPhoneNumber: String? = null,
    val additionalPhoneNumberRequired: Boolean = false,
    var error: String? = null
)
