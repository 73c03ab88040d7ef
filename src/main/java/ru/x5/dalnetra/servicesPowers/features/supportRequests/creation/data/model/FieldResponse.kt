/*
 * Holds one form field decoded from JSON by kotlinx.serialization: identity, type, required flag,
 * and optional value lists, mask and options.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys with null defaults may be absent from the JSON; fileId is read from the "file" key.
 */
@Serializable
class FieldResponse(
    val id: Int,
    val name: String,
    val type: String,
    val typeId: Int,
    val required: Boolean,
    val values: List<String>? = null,
    val substitutionValues: List<String>? = null,
    @SerialName("file") val fileId: Int? = null,
    val mask: String? = null,
    val maskValidationMessage: String? = null,
    val optionsJson: String? = null,
    val isAvailableInZno: Boolean? = null
)
