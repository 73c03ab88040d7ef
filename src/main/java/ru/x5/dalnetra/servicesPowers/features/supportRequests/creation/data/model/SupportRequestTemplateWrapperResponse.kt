/*
 * Serializable wrapper around a single required string value, visible only inside its module.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model

import kotlinx.serialization.Serializable

@Serializable
internal class SupportRequestTemplateWrapperResponse(
    val value: String,
)
