/*
 * Talks to the backend support-comments endpoint through an injected Ktor client. fetchComments
 * sends a GET with the request id and optional paging and sorting query parameters, and
 * sendComment POSTs the given request as the body. The GET response is a wrapper whose value is
 * itself a JSON string, which decodeResponse parses a second time. Either payload shape ends up as
 * CommentsResponse and then as CommentsPagedResponse.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.model.CommentsPagedResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.model.CommentsRequestParameters
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.model.CommentsResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.model.CommentsResponseNoPageable
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.model.CommentsResponseWrapper
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.data.api.model.SendCommentRequest

class CommentsApiImpl(
    private val backendHttpPrivateApiClient: HttpClient
) : CommentsApi {

    /**
     * Both decode attempts use this instance, so extra payload fields are skipped instead of
     * failing the decode.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    override suspend fun fetchComments(
        requestParameters: CommentsRequestParameters
    ): CommentsPagedResponse {
        val responseBody = backendHttpPrivateApiClient.get("/api/support-comments/") {
            url {
                parameters.append(ENTITY_ID_PARAMETER, requestParameters.supportRequestId.toString())
                // A null page, size or sort is left out of the query, so with only size 20 set for
                // request 5 the query is entity_id=5&size=20.
                parameters.appendIfNotNull(PAGE_PARAMETER, requestParameters.page)
                parameters.appendIfNotNull(PAGE_SIZE_PARAMETER, requestParameters.size)
                parameters.appendIfNotNull(SORT_PARAMETER, requestParameters.sort)
            }
        }.body<CommentsResponseWrapper>().value

        return decodeResponse(responseBody).toCommentsPagedResponse()
    }

    // Falls back to the non-paged response format when the paged one cannot be decoded.
    private fun decodeResponse(value: String): CommentsResponse {
        return try {
            json.decodeFromString(CommentsResponse.serializer(), value)
        } catch (error: SerializationException) {
            json.decodeFromString(CommentsResponseNoPageable.serializer(), value).toCommentsResponse()
        }
    }

    override suspend fun sendComment(request: SendCommentRequest) {
        backendHttpPrivateApiClient.post("/api/support-comments/") {
            setBody(request)
        }
    }
}
