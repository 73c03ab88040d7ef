package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance

/**
 * Stateless Throwable handler whose invocation ignores the error entirely.
 */
private object LaunchWithErrorLoadingOnError : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // no-op
    }
}
