/*
 * Turns a throwable into an AuraTasksException by searching its cause chain. An AuraTasksException
 * already in the chain is returned as is. Otherwise the first Ktor ResponseException or platform
 * HttpException whose body decodes into an error response with a usable description is used. The
 * message comes from the detail field, or else from joined validation texts. The operation code
 * comes from the first non-blank validation entry, and null is returned when no cause qualifies.
 */
package ru.x5.dalnetra.taskManager.features.errorHandler.mapper

import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import kotlinx.serialization.json.Json
import ru.x5.dalnetra.platform.common.exceptions.HttpClientException
import ru.x5.dalnetra.taskManager.features.errorHandler.model.AuraTasksException
import ru.x5.dalnetra.taskManager.features.errorHandler.model.AuraTasksOperationCode

private const val DEFAULT_AURA_TASKS_ERROR_TITLE = "Ошибка"

private val json = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
    isLenient = true
}

internal suspend fun Throwable.toAuraTasksException(): AuraTasksException? {
    // The chain is scanned twice so that an existing AuraTasksException wins even when an HTTP
    // exception sits earlier in the chain.
    causeSequence().firstIs<AuraTasksException>()?.let { return it }

    causeSequence().forEach { source ->
        when (source) {
            is ResponseException -> source.response.run {
                // Reading the body suspends; a blank or undecodable body gives null, and the loop
                // moves on to the next cause.
                bodyAsText().toAuraTasksExceptionOrNull(status.value, source)
            }?.let { return it }

            is HttpClientException.HttpException -> source.payload.responseBody
                ?.toAuraTasksExceptionOrNull(source.payload.httpStatus.code, source)
                ?.let { return it }
        }
    }
    return null
}

private fun String.toAuraTasksExceptionOrNull(
    httpCode: Int,
    cause: Exception,
): AuraTasksException? {
    if (isBlank()) return null
    // Decode failures are swallowed, so a non-JSON body simply counts as no match.
    return runCatching {
        json.decodeFromString<AuraTasksErrorResponse>(this)
    }.getOrNull()?.let {response ->
        response.description()?.let { message ->
            AuraTasksException(
                title = DEFAULT_AURA_TASKS_ERROR_TITLE,
                description = message,
                httpCode = httpCode,
                operationCode = AuraTasksOperationCode.fromValue(response.validationCode().orEmpty()),
                cause = cause,
            )
        }
    }
}

/**
 * A non-null detail takes precedence over any validation errors.
 */
private fun AuraTasksErrorResponse.description(): String? =
    detail ?: validationErrors()

private fun AuraTasksErrorResponse.validationErrors(): String? {
    val nonFieldText = nonFieldErrors
        ?.filter { it.text.isNotBlank() }
        ?.joinToString { it.text }
        .orEmpty()
    val fieldText = fieldErrors
        ?.entries
        ?.mapNotNull { (field, errors) ->
            errors.filter { it.text.isNotBlank() }
                .takeIf { it.isNotEmpty() }
                ?.let { texts -> "[$field]=${texts.joinToString { it.text }}" }
        }
        ?.joinToString("\n")
        .orEmpty()

    // For example, non-field texts "A, B" and fields {name: [x]} give "A, B\n[name]=x"; if one
    // part is empty, trim drops the stray newline, and if both are empty the result is null.
    return "$nonFieldText\n$fieldText"
        .trim()
        .takeIf { it.isNotBlank() }
}

/**
 * Non-field errors are tried first; for field errors, only the first map entry's entries are
 * examined.
 */
private fun AuraTasksErrorResponse.validationCode(): String? =
    nonFieldErrors
        ?.firstOrNull { it.text.isNotBlank() }
        ?.code
        ?: fieldErrors
            ?.values
            ?.firstOrNull()
            ?.firstOrNull { it.text.isNotBlank() }
            ?.code

private inline fun <reified T : Throwable> Sequence<Throwable>.firstIs(): T? =
    filterIsInstance<T>().firstOrNull()
