/*
 * Fetches the task and applies it to the component, optionally showing a loading state first. With
 * showLoading, the task info component gets Loading and the state holder enters loading before the
 * fetch. On failure, both switch to an error state. Every failure is logged and passed to
 * onException.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponentEvents

internal class TaskLoadJob(
    private val showLoading: Boolean,
    private val component: DefaultBakeryTaskComponent,
) {
    suspend fun invoke(scope: CoroutineScope) {
        if (showLoading) {
            component.taskInfoComponent.sendIncomingEvent(TaskInfoComponentEvents.IncomingEvent.Loading)
            component.stateHolder.setLoading()
        }
        try {
            component.fetchAndApplyTask()
        } catch (t: Throwable) {
            Logger.e("", t)
            // When this coroutine is itself cancelled, ensureActive rethrows and skips the error
            // handling. Otherwise the cancellation is treated like any other failure.
            if (t is CancellationException) coroutineContext.ensureActive()
            // Wrapping non-Exception throwables such as Errors ensures setError and onException
            // always receive an Exception.
            val exception = t as? Exception ?: Exception(t)
            if (showLoading) {
                component.taskInfoComponent.sendIncomingEvent(TaskInfoComponentEvents.IncomingEvent.LoadTaskError)
                component.stateHolder.setError(exception)
            }
            component.onException(exception)
        }
    }
}
