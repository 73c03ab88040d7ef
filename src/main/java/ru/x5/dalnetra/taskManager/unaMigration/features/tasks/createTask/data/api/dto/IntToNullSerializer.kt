/*
 * Writes an Int as a JSON integer, except the marker SERIALIZER_NULL_INT, which is written as
 * null; decoding reads a plain integer back.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.data.api.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class IntToNullSerializer : KSerializer<Int> {
    /**
     * Declared as a primitive INT, so formats treat the value like an ordinary number.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("IntToNullDescriptor", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): Int {
        return decoder.decodeInt()
    }

    // The sentinel value is written out as JSON null
    override fun serialize(encoder: Encoder, value: Int) {
        // For example, SERIALIZER_NULL_INT takes the null branch, while 5 is written as 5.
        if (value != SERIALIZER_NULL_INT) {
            encoder.encodeInt(value)
        } else {
            encoder.encodeNull()
        }
    }
}
