/*
 * Serializable holder of a required string value plus an optional token, status code and update
 * flag.
 */
package ru.x5.una.features.supportrequestsview.data.model

import kotlinx.serialization.Serializable

@Serializable
internal class SupportRequestResponseWrapper(
    val value: String,
    val token: String?,
    val statusCode: Int?,
    val needUpdate: Boolean?,
)
