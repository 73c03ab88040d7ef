/*
 * A closed set of outcomes from TaskManagerErrorHandler.resolve, so callers can switch over it
 * exhaustively, and each variant keeps the exception it came from.
 */
package ru.x5.dalnetra.taskManager.features.errorHandler

import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.taskManager.features.errorHandler.model.AuraTasksException
import ru.x5.dalnetra.taskManager.features.errorHandler.model.GkException

sealed interface TaskManagerResolvedError {
    data class Platform(
        override val source: Exception,
        val errorData: ErrorData
    ) : TaskManagerResolvedError

    data class Gk(
        val exception: GkException,
        override val source: Exception
    ) : TaskManagerResolvedError

    data class AuraTasks(
        val exception: AuraTasksException,
        override val source: Exception
    ) : TaskManagerResolvedError

    data class Legacy(
        override val source: Exception,
        val httpCode: Int?,
        val errorData: ErrorData
    ) : TaskManagerResolvedError

    /**
     * Every variant holds the original exception here, even when a mapped exception is kept
     * alongside it.
     */
    val source: Exception
}
