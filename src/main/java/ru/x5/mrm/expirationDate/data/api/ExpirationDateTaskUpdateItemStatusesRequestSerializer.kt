/*
 * Writes the status request as an object with one status field, which is kept even when status is
 * null, and reads it back from a single string.
 */
package ru.x5.mrm.expirationDate.data.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class ExpirationDateTaskUpdateItemStatusesRequestSerializer :
    KSerializer<ExpirationDateTaskUpdateItemStatusesRequest> {
    /**
     * One string element named status at index 0, which serialize addresses by that index.
     */
    override val descriptor = buildClassSerialDescriptor("ExpirationDateTaskUpdateItemStatusesRequest") {
        element("status", PrimitiveSerialDescriptor("status", PrimitiveKind.STRING))
    }

    override fun serialize(encoder: Encoder, value: ExpirationDateTaskUpdateItemStatusesRequest) {
        val composite = encoder.beginStructure(descriptor)

        // status is a val, so the null check smart-casts it to String for encodeStringElement.
        if (value.status != null)
            composite.encodeStringElement(descriptor, 0, value.status)
        else {
            // A missing status is still sent, as an explicit null
            composite.encodeInlineElement(descriptor, 0)
            encoder.encodeNull()
        }
        // Closes the structure opened by beginStructure, and runs after either branch.
        composite.endStructure(descriptor)
    }

    /**
     * Reads the status as a single string value, not through the class descriptor.
     */
    override fun deserialize(decoder: Decoder): ExpirationDateTaskUpdateItemStatusesRequest =
        ExpirationDateTaskUpdateItemStatusesRequest(decoder.decodeString())
}
