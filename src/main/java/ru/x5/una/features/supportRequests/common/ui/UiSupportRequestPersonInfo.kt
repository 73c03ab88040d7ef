package ru.x5.una.features.supportRequests.common.ui

/**
 * Every field is nullable, so callers must handle any of them missing.
 */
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
