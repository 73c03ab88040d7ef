/*
 * Converts non-null LocalDate values to and from year-month-day text separated by dashes. Unlike
 * the optional serializers it has no null path, and decoding lets any parse failure propagate as
 * an exception.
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

object LocalDateSerializer : KSerializer<LocalDate>  {

    override fun serialize(encoder: Encoder, value: LocalDate) {
        encoder.encodeString(value.format(format))
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("LocalDateSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LocalDate {
        val dateValue: String = decoder.decodeString()
        // Text that does not match, such as dotted day-first input, throws here and fails the
        // whole decode.
        return LocalDate.parse(dateValue, format)
    }

    private val format: DateTimeFormat<LocalDate> = LocalDate.Format {
        year()
        char('-')
        monthNumber()
        char('-')
        dayOfMonth()
    }
}
