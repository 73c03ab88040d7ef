/*
 * Serializes non-null LocalDate values as year-month-day strings with hyphens, using one format
 * for both writing and reading.
 */
package ru.x5.dalnetra.reporting.data.serializers

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.format.char
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object LocalDateSerializer : KSerializer<LocalDate> {
    /**
     * Year, two-digit month and two-digit day with hyphens, the same layout the nullable variant
     * uses.
     */
    private val format = LocalDate.Format {
        year(); char('-'); monthNumber(); char('-'); dayOfMonth()
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(
            serialName = "LocalDateSerializer",
            kind = PrimitiveKind.STRING
        )

    override fun serialize(encoder: Encoder, value: LocalDate) {
        encoder.encodeString(value.format(format))
    }

    override fun deserialize(decoder: Decoder): LocalDate {
        val dateValue = decoder.decodeString()
        // Unlike the nullable variants, text that does not match the format throws here, so the
        // surrounding decode fails.
        return LocalDate.parse(dateValue, format)
    }
}
