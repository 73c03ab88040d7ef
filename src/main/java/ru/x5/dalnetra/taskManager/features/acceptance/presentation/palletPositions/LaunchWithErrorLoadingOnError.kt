package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions

// Default error handler: ignores the error.
object LaunchWithErrorLoadingOnError : (Throwable) -> Unit {
    /**
     * Does nothing; the error has already been logged and shown.
     */
    override operator fun invoke(it: Throwable) { }
    }
