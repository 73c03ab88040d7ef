/*
 * Cancels the held coroutine job on lifecycle destroy, so its work stops with the lifecycle.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.Job

class EventsJobCancelOnDestroy1(
    private val eventsJob: Job,
) : Lifecycle.Callbacks {

    override fun onDestroy() {
        eventsJob.cancel()
    }
}
