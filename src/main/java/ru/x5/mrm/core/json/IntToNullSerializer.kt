/*
 * Serializes an Int as JSON null when it equals the SERIALIZER_NULL_INT marker, and as a plain
 * number otherwise; reading only decodes an Int and never produces the marker.
 */
package ru.x5.mrm.core.json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A genuine Int equal to this marker is written as null, so that exact number can never be sent as
 * a number through IntToNullSerializer.
 */
@Deprecated("Temporary solution. Looking for a better way to insert null values to json")
internal const val SERIALIZER_NULL_INT = -1073741823

internal class IntToNullSerializer : KSerializer<Int> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("IntToNullDescriptor", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): Int {
        return decoder.decodeInt()
    }

    override fun serialize(encoder: Encoder, value: Int) {
        if (value != SERIALIZER_NULL_INT) {
            encoder.encodeInt(value)
        } else {
            encoder.encodeNull()
        }
    }
}
