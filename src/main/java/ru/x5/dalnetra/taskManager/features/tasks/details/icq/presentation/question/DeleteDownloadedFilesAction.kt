/*
 * Deletes each given path in list order through the component's deleteSurveyFileUseCase, as a
 * suspend block run on a CoroutineScope. A failure on one path is logged, and the loop moves on to
 * the next path.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

internal class DeleteDownloadedFilesAction(
    private val paths: List<String>,
    private val component: DefaultIcqQuestionComponent,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun CoroutineScope.invoke() {
        paths.forEach { path ->
            try {
                component.deleteSurveyFileUseCase(path)
            } catch (e: Throwable) {
                Logger.e("", e)
                // Propagate only when this coroutine itself has been cancelled
                if (e is CancellationException) kotlin.coroutines.coroutineContext.ensureActive()
            }
        }
    }
}
