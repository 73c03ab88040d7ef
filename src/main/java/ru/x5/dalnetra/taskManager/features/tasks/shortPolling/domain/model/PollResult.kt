/*
 * Closed set of poll outcomes, each carrying nullable ExtraInfo.
 */
package ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.model

sealed interface PollResult {
    val extraInfo: ExtraInfo?

    data class Warning(override val extraInfo: ExtraInfo?, val text: String) : PollResult
    data class Success(override val extraInfo: ExtraInfo?) : PollResult
}
