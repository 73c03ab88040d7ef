/*
 * Converts between LocalDateTime values and instant strings, using the system default time zone in
 * both directions.
 */
package ru.x5.dalnetra.reporting.data.serializers

import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object InstantAsLocalDateTimeSerializer : KSerializer<LocalDateTime> {

    override val descriptor = PrimitiveSerialDescriptor(
        serialName = "InstantAsLocalDateTimeSerializer",
        kind = PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): LocalDateTime {
        val text = decoder.decodeString()
        // Text with a zone or offset parses as an Instant and is shifted to local time; text
        // without one fails there and is parsed as a plain LocalDateTime, which throws if it is
        // also malformed.
        return runCatching {
            Instant
                .parse(text)
                .toLocalDateTime(TimeZone.currentSystemDefault())
        }.getOrElse {
            LocalDateTime.parse(text)
        }
    }

    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        // Output is always an instant string in UTC form, so a value read from plain local text is
        // written back in a different form than it arrived.
        val instant = value.toInstant(TimeZone.currentSystemDefault())
        encoder.encodeString(instant.toString())
    }
}
