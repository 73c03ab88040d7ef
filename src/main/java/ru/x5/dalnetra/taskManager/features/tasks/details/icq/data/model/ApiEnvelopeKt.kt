@file:JvmName("ApiEnvelopeKt")

package ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.model

import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.IcqApiException

/**
 * Бросает [IcqApiException] по первой ошибке из `errors`, иначе возвращает сам энвелоп.
 */
fun <E : IcqResponseEnvelope> E.requireNoErrors(): E {
    // Only the first error reaches the exception; later entries are dropped. An empty errors list
    // passes unchanged.
    val firstError = errors.firstOrNull()
    if (firstError != null) {
        throw IcqApiException(errorCode = firstError.code, errorText = firstError.message)
    }
    return this
}
