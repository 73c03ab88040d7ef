package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

/** Default [onError] callback used by [DefaultMarkedAlcoholAcceptanceComponent.launchWithErrorLoading] when caller does not pass one. */
private object LaunchWithErrorLoadingOnError : (Throwable) -> Unit {
    /**
     * Does nothing, so only logging and showError report the failure.
     */
    override fun invoke(it: Throwable) {}
}
