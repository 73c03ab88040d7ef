/*
 * Converts nullable LocalDateTime values to and from day.month.year hour:minute text, without
 * seconds. Encoding writes the formatted text or an explicit null, and decoding returns null for
 * any failure, including one raised while reading the string itself.
 */
package ru.x5.dalnetra.analytics.common.data

import kotlinx.datetime.LocalDateTime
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

object LocalDateTimeOptionalSerializerDDMMYYYYHHmm : KSerializer<LocalDateTime?> {

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: LocalDateTime?) {
        value?.let {
            encoder.encodeString(it.format(format))
        } ?: encoder.encodeNull()
    }

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("LocalDateTimeOptionalSerializerDDMMYYYYHHmm", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LocalDateTime? {
        return try {
            // The string read sits inside the try, unlike in the date serializers, and Throwable
            // is caught, so errors beyond parse exceptions also yield null.
            LocalDateTime.parse(decoder.decodeString(), format)
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * Seconds are neither written nor read, so text that carries seconds fails to parse and
     * decodes to null.
     */
    private val format: DateTimeFormat<LocalDateTime> = LocalDateTime.Format {
        dayOfMonth()
        char('.')
        monthNumber()
        char('.')
        year()
        char(' ')
        hour()
        char(':')
        minute()
    }
}
