package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance

/**
 * Обработчик ошибки по умолчанию: ничего не делает
 */
object LaunchWithErrorLoadingOnError : (Throwable) -> Unit {
    /**
     * Does nothing, so the logging and showError in the runner are the only error handling.
     */
    override fun invoke(it: Throwable) {
    }
}
