/*
 * Converts nullable LocalDate values to and from day-month-year text separated by dashes. Encoding
 * writes the formatted text or an explicit null, and decoding reads a string and returns null
 * whenever it fails to match the pattern.
 */
package ru.x5.dalnetra.analytics.common.data

import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.char
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalDateOptionalSerializerDDMMYYYY : KSerializer<LocalDate?> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("LocalDateOptionalSerializerDDMMYYYY", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDate?) {
        // A null date encodes as a null marker, not an empty string.
        value?.let {
            encoder.encodeString(it.format(format))
        } ?: encoder.encodeNull()
    }

    override fun deserialize(decoder: Decoder): LocalDate? {
        val dateValue: String = decoder.decodeString()

        return try {
            // Year-first dash text fails here because the day field is expected first, so it
            // decodes to null.
            LocalDate.parse(dateValue, format)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * One pattern drives both directions, so writing and reading agree on field order and
     * separators.
     */
    private val format: DateTimeFormat<LocalDate> = LocalDate.Format {
        dayOfMonth()
        char('-')
        monthNumber()
        char('-')
        year()
    }
}
