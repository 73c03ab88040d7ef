/*
 * Drives one question screen of a survey. Moving forward checks the current answer, marks the
 * state busy, autosaves, and then either submits the survey or loads the next question. Failures
 * show error dialogs whose retry action re-enters goNext. The submit coroutine runs inside
 * goNext's launch and shares its isBusy and isSubmit state flags. The isExiting flag decides
 * whether a successful submit still clears the draft and navigates away.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqAutosaveTrigger
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqNavigationDirection
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqQuestionCloseReason
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqQuestionLeaveReason
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqValidationReason
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.analyticsErrorType
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.elapsedMs
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.NextStep
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiQuestionBody
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.boundsViolation
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.isAnswered

internal class DefaultIcqQuestionComponent(
    componentContext: ComponentContext,
    private val surveyId: String,
    private val responseId: String,
) : DefaultBaseScreenComponent<IcqQuestionComponent.Intent, IcqQuestionComponent.State, IcqQuestionComponent.Effect, IcqQuestionComponent.Route>(
    componentContext,
), IcqQuestionComponent {

    private companion object

    /**
     * When true, a successful submit only resets the busy flags and returns, without clearing the
     * draft, sending leave analytics or routing.
     */
    private var isExiting: Boolean = false

    /**
     * fromRetry is true only when called from a dialog's retry action; it suppresses the submit or
     * next click event so a retry is not counted as a new click. The method returns silently when
     * there is no question, the screen is busy or blocked, or no next step is known.
     */
    private fun goNext(fromRetry: Boolean) {
        val current = state.value.question ?: return
        if (isBusyOrBlocked()) return
        val next = state.value.nextStep ?: return

        if (!fromRetry) {
            if (next is NextStep.Submit) {
                getAnalytics().submitClicked()
            } else {
                getAnalytics().nextClicked()
            }
        }

        // The required-answer check runs before the number bounds check. Either failure shows its
        // error and returns before the busy flags are set, so nothing is autosaved.
        if (!current.body.isAnswered(current.isRequired)) {
            getAnalytics().validationErrorShown(current.body.validationReason())
            showValidationError()
            return
        }
        (current.body as? UiQuestionBody.Number)
            ?.boundsViolation()?.let { violation ->
                getAnalytics().validationErrorShown(IcqValidationReason.NUMBER_OUT_OF_BOUNDS)
                showNumberBoundsError(violation)
                return
            }

        // The busy flags are set synchronously, before the coroutine starts. isSubmit records
        // whether this step ends in submission rather than in a move to another question.
        updateState {
            it.copy(
                isBusy = true,
                isSubmit = next is NextStep.Submit,
            )
        }

        launch {
            val autosaveError = autosave(current, IcqAutosaveTrigger.NEXT)
            // On autosave failure the flags are cleared and the dialog depends on the target step.
            // Both retries call goNext again, which re-validates the answer from the current state
            // and autosaves it again.
            if (autosaveError != null) {
                updateState { it.copy(isBusy = false, isSubmit = false) }
                if (next is NextStep.Submit) {
                    showSubmitErrorDialog(autosaveError.analyticsErrorType(), { goNext(fromRetry = true) })
                } else {
                    showAutosaveErrorDialog(
                        autosaveError.analyticsErrorType(),
                        IcqAutosaveTrigger.NEXT,
                        { goNext(fromRetry = true) },
                    )
                }
                return@launch
            }
            when (next) {
                is NextStep.Submit -> submit()
                is NextStep.Question -> loadQuestion(
                    questionId = next.questionId,
                    direction = IcqNavigationDirection.FORWARD,
                    leaveReason = IcqQuestionLeaveReason.NEXT,
                    commitHistory = { pushHistory(next.questionId) },
                )
                is NextStep.Unresolvable -> {
                    updateState { it.copy(isBusy = false, isSubmit = false) }
                    getAnalytics().questionHidden(IcqQuestionLeaveReason.ERROR, current.body)
                    showNavigationErrorState(current.id)
                }
            }
        }
    }

    /**
     * Maps an unanswered body to an analytics reason. A Photo with a required count gives
     * PHOTOS_NOT_ENOUGH, a Photo without one gives REQUIRED_EMPTY, Unknown gives OTHER, and every
     * other body type gives REQUIRED_EMPTY.
     */
    private fun UiQuestionBody.validationReason(): IcqValidationReason = when (this) {
        is UiQuestionBody.Photo ->
            if (effectiveRequiredCount != null) IcqValidationReason.PHOTOS_NOT_ENOUGH else IcqValidationReason.REQUIRED_EMPTY
        is UiQuestionBody.Unknown -> IcqValidationReason.OTHER
        else -> IcqValidationReason.REQUIRED_EMPTY
    }

    /**
     * A timeout after 30 seconds throws a CancellationException subtype. Because ensureActive
     * rethrows only when the calling coroutine itself is cancelled, a timeout while the caller is
     * still active falls through to the failure branch as an ordinary submit error.
     */
    private suspend fun submit() {
        val request = getAnalytics().requestStarted()
        val result = runCatching {
            withTimeout(30_000) { getSubmitSurveyUseCase()(surveyId, responseId) }
        }.onFailure {
            Logger.e("", it)
            // Propagate cancellation of the calling coroutine instead of treating it as a submit error
            if (it is CancellationException) coroutineContext.ensureActive()
        }
        result.fold(
            onSuccess = {
                getAnalytics().surveySubmitted(request.elapsedMs())
                updateState { it.copy(isBusy = false, isSubmit = false) }
                // The screen is already being left; skip draft cleanup and navigation
                if(isExiting)
                    return
                clearDraft()
                state.value.question?.let { question ->
                    getAnalytics().questionHidden(IcqQuestionLeaveReason.SUBMIT, question.body)
                }
                getAnalytics().screenLeftBy(IcqQuestionCloseReason.SUBMITTED)
                route(IcqQuestionComponent.Route.Submitted)
            },
            onFailure = { error ->
                val errorType = error.analyticsErrorType()
                getAnalytics().surveySubmitFailed(request.elapsedMs(), errorType)
                updateState { it.copy(isBusy = false, isSubmit = false) }
                showSubmitErrorDialog(errorType, { goNext(fromRetry = true) })
            },
        )
    }
}
