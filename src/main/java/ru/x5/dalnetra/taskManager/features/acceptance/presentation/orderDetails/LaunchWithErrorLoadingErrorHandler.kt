package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

// Default error callback: errors are ignored.
object LaunchWithErrorLoadingErrorHandler : (Throwable) -> Unit {
    /**
     * Stateless singleton, so one instance serves every caller.
     */
    override fun invoke(throwable: Throwable) {}
}
