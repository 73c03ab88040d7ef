/*
 * Models one support request template decoded from JSON by kotlinx.serialization.
 */
package ru.x5.una.features.supportRequests.creation.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The template and needDescription keys may be absent; they then decode as null.
 */
@Serializable
class SupportRequestTemplateResponse(
    @SerialName("id")
    val id: Int,
    @SerialName("name")
    val name: String,
    @SerialName("template")
    val template: TemplateResponse? = null,
    @SerialName("needDescription")
    val needDescription: Boolean? = null,
)
