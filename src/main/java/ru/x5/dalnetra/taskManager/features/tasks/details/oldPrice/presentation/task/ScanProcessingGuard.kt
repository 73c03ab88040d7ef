package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

/** Lets only one scan be processed at a time. */
class ScanProcessingGuard {

    private var isInFlight = false

    /**
     * Every successful acquire needs a release, or all later scans are refused.
     */
    fun tryAcquire(): Boolean {
        if (isInFlight) return false
        isInFlight = true
        return true
    }

    fun release() {
        isInFlight = false
    }
}
