/*
 * Holds optional display details about a person on a support request. Every field defaults to
 * null, so the UI must handle each absent value.
 */
package ru.x5.una.features.supportRequests.common.ui

data class UiSupportRequestPersonInfo(
    val photoUrl: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val position: String? = null,
    val username: String? = null,
    val personAdditionalInfo: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
    val additionalPhoneNumber: String? = null,
)
