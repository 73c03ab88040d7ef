/*
 * Converts nullable instants to and from ISO 8601 UTC text that ends in a literal Z and may carry
 * a fractional second. Serializing writes null for an absent value; otherwise it renders the
 * instant as a UTC local date-time through the format below and writes it as a string.
 * Deserializing parses the same pattern, reads it as UTC and returns an instant at millisecond
 * precision.
 */
package ru.x5.aura.support.features.aichat.data

import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.format.char
import kotlinx.datetime.format.optional
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// ISO 8601 in UTC with optional milliseconds, e.g. 2024-01-01T10:00:00.123Z
internal object LocalDateTimeOptionalSerializerIso8601 : KSerializer<Instant?> {
    private val format = LocalDateTime.Format {
        year()
        char('-')
        monthNumber()
        char('-')
        dayOfMonth()
        char('T')
        hour()
        char(':')
        minute()
        char(':')
        second()
        // Parsing accepts text with or without a fraction. Formatting omits this block when the
        // fraction is zero, giving e.g. 2024-01-01T10:00:00Z.
        optional {
            char('.')
            secondFraction()
        }
        // Only a literal Z is accepted, so text with a numeric offset such as +03:00 fails to
        // parse.
        char('Z')
    }

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "LocalDateTimeOptionalSerializerIso8601",
        kind = PrimitiveKind.STRING
    )

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: Instant?) {
        if (value != null) {
            // Going through epoch milliseconds drops any sub-millisecond part before formatting.
            val instant = kotlinx.datetime.Instant.fromEpochMilliseconds(
                value.toEpochMilliseconds()
            )
            val utcLdt: LocalDateTime = instant.toLocalDateTime(TimeZone.UTC)
            encoder.encodeString(utcLdt.format(format))
        } else {
            encoder.encodeNull()
        }
    }

    override fun deserialize(decoder: Decoder): Instant {
        val ldtUtc: LocalDateTime = LocalDateTime.parse(decoder.decodeString(), format)
        val instant: Instant = ldtUtc.toInstant(TimeZone.UTC)
        // The same millisecond round trip applies here, so a parsed fraction of .123456 yields an
        // instant ending in .123.
        return Instant.fromEpochMilliseconds(instant.toEpochMilliseconds())
    }
}
