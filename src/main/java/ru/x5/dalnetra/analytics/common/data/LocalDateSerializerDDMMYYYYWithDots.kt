/*
 * Converts non-null LocalDate values to and from day.month.year text. Decoding has no fallback, so
 * text that does not match the dotted pattern raises an exception instead of producing a value.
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

object LocalDateSerializerDDMMYYYYWithDots : KSerializer<LocalDate> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("LocalDateSerializerDDMMYYYYWithDots", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalDate) {
        encoder.encodeString(value.format(format))
    }

    override fun deserialize(decoder: Decoder): LocalDate {
        val dateValue: String = decoder.decodeString()
        // Fields are read as day, month and year in that order, so year-first dash text fails
        // here.
        return LocalDate.parse(dateValue, format)
    }

    /**
     * One private pattern serves both formatting and parsing.
     */
    private val format: DateTimeFormat<LocalDate> = LocalDate.Format {
        dayOfMonth()
        char('.')
        monthNumber()
        char('.')
        year()
    }
}
