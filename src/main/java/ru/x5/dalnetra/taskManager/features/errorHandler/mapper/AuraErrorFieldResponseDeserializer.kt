/*
 * Decodes an error entry from JSON that may arrive either as a bare value or as an object with
 * text and code keys. Encoding is not provided and throws.
 */
package ru.x5.dalnetra.taskManager.features.errorHandler.mapper

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

object AuraErrorFieldResponseDeserializer : KSerializer<AuraErrorFieldResponse> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("AuraErrorFieldResponse") {
        element("text", String.serializer().descriptor)
        element("code", String.serializer().nullable.descriptor)
    }

    override fun deserialize(decoder: Decoder): AuraErrorFieldResponse {
        // Outside JSON decoding there is no element to inspect, so a fixed placeholder message is
        // returned instead of failing.
        val jsonDecoder = decoder as? JsonDecoder ?: return AuraErrorFieldResponse("Deserialize error", null)
        // A read failure gives null, which falls to the else branch below and becomes the text
        // "null".
        val json = runCatching { jsonDecoder.decodeJsonElement() }.getOrNull()
        // A bare string such as "Required" becomes the text; an object lacking text gets an empty
        // string; arrays fall to the else branch as their JSON text.
        return when (json) {
            is JsonPrimitive -> AuraErrorFieldResponse(json.content, null)
            is JsonObject -> AuraErrorFieldResponse(
                text = json["text"]?.jsonPrimitive?.content ?: "",
                code = json["code"]?.jsonPrimitive?.contentOrNull
            )
            else -> AuraErrorFieldResponse(json.toString(), null)
        }
    }

    override fun serialize(encoder: Encoder, value: AuraErrorFieldResponse) {
        throw UnsupportedOperationException("Serialization is not supported")
    }
}
