/*
 * Serializable holder pairing a required string value with an optional token, status code and
 * update flag.
 */
package ru.x5.una.features.supportRequests.detailed.data.datasource

import kotlinx.serialization.Serializable

@Serializable
internal data class SupportRequestResponseWrapper(
    val value: String,
    val token: String?,
    val statusCode: Int?,
    val needUpdate: Boolean?
)
