/*
 * Implements the comments API with a Ktor HTTP client on one endpoint path. Fetching sends a GET
 * with query parameters, reads a wrapper whose value is a JSON string, decodes that string into
 * one of two shapes and converts it to the paged result. Sending posts the request as the body and
 * ignores the reply.
 */
package ru.x5.una.features.supportRequests.comments.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import ru.x5.una.features.supportRequests.comments.data.api.model.CommentsPagedResponse
import ru.x5.una.features.supportRequests.comments.data.api.model.CommentsRequestParameters
import ru.x5.una.features.supportRequests.comments.data.api.model.CommentsResponse
import ru.x5.una.features.supportRequests.comments.data.api.model.CommentsResponseNoPageable
import ru.x5.una.features.supportRequests.comments.data.api.model.CommentsResponseWrapper
import ru.x5.una.features.supportRequests.comments.data.api.model.SendCommentRequest

internal class CommentsApiImpl(
    private val backendHttpPrivateApiClient: HttpClient,
) : CommentsApi {

    /**
     * Ignores extra fields and accepts relaxed JSON syntax when decoding the embedded string.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    override suspend fun fetchComments(requestParameters: CommentsRequestParameters): CommentsPagedResponse {
        val response: CommentsResponseWrapper = backendHttpPrivateApiClient.get(
            "/api/support-comments/",
        ) {
            url {
                parameters.append("entity_id", requestParameters.supportRequestId.toString())
                // Only null values are skipped, so a page of 0 is still sent as page=0, while
                // entity_id above is always present.
                parameters.appendIfNotNull("page", requestParameters.page)
                parameters.appendIfNotNull("size", requestParameters.size)
                parameters.appendIfNotNull("sort", requestParameters.sort)
            }
        }.body()

        // TODO: У метода получения событий/комментариев несколько явно непоследовательный формат выходных данных. Следующее решение является крайне сомнительным, но оно решает проблему
        return decodeResponse(response.value).toCommentsPagedResponse()
    }

    override suspend fun sendComment(request: SendCommentRequest) {
        backendHttpPrivateApiClient.post("/api/support-comments/") {
            setBody(request)
        }
    }

    /**
     * Tries the paged shape first and, on SerializationException, decodes the unpaged shape and
     * converts it. If the second decode also fails, its exception propagates to the caller.
     */
    private fun decodeResponse(value: String): CommentsResponse {
        return try {
            json.decodeFromString<CommentsResponse>(value)
        } catch (e: SerializationException) {
            json.decodeFromString<CommentsResponseNoPageable>(value).toCommentsResponse()
        }
    }
}
