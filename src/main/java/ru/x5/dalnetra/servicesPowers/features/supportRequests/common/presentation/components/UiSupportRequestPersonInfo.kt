/*
 * Carries optional display details about a person on a support request. Every field is nullable,
 * so consumers must handle missing values.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components

data class UiSupportRequestPersonInfo(
    val photoUrl: String?,
    val firstName: String?,
    val lastName: String?,
    val position: String?,
    val username: String?,
    val personAdditionalInfo: String?,
    val email: String?,
    val phoneNumber: String?,
    val additionalPhoneNumber: String?,
)
