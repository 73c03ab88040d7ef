/*
 * Exception thrown when polling ends in a failing status, carrying the server's title, message and
 * extra info.
 */
package ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.usecase

import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.model.ExtraInfo

class PollStatusFailureException(
    val errorTitle: String?,
    val errorMessage: String?,
    val extraInfo: ExtraInfo?,
) : Exception()
