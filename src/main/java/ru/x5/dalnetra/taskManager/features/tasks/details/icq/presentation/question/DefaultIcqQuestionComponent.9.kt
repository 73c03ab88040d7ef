/*
 * Loads ICQ questions for one screen and keeps the screen state, the question history and the
 * analytics in step. Each load first reports that the current question was hidden, then switches
 * the state to loading and fetches the question. A successful load overlays any saved draft answer
 * and fills in the question, progress, branches and previous id. A failed load reports the error
 * and shows it. A separate helper shows a snackbar for a failed validation.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question

import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_question_validation_description
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_question_validation_title
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Question
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.QuestionType
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqNavigationDirection
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqQuestionLeaveReason
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.elapsedMs
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.analyticsErrorType
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.previousInHistory
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.toUi
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState

class DefaultIcqQuestionComponent(
    componentContext: ComponentContext,
    private val resolveString: suspend (StringResource) -> String,
) :
    DefaultBaseScreenComponent<IcqQuestionComponent.Intent, IcqQuestionComponent.State, IcqQuestionComponent.Effect, IcqQuestionComponent.Route>(
        componentContext
    ),
    IcqQuestionComponent {

    /**
     * Type of the last question that loaded; a failed load leaves it unchanged.
     */
    private var currentQuestionType: QuestionType? = null

    /**
     * Question ids in visit order; the previous question id and the 1-based position shown to
     * analytics are read from it.
     */
    private val history: ArrayDeque<String> = ArrayDeque()

    /**
     * Returns true only when the question loaded; commitHistory runs only on that path.
     */
    private suspend fun loadQuestion(
        questionId: String,
        direction: IcqNavigationDirection,
        leaveReason: IcqQuestionLeaveReason? = null,
        commitHistory: () -> Unit = {},
    ): Boolean {
        // A non-null leaveReason means the user is leaving a displayed question, so the hidden
        // event is sent before the state is replaced. It also marks the load as a refresh.
        if (leaveReason != null) state.value.question?.let { analytics.questionHidden(leaveReason, it.body) }
        updateState { it.copy(data = DataState.Loading(), isRefreshing = leaveReason != null) }
        val startedAt = analytics.requestStarted()
        val result = try {
            Result.success(getQuestionUseCase(questionId))
        } catch (error: Throwable) {
            Logger.e("", error)
            // Rethrows if the calling coroutine itself was cancelled
            if (error is CancellationException) coroutineContext.ensureActive()
            Result.failure(error)
        }
        result.onSuccess { question ->
            currentQuestionType = question.type
            // A saved draft answer takes priority over the answer that came with the question.
            val draftAnswer = loadDraftAnswer(questionId)
            val uiQuestion = (if (draftAnswer != null) question.copy(answer = draftAnswer) else question)
                .toUi()
                .withResolvedDescription()
            // History is committed only after a successful fetch and before the state update, so a
            // failed load leaves it untouched and previousInHistory sees the new entry.
            commitHistory()
            updateState {
                it.copy(
                    question = uiQuestion,
                    progress = uiQuestion.progressPercentage,
                    branchMap = question.branchMap(),
                    previousQuestionId = history.previousInHistory(uiQuestion.id),
                    data = DataState.Success(Unit),
                    isRefreshing = false,
                    isInputLocked = false,
                )
            }
            analytics.questionShown(
                question = uiQuestion,
                questionType = question.type,
                position = history.indexOf(element = uiQuestion.id).takeIf { pos -> pos >= 0 }?.plus(1),
                elapsedMs = startedAt.elapsedMs(),
                hadAnswer = draftAnswer != null || question.answer != null,
                direction = direction,
            )
        }
        result.onFailure { error ->
            analytics.questionLoadFailed(startedAt.elapsedMs(), error.analyticsErrorType(), questionId)
            updateState {
                it.copy(
                    data = DataState.Error(error as? Exception),
                    isRefreshing = false,
                    isInputLocked = false,
                )
            }
            showError()
        }
        return result.isSuccess
    }

    /**
     * Only single-choice questions branch: options a→q2 and b→q3 give {a=q2, b=q3}; all other
     * types give an empty map.
     */
    private fun Question.branchMap(): Map<String, String> =
        if (type == QuestionType.SingleChoice) options.associate { it.id to it.nextQuestionId }
        else emptyMap()

    private fun showValidationError() {
        // Runs in a coroutine because resolveString suspends; both strings are resolved before the
        // snackbar appears.
        launch {
            showSnackbar(
                properties = SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    title = resolveString(Res.string.icq_question_validation_title),
                    description = resolveString(Res.string.icq_question_validation_description),
                )
            )
        }
    }

    private companion object
}
