/*
 * Converts nullable LocalDate values to and from day.month.year text, the dotted form of the
 * day-first optional serializer. Encoding writes the formatted text or an explicit null, and
 * decoding reads a string and treats any text that fails to parse as a missing date.
 */
package ru.x5.dalnetra.analytics.common.data

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.char
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalDateOptionalSerializerDDMMYYYYWithDots : KSerializer<LocalDate?> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("LocalDateOptionalSerializerDDMMYYYYWithDots", PrimitiveKind.STRING)

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: LocalDate?) {
        // A null date encodes as null, not an empty string.
        if (value != null) {
            encoder.encodeString(value.format(format))
        } else {
            encoder.encodeNull()
        }
    }

    override fun deserialize(decoder: Decoder): LocalDate? {
        val dateValue: String = decoder.decodeString()

        return try {
            LocalDate.parse(dateValue, format)
        } catch (e: Exception) {
            // Dash-separated or year-first text lands here and yields null instead of an error.
            null
        }
    }

    private val format: DateTimeFormat<LocalDate> = LocalDate.Format {
        dayOfMonth()
        char('.')
        monthNumber()
        char('.')
        year()
    }
}
