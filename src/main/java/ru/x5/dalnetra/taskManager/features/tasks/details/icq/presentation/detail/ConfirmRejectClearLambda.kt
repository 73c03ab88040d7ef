/*
 * Runs the component's clear-draft use case for its survey id as a suspend block over a scope and
 * returns the outcome as a Result.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Очистка черновика опроса при подтверждении отказа. Ошибка очистки
 * логируется и не пробрасывается, а возвращается как `Result.failure`.
 */
private class ConfirmRejectClearLambda(
    private val component: DefaultIcqSurveyDetailComponent,
) : suspend (CoroutineScope) -> Result<Unit> {
    override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
        return runCatching { component.clearSurveyDraftUseCase(component.surveyId) }.onFailure { t ->
            Logger.e("", t)
            // runCatching also catches cancellation, so ensureActive rethrows it when this
            // coroutine is cancelled instead of turning cancellation into a failure result.
            if (t is CancellationException) {
                coroutineContext.ensureActive()
            }
        }
    }
}
