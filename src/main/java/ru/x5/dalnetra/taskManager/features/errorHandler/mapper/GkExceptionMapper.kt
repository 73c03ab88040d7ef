/*
 * Maps a failure to a GkException when its cause chain holds a GK client request exception with a
 * usable error message, copying that message, the error code and the HTTP status code.
 */
package ru.x5.dalnetra.taskManager.features.errorHandler.mapper

import ru.x5.dalnetra.aura.common.network.gkApiException.GkHttpClientException
import ru.x5.dalnetra.taskManager.features.errorHandler.model.GkException

fun Throwable.toGkException(): GkException? {
    val clientRequestException = causeSequence()
        .firstNotNullOfOrNull {
            it as? GkHttpClientException.ClientRequestHttpClientException
        } ?: return null

    // A null, empty or whitespace-only message turns the whole mapping into null, even when an
    // error code is present; a kept message is trimmed.
    val errorMessage = clientRequestException.errorMessage
        ?.trim()
        ?.takeIf { it.isNotEmpty() }
        ?: return null

    return GkException(
        description = errorMessage,
        errorCode = clientRequestException.errorCode,
        httpCode = clientRequestException.payload.httpStatus.code,
        cause = clientRequestException
    )
}
