package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api

import kotlinx.serialization.Serializable

// Обёртка ответа: value, token, statusCode, needUpdate
@Serializable
internal data class SupportRequestResponseWrapper(
    val value: String,
    val token: String?,
    val statusCode: Int?,
    val needUpdate: Boolean?
)
