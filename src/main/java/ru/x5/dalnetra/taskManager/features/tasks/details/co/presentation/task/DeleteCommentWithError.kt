/*
 * Deletes a task comment by its id while a loading indicator is shown, then logs any failure and
 * reports it on the given screen with the given error config. Cancellation of the calling
 * coroutine is rethrown instead of being shown.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal suspend fun DefaultCOTaskComponent.deleteCommentWithError(
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    intent: COTaskComponent.Intent.CommentDeleteClick,
) {
    // runCatching also catches cancellation, so the failure branch below decides whether to
    // rethrow it.
    runCatching {
        try {
            showLoading()
            deleteCommentUseCase.invoke(intent.commentId)
        } finally {
            // Runs on success, failure and cancellation alike, so each showLoading call is matched
            // by a hideLoading call.
            hideLoading()
        }
    }.onFailure {
        Logger.e("", it)
        // If this coroutine was cancelled, ensureActive throws again and the error is never shown;
        // a CancellationException thrown while the coroutine is still active falls through to
        // showError.
        if (it is CancellationException) currentCoroutineContext().ensureActive()
        screen.showError(showConfig, it)
    }
}
