package ru.x5.una.features.supportRequests.creation.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable fields default to null so missing keys decode; id, name, type, typeId and required must
 * be present.
 */
@Serializable
class FieldResponse(
    val id: Int,
    val name: String,
    val type: String,
    val typeId: Int,
    val required: Boolean,
    val values: List<String>? = null,
    // файл для поля
    @SerialName("file")
    val fileId: Int? = null,
    // маска поля
    val mask: String? = null,
    val maskValidationMessage: String? = null,
    // json строка с доп значениями для поля
    val optionsJson: String? = null,
    val isAvailableInZno: Boolean? = null,
)
