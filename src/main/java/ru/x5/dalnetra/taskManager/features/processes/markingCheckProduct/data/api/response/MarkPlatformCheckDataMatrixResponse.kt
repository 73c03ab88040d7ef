/*
 * Decodes the result of a data matrix check, mapping the JSON keys itemName, userMessage and
 * documentReferences onto shorter property names.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Message and status must be non-null strings, while article, name and docReferences accept JSON
 * null.
 */
@Serializable
internal data class MarkPlatformCheckDataMatrixResponse(
    val article: String?,
    @SerialName("itemName")
    val name: String?,
    @SerialName("userMessage")
    val message: String,
    val status: String,
    @SerialName("documentReferences")
    val docReferences: List<DocReference>?
)
