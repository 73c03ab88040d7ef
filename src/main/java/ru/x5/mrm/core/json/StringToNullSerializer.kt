/*
 * Serializes a String as JSON null when it equals the SERIALIZER_NULL_STRING marker text, and as
 * an ordinary string otherwise; reading only decodes a String and never yields the marker.
 */
package ru.x5.mrm.core.json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The check compares content, not identity, so any string with exactly this text is written as
 * null wherever it came from.
 */
@Deprecated("Temporary solution. Looking for a better way to insert null values to json")
internal const val SERIALIZER_NULL_STRING = "SERIALIZER_NULL_STRING"

internal class StringToNullSerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("StringToNullDescriptor", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): String {
        return decoder.decodeString()
    }

    override fun serialize(encoder: Encoder, value: String) {
        if (value != SERIALIZER_NULL_STRING) {
            encoder.encodeString(value)
        } else {
            encoder.encodeNull()
        }
    }
}
