/*
 * Turns an error from sending an attachment to a PC into a result. An HTTP 400 counts as Ignored.
 * Other HTTP errors become Failure with a reason when one can be found, and any other throwable
 * becomes Failure without a reason. The reason comes from the client exception's errorDetail, or
 * failing that from the detail field of the JSON response body.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.mapper

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import ru.x5.dalnetra.aura.common.network.unaApiException.AuraHttpClientException
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.SendAttachmentToPcResult

private const val HTTP_BAD_REQUEST = 400
private const val DETAIL_KEY = "detail"

/** Маппит ошибку отправки вложения на ПК в SendAttachmentToPcResult. */
object SendToPcResultMapper {

    /**
     * Lenient, so extra fields in an error body do not break parsing.
     */
    private val json = Json { ignoreUnknownKeys = true }

    fun toResult(error: Throwable): SendAttachmentToPcResult {
        if (error is HttpClientException.HttpException) {
            val statusCode = error.payload.httpStatus.code
            if (statusCode == HTTP_BAD_REQUEST) return SendAttachmentToPcResult.Ignored
            // Причину берём из errorDetail, а если его нет — из поля "detail" тела ответа.
            val detail = (error as? AuraHttpClientException.ClientRequestException)?.errorDetail.orNullIfBlank()
                ?: parseDetail(error.payload.responseBody)
            return SendAttachmentToPcResult.Failure(detail)
        }
        return SendAttachmentToPcResult.Failure(null)
    }

    /**
     * Returns null for an empty body, malformed or non-object JSON, or a detail that is missing,
     * not a string, or blank. runCatching absorbs parse errors.
     */
    private fun parseDetail(responseBody: String?): String? {
        if (responseBody.isNullOrBlank()) return null
        return runCatching {
            val element = json.parseToJsonElement(responseBody) as? JsonObject ?: return@runCatching null
            (element[DETAIL_KEY] as? JsonPrimitive)?.takeIf { it.isString }?.content
        }.getOrNull().orNullIfBlank()
    }

    private fun String?.orNullIfBlank(): String? = this?.takeIf { it.isNotBlank() }
}
