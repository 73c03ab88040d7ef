/*
 * Decodes one out-of-stock widget payload from JSON: a period, total, available and missing
 * amounts, a progress value, a colour and an update time that a custom serializer turns into a
 * LocalDateTime.
 */
package ru.x5.dalnetra.reporting.data.ts5.oos.widget.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.reporting.data.serializers.InstantAsLocalDateTimeSerializer

/**
 * Each field defaults to null, so keys absent from the JSON decode as null; the SerialName strings
 * must match the incoming keys exactly as written.
 */
@Serializable
data class OosDataResponse(
    val period: String? = null,
    @SerialName("total_amount")
    val totalAmount: Int? = null,
    @SerialName("available_amount")
    val availableAmount: Int? = null,
    @SerialName("missing_amount")
    val missingAmount: Int? = null,
    @SerialName("progress_circle__progres")
    val progress: Double? = null,
    val color: String? = null,
    @SerialName("updated_at")
    @Serializable(with = InstantAsLocalDateTimeSerializer::class)
    val updatedAt: LocalDateTime? = null
)
