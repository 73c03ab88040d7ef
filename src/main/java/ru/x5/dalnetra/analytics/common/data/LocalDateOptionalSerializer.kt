/*
 * Converts nullable LocalDate values to and from year-month-day text joined by dashes, with one
 * shared format serving both directions. Encoding writes the formatted text or an explicit null,
 * and decoding reads a string and returns null instead of throwing when it does not match.
 */
package ru.x5.dalnetra.analytics.common.data

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalDateOptionalSerializer : KSerializer<LocalDate?> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("LocalDateOptionalSerializer", PrimitiveKind.STRING)

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: LocalDate?) {
        // A null date encodes as null, not an empty string.
        value?.let {
            encoder.encodeString(it.format(format))
        } ?: encoder.encodeNull()
    }

    override fun deserialize(decoder: Decoder): LocalDate? {
        val dateValue: String = decoder.decodeString()

        return try {
            LocalDate.parse(dateValue, format)
        } catch (e: Exception) {
            // Any parse failure, such as dots or a day-first order, becomes a missing date rather
            // than a decoding error.
            null
        }
    }

    /**
     * Public, so other code can format or parse with exactly this pattern.
     */
    val format: DateTimeFormat<LocalDate> = LocalDate.Format {
        year()
        char('-')
        monthNumber()
        char('-')
        // Zero padding makes day 7 print as 07.
        day(Padding.ZERO)
    }
}
