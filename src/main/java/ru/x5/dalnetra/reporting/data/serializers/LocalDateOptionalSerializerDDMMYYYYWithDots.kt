/*
 * Serializes nullable LocalDate values as day.month.year strings, writing null for a null value
 * and turning unparseable text into null.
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

object LocalDateOptionalSerializerDDMMYYYYWithDots : KSerializer<LocalDate?> {
    /**
     * Two-digit day, then two-digit month, then year, joined by dots; hyphen-separated year-first
     * text does not match this format.
     */
    private val format = LocalDate.Format {
        dayOfMonth(); char('.'); monthNumber(); char('.'); year()
    }
    /**
     * The getter returns a new string descriptor on each access, named after this serializer.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(
            serialName = "LocalDateOptionalSerializerDDMMYYYYWithDots",
            kind = PrimitiveKind.STRING
        )

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: LocalDate?) {
        // A null value encodes as null.
        value?.let { encoder.encodeString(it.format(format)) } ?: encoder.encodeNull()
    }

    override fun deserialize(decoder: Decoder): LocalDate? {
        val dateValue = decoder.decodeString()

        // Any exception from parsing gives null, so text in another layout or an empty string
        // decodes as a missing date instead of an error.
        return try {
            LocalDate.parse(dateValue, format)
        }
        catch (_: Exception) {
            null
        }

    }
}
