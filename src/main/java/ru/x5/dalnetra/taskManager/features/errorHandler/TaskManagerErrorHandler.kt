/*
 * Turns an exception into a TaskManagerResolvedError by trying four mappers in a fixed order and
 * keeping the first non-null result, with the platform ErrorHandler's answer as the default. The
 * platform handler is called before any mapper, so it runs for every exception, even one that a
 * mapper then claims.
 */
package ru.x5.dalnetra.taskManager.features.errorHandler

import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler
import ru.x5.dalnetra.taskManager.features.errorHandler.mapper.toAuraTasksException
import ru.x5.dalnetra.taskManager.features.errorHandler.mapper.toCustomResponseFormatError
import ru.x5.dalnetra.taskManager.features.errorHandler.mapper.toGkException
import ru.x5.dalnetra.taskManager.features.errorHandler.mapper.toLegacyMappedError
import ru.x5.dalnetra.taskManager.features.errorHandler.mapper.toPlatformFallbackException

class TaskManagerErrorHandler internal constructor(
    private val platformErrorHandler: ErrorHandler
) {

    suspend fun resolve(
        exception: Exception
    ): TaskManagerResolvedError {
        // Все ошибки уходят в платформу одинаково.
        val platformError = fallback(exception)

        // Gk mapping is tried first, so an exception that several mappers accept resolves as Gk.
        exception.toGkException()?.let {
            return TaskManagerResolvedError.Gk(
                exception = it,
                source = exception
            )
        }

        exception.toAuraTasksException()?.let {
            return TaskManagerResolvedError.AuraTasks(
                exception = it,
                source = exception
            )
        }

        exception.toLegacyMappedError()?.let {
            return TaskManagerResolvedError.Legacy(
                source = exception,
                httpCode = it.httpCode,
                errorData = it.errorData
            )
        }

        // A custom-format error is wrapped as Platform but carries the mapper's errorData, not the
        // handler's.
        exception.toCustomResponseFormatError()?.let {
            return TaskManagerResolvedError.Platform(
                source = exception,
                errorData = it.errorData
            )
        }

        // Ни один маппер не подошёл — отдаём результат платформенного обработчика.
        return platformError
    }

    suspend fun fallback(
        exception: Exception
    ): TaskManagerResolvedError.Platform {
        // The exception is converted before it reaches the platform handler, while the Platform
        // result still keeps the unconverted original as its source.
        val platformException = exception.toPlatformFallbackException()
        return TaskManagerResolvedError.Platform(
            source = exception,
            errorData = platformErrorHandler(
                exception = platformException
            )
        )
    }
}
