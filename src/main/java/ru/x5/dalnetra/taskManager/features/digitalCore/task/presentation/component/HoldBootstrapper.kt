package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

import kotlinx.coroutines.awaitCancellation

// Keeps the bootstrapper acquired until the calling coroutine is cancelled.
internal suspend fun DefaultDigitalCoreTaskScreenComponent.holdBootstrapper() {
    bootstrapper.acquire()
    try {
        awaitCancellation()
    } finally {
        // finally also runs on cancellation, so every acquire is matched by release.
        bootstrapper.release()
    }
}
