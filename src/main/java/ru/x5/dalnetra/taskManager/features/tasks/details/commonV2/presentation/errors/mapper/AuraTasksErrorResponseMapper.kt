/*
 * Turns any Throwable into the task screens' HTTP exception in two steps: first into an
 * AuraTasksException, then its title and description are copied into an AuraTasksHttpError.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.errors.mapper

import ru.x5.dalnetra.taskManager.features.errorHandler.mapper.toAuraTasksException
import ru.x5.dalnetra.taskManager.features.errorHandler.model.AuraTasksException
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.errors.AuraTasksHttpError
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.errors.AuraTasksHttpException

@Deprecated("Изменить после добавления общего обработчика ошибок")
internal suspend fun Throwable.asAuraTaskHttpException(): AuraTasksHttpException? {
    // The ?. call skips the legacy conversion when the first step gives null, so the function then
    // returns null.
    val message = toAuraTasksException()?.toAuraTasksHttpExceptionLegacy()

    return message
}

/**
 * The title stays the title and the description becomes the message.
 */
private fun AuraTasksException.toAuraTasksHttpExceptionLegacy(): AuraTasksHttpException {
    return AuraTasksHttpException(
        AuraTasksHttpError(
            title = title,
            message = description,
        )
    )
}
