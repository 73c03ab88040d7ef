/*
 * Deletes each given survey file through the component's delete use case, one path at a time, so
 * one failed deletion does not stop the rest.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

private class CleanupDownloadedFilesLambda(
    private val paths: List<String>,
    private val component: DefaultIcqSurveyDetailComponent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (path in paths) {
            try {
                component.deleteSurveyFileUseCase(path)
            } catch (t: Throwable) {
                // Ошибка удаления не прерывает чистку: продолжаем со следующим путём.
                Logger.e("", t)
                // A cancellation exception ends the loop only if this coroutine is itself
                // cancelled, because ensureActive then rethrows; otherwise it is logged and
                // skipped like any other error.
                if (t is CancellationException) {
                    coroutineContext.ensureActive()
                }
            }
        }
    }
}
