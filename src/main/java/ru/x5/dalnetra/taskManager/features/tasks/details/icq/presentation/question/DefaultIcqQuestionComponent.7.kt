package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question

import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_autosave_error_description
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_autosave_error_exit
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_autosave_error_retry
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_autosave_error_title
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.jetbrains.compose.resources.StringResource
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.QuestionType
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.elapsedMs
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.analyticsErrorType
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqAutosaveTrigger
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiQuestion
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.toAnswer
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState

internal class DefaultIcqQuestionComponent(
    private val responseId: String,
    private val resolveString: suspend (StringResource) -> String,
) : DefaultBaseScreenComponent<IcqQuestionComponent.Intent, IcqQuestionComponent.State, IcqQuestionComponent.Effect, IcqQuestionComponent.Route>(),
    IcqQuestionComponent {

    /**
     * While true, autosave error dialogs are not shown.
     */
    private var isExiting = false

    /** Тип текущего вопроса; передаётся в autosave. */
    private var currentQuestionType: QuestionType? = null

    /**
     * История открытых вопросов.
     */
    private val history = ArrayDeque<String>()

    /** Показывает диалог ошибки автосохранения с кнопками «Повторить» и «Выйти». */
    private fun showAutosaveErrorDialog(
        errorType: String,
        pendingAction: IcqAutosaveTrigger,
        onRetry: () -> Unit,
    ) {
        // После выхода из опроса диалог не показываем.
        if (isExiting) return
        // A coroutine is needed because the dialog strings are resolved by a suspend function;
        // isExiting is checked only before this launch.
        launch {
            showDialog(
                DialogConfig.Error(
                    icon = Icons.ERROR_X,
                    title = resolveString(Res.string.icq_autosave_error_title),
                    description = resolveString(Res.string.icq_autosave_error_description),
                    onClose = ::hideDialog,
                    buttons = listOf(
                        DialogConfig.Button(
                            text = resolveString(Res.string.icq_autosave_error_retry),
                            onClick = {
                                analytics.autosaveErrorDialogRetryClicked()
                                hideDialog()
                                onRetry()
                            },
                        ),
                        DialogConfig.Button(
                            text = resolveString(Res.string.icq_autosave_error_exit),
                            onClick = {
                                analytics.autosaveErrorDialogExitClicked()
                                hideDialog()
                                exitSurvey()
                            },
                            false,
                        ),
                    ),
                ),
            )
            analytics.autosaveErrorDialogOpened(
                errorType = errorType,
                pendingAction = pendingAction,
            )
        }
    }

    /**
     * Кладёт [questionId] в историю, если он не совпадает с последним.
     */
    private fun pushHistory(questionId: String) {
        // Only consecutive repeats are skipped, so re-showing the same question adds no entry; a
        // question revisited later, after another one, is pushed again.
        if (history.lastOrNull() != questionId) history.addLast(questionId)
    }

    /**
     * Показывает ошибку навигации: переход на [questionId] не удалось разрешить.
     * Заменяет содержимое state на `DataState.Error(IcqNavigationUnresolvableException)`.
     */
    private fun showNavigationErrorState(questionId: String) {
        // Both navigation flags are cleared so the user cannot move forward or back from a
        // question that failed to resolve.
        updateState {
            it.copy(
                contentData = DataState.Error(IcqNavigationUnresolvableException(questionId)),
                canNextQuestion = false,
                canPrevQuestion = false,
            )
        }
    }

    /**
     * Сохраняет ответ на [question] на сервере с тайм-аутом, отправляет аналитику,
     * применяет полученный прогресс и сохраняет черновик через [saveDraft].
     * Возвращает ошибку автосохранения или null.
     */
    private suspend fun autosave(question: UiQuestion, trigger: IcqAutosaveTrigger): Throwable? {
        val answer = question.body.toAnswer()
        // The start mark is taken before the request, so the elapsed time reported on failure
        // includes the full wait up to the timeout.
        val requestStarted = analytics.requestStarted()
        val result = try {
            Result.success(
                withTimeout(SAVE_TIMEOUT_MILLIS) {
                    autosaveAnswerUseCase(question.id, responseId, answer, currentQuestionType)
                }
            )
        } catch (e: Throwable) {
            Logger.e("", e)
            // withTimeout throws TimeoutCancellationException, a CancellationException.
            // ensureActive rethrows only when this coroutine itself is cancelled, so a timeout
            // becomes an ordinary failure result instead of cancelling the caller.
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(e)
        }
        if (result.isSuccess) {
            analytics.autosaveSucceeded(requestStarted.elapsedMs(), trigger)
        }
        result.exceptionOrNull()?.let { error ->
            analytics.autosaveFailed(requestStarted.elapsedMs(), trigger, error.analyticsErrorType())
        }

        // При ошибке передаётся null.
        applyAutosavedProgress(result.getOrNull())

        // The draft is saved after both success and failure, so the answer is kept locally even
        // when the server did not accept it.
        saveDraft(question.id, answer)

        // Null means the save succeeded.
        return result.exceptionOrNull()
    }

    private companion object {
        /**
         * A save running longer than 30 000 ms (30 s) is cut off and reported as an autosave
         * failure.
         */
        private const val SAVE_TIMEOUT_MILLIS = 30_000L
    }
}
