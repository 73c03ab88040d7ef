package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

// Error path of the settings subscription: drops queue data, shows the error dialog and stops loading.
internal suspend fun DefaultPrintQueueComponent.handleSettingsError(error: Throwable) {
    hasQueueData = false
    // Non-Exception throwables and a null from errorHandler show no dialog. Loading still ends
    // below.
    if (error is Exception) {
        errorHandler.invoke(error).showErrorDialog { hideDialog() }
    }
    updateStateBy { state -> state.copy(isLoading = false, isReady = false) }
}
