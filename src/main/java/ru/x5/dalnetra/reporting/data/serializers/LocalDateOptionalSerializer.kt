/*
 * Serializes nullable LocalDate values as year-month-day strings, writing null for a null value
 * and turning any string that fails to parse into null.
 */
package ru.x5.dalnetra.reporting.data.serializers

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.format.char
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalDateOptionalSerializer : KSerializer<LocalDate?> {
    /**
     * Year, then two-digit month and day, joined by hyphens, as in the ISO date form.
     */
    private val format = LocalDate.Format {
        year(); char('-'); monthNumber(); char('-'); dayOfMonth()
    }

    /**
     * The getter builds a new descriptor on each access; it is a string descriptor under this
     * serializer's own name.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(
            serialName = "LocalDateOptionalSerializer",
            kind = PrimitiveKind.STRING
        )

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: LocalDate?) {
        // A null value encodes as null.
        value?.let { encoder.encodeString(it.format(format)) } ?: encoder.encodeNull()
    }

    override fun deserialize(decoder: Decoder): LocalDate? {
        val dateValue = decoder.decodeString()

        // Any exception from parsing, such as wrong field order, wrong separators or an empty
        // string, gives null, so a bad date clears the field instead of failing the whole decode.
        return try {
            LocalDate.parse(dateValue, format)
        }
        catch (_: Exception) {
            null
        }
    }
}
