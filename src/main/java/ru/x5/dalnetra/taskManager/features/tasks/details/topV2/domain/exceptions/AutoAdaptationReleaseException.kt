/*
 * Exception raised when releasing an auto adaptation fails, with an optional message and cause.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.exceptions

class AutoAdaptationReleaseException(
    override val message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause)
