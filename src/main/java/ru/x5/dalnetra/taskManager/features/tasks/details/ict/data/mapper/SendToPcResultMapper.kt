/*
 * Turns an error from sending an attachment to a PC into a SendAttachmentToPcResult. An HTTP 400
 * counts as Ignored, any other HTTP error becomes a Failure whose message comes from the client
 * exception's errorDetail or else from a string "detail" field in the JSON body, and any non-HTTP
 * error becomes a Failure with no message.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.data.mapper

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

import ru.x5.dalnetra.aura.common.network.unaApiException.AuraHttpClientException
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model.SendAttachmentToPcResult

private const val DETAIL_KEY = "detail"
private const val HTTP_BAD_REQUEST = 400

internal object SendToPcResultMapper {

    private val json = Json { ignoreUnknownKeys = true }

    /**
     * The 400 branch must come first, because the next branch matches every HttpException and
     * would turn a 400 into a Failure.
     */
    fun toResult(error: Throwable): SendAttachmentToPcResult = when {
        error is HttpClientException.HttpException &&
            error.payload.httpStatus.code == HTTP_BAD_REQUEST -> SendAttachmentToPcResult.Ignored

        error is HttpClientException.HttpException -> {
            // A blank errorDetail such as a single space counts as missing, so the body is parsed
            // instead.
            val detail =
                (error as? AuraHttpClientException.ClientRequestException)
                    ?.errorDetail
                    ?.takeUnless { it.isNullOrBlank() }
                    ?: parseDetail(error.payload.responseBody)

            SendAttachmentToPcResult.Failure(message = detail)
        }

        else -> SendAttachmentToPcResult.Failure(message = null)
    }

    /**
     * Returns null for a null or blank body, malformed JSON, a non-object root, a missing key, a
     * non-string value such as "detail": 5, or a blank string.
     */
    private fun parseDetail(responseBody: String?): String? {
        if (responseBody.isNullOrBlank()) return null
        return runCatching {
            (json.parseToJsonElement(responseBody) as? JsonObject)
                ?.get(DETAIL_KEY)
                ?.let { it as? JsonPrimitive }
                ?.takeIf { it.isString }
                ?.content
        }.getOrNull()?.takeUnless { it.isNullOrBlank() }
    }

}
