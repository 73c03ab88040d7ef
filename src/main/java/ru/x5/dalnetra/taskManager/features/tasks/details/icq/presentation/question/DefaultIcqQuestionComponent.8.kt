package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.updateState
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Answer
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.AutosaveResult
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqNavigationDirection

internal class DefaultIcqQuestionComponent(
    context: ComponentContext,
    private val surveyId: String,
    private val initialQuestionId: String,
) : DefaultBaseScreenComponent<
    IcqQuestionComponent.Intent,
    IcqQuestionComponent.State,
    IcqQuestionComponent.Effect,
    IcqQuestionComponent.Route,
    >(context), IcqQuestionComponent {

    private companion object

    private fun applyAutosavedProgress(result: AutosaveResult?) {
        // A null result or null percentage leaves the shown progress unchanged.
        val progress = result?.progressPercentage ?: return
        updateState { it.copy(progressPercentage = progress) }
    }

    // Draft lookup failures are logged and treated as "no draft".
    private suspend fun loadDraftAnswer(questionId: String): Answer? {
        val result = try {
            // A question absent from the draft yields null, the same as having no draft.
            Result.success(getSurveyDraftUseCase(surveyId)[questionId])
        } catch (t: Throwable) {
            Logger.e("", t)
            // Catching Throwable also catches cancellation; ensureActive rethrows when this
            // coroutine was cancelled, so only a cancellation from elsewhere counts as a failed
            // lookup.
            if (t is CancellationException) coroutineContext.ensureActive()
            Result.failure(t)
        }
        return result.getOrNull()
    }

    private suspend fun saveDraft(questionId: String, answer: Answer) {
        try {
            saveDraftAnswerUseCase(
                surveyId = surveyId,
                questionId = questionId,
                answer = answer,
            )
        } catch (t: Throwable) {
            // Save failures are only logged; the caller is not told the draft was not stored.
            Logger.e("", t)
            if (t is CancellationException) coroutineContext.ensureActive()
        }
    }

    private suspend fun clearDraft() {
        try {
            clearSurveyDraftUseCase(surveyId)
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) coroutineContext.ensureActive()
        }
    }

    private fun requestQuestion(questionId: String, direction: IcqNavigationDirection) {
        // Each call starts its own coroutine and nothing here cancels an earlier load, so loads
        // may overlap.
        launch {
            loadQuestion(questionId, direction)
        }
    }
}
