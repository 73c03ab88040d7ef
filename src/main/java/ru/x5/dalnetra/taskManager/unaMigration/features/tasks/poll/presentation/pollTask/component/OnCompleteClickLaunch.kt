/*
 * Submits the task's answers with a loading indicator, then sets the task to READY and navigates
 * back from that update's callback. On failure it logs, lets the coroutine's own cancellation
 * propagate, clears loading and shows the error.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component

import co.touchlab.kermit.Logger
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import java.util.concurrent.CancellationException

internal suspend fun DefaultPollTasksComponent.onCompleteClickBlock(
    screen: DefaultScreenMviComponent<*, *, *, *>,
    showConfig: ShowErrorConfig
) {
    try {
        updateLoading(true)
        submitAnswersUseCase(task.id, task.questions)
        updateLoading(false)
        updateTaskState(TaskState.READY) { route(PollTasksComponent.Route.Back) }
    } catch (t: Throwable) {
        Logger.e("", t)
        if (t is CancellationException) currentCoroutineContext().ensureActive() // пробрасывает отмену, если отменена сама корутина
        // Needed because a failed submission skips the earlier reset; when this coroutine is
        // cancelled, the line above throws first, so loading stays set.
        updateLoading(false)
        screen.showError(showConfig, t)
    }
}
