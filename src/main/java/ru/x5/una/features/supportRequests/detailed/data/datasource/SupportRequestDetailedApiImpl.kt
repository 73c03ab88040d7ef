/*
 * Reads support appeal data from the backend through the injected HttpClient and sends a
 * return-to-work POST for an appeal. The detail and attachment calls receive a wrapper whose value
 * field holds JSON encoded as a string. Each call therefore decodes twice: first the client
 * decodes the body into the wrapper, then the injected Json decodes value into the model. Paths
 * are relative to whatever base URL the client is configured with.
 */
package ru.x5.una.features.supportRequests.detailed.data.datasource

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import ru.x5.una.features.supportRequests.detailed.data.model.AttachmentResponse
import ru.x5.una.features.supportRequests.detailed.data.model.SupportRequestComplaintRequest
import ru.x5.una.features.supportRequests.detailed.data.model.SupportRequestDetailedResponse

class SupportRequestDetailedApiImpl(
    private val privateBackendHttpClient: HttpClient,
    private val json: Json
) : SupportRequestDetailedApi {

    override suspend fun fetch(
    ): String{
        // The local name json shadows the Json field, so the field is reached below as this.json.
        // The appeal id in this path is fixed rather than taken from a parameter.
        val json = privateBackendHttpClient.get(
            urlString = "/api/support-appeals/15821099/attachments/"
        ).bodyAsText()
        val jsonObject = this.json.parseToJsonElement(json)
        val value = jsonObject.jsonObject["value"]
        val stringPrimitive = value?.jsonPrimitive

        // Deserializing the string content to a new JsonElement
        val deserializedElement =
            this.json.parseToJsonElement(stringPrimitive.toString()).jsonPrimitive.content

        val parsedElement = this.json.parseToJsonElement(deserializedElement)

        // Returns the raw body text read above, not any of the parsed elements.
        return json
    }

    override suspend fun fetchDetailed(
        supportRequestId: Long
    ): SupportRequestDetailedResponse = privateBackendHttpClient.get(
        urlString = "/api/support-appeals/$supportRequestId/"
    ).body<SupportRequestResponseWrapper>().value.let {
        // For a body such as {"value":"{\"id\":7}"}, value is the text {"id":7}, which is decoded
        // here into the detailed model.
        json.decodeFromString(SupportRequestDetailedResponse.serializer(), it)
    }

    override suspend fun fetchAttachmentList(
        supportRequestId: Long
    ): List<AttachmentResponse> = privateBackendHttpClient.get(
        urlString = "/api/support-appeals/$supportRequestId/attachments/"
    ).body<SupportRequestResponseWrapper>().value.let {
        // Same two-step decode, with value expected to hold a JSON array of attachments.
        json.decodeFromString(ListSerializer(AttachmentResponse.serializer()), it)
    }

    override suspend fun sendSupportRequestComplaint(
        supportRequestId: Long,
        request: SupportRequestComplaintRequest
    ) {
        // The response is not read; the call returns once the POST completes.
        privateBackendHttpClient.post(
            urlString = "/api/support-appeals/$supportRequestId/return-to-work/"
        ) {
            setBody<SupportRequestComplaintRequest>(request)
        }
    }

}
