/*
 * Decodes a JSON object holding a required string value plus a nullable token, status code and
 * update flag.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.data.model

import kotlinx.serialization.Serializable

@Serializable
class SupportRequestResponseWrapper(
        val value: String,
        val token: String?,
        val statusCode: Int?,
        val needUpdate: Boolean?)
