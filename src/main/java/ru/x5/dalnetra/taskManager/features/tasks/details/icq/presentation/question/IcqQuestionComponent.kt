package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions.QuestionInputEvent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.BackStep
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.IcqDismissSource
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.NextStep
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiQuestion
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiSurveyStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.isAnswered
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.resolveBackStep
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.resolveNextStep
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState

/**
 * Screen contract: the screen sends Intent values and reads State, and navigation is signalled
 * through Route.
 */
interface IcqQuestionComponent :
    BaseScreenComponent<IcqQuestionComponent.Intent, IcqQuestionComponent.State, IcqQuestionComponent.Effect, IcqQuestionComponent.Route> {

    /**
     * Derived getters are recomputed on each read, so they always follow question and
     * branchByOptionId after a copy. Being outside the constructor, they take no part in equals or
     * hashCode.
     */
    data class State(
        val question: UiQuestion? = null,
        val taskInfoState: TaskInfoComponent.State = TaskInfoComponent.State(),
        val surveyStatus: UiSurveyStatus = UiSurveyStatus.UNKNOWN,
        val surveyProgress: Int = 0,
        // Branch map from previous answers (optionId→targetQuestionId).
        val branchByOptionId: Map<String, String> = emptyMap(),
        // Id of the previously shown question, used to resolve the Back step.
        val previousInHistoryId: String? = null,
        val loadState: DataState<Unit> = DataState.Loading(),
        val isNavigating: Boolean = false,
        val isSubmitting: Boolean = false,
        val isExitDialogVisible: Boolean = false,
        // Dialog shown after a failed submit; offers retry or dismiss.
        val isSubmitErrorDialogVisible: Boolean = false,
    ) : UiState {
        // Next destination for the current answers, or null without a question.
        internal val nextStep: NextStep? get() = question?.let { resolveNextStep(it, branchByOptionId) }

        // True when Next leads to submitting the survey.
        val isLastQuestion: Boolean get() = nextStep is NextStep.Submit

        // Where Back must go; exits when no previous question is resolved.
        internal val backStep: BackStep
            get() {
                val q = question
                // With no question loaded, Back also resolves to Exit, and canGoBack is false.
                return q?.let { resolveBackStep(it, previousInHistoryId) } ?: BackStep.Exit
            }

        // True when Back navigates to a question (not exits) — drives the Back button visibility.
        val canGoBack: Boolean get() = backStep is BackStep.Question

        // Whether the current body has a valid answer for the question.
        val canAdvance: Boolean get() =
            question?.let { it.body.isAnswered(it.isRequired) } ?: false
    }

    sealed interface Intent : UiIntent {
        /**
         * Separate from PhotoRetry and SubmitRetryClicked, which retry a single photo and the
         * submit.
         */
        data object Retry : Intent

        /**
         * Target follows backStep: the previous question when one resolves, otherwise exit.
         */
        data object BackClicked : Intent

        /**
         * One intent for both advancing and submitting; isLastQuestion tells which one nextStep
         * gives for the current answers.
         */
        data object NextClicked : Intent

        /**
         * Answer edits go through here; canAdvance and nextStep read the question body, so they
         * change with each edit.
         */
        data class Input(val event: QuestionInputEvent) : Intent

        // The user dismissed the exit dialog; source tells how it was dismissed.
        data class ExitDialogDismissed(val source: IcqDismissSource) : Intent

        // The user confirms leaving the survey from the dialog.
        data object ExitConfirmed : Intent

        // The user asked to exit — show the confirmation.
        data object ExitClicked : Intent

        // Paths of the photos picked by the user.
        data class PhotosPicked(val paths: List<String>) : Intent

        // Retry of a single failed photo upload — url of the failed photo.
        data class PhotoRetry(val url: String) : Intent

        // Retry of the survey submit from the submit-error dialog.
        data object SubmitRetryClicked : Intent

        // The user dismissed the submit-error dialog.
        data object SubmitErrorDismissed : Intent
    }

    sealed interface Effect : UiEffect

    /**
     * Submitted and Exit leave the survey; PickPhoto only opens the picker and returns through
     * Intent.PhotosPicked.
     */
    sealed interface Route : UiRoute {
        // Open the photo picker; picked paths come back via Intent.PhotosPicked.
        data object PickPhoto : Route

        // The survey was sent.
        data object Submitted : Route

        // The survey was left by the user.
        data object Exit : Route
    }
}
