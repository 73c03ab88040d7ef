package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.QuestionType
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.AutosaveAnswerUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.ClearSurveyDraftUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.DeleteSurveyFileUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.DownloadSurveyImageUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.GetQuestionUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.GetSurveyDraftUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.GetSurveyUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.SaveDraftAnswerUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.SubmitSurveyUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.UploadSurveyPhotoUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqAnalyticsContext
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqAnalyticsContextProvider
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqQuestionAnalytics
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState

class DefaultIcqQuestionComponent(
    componentContext: ComponentContext,
    private val surveyId: String,
    private val responseId: String,
    private val initialQuestionId: String,
    handleRoute: (IcqQuestionComponent.Route) -> Unit,
    private val resolveString: suspend (StringResource) -> String = { key -> getString(key) },
    private val resolveFormattedString: suspend (StringResource, List<String>) -> String = { key, args ->
        getString(key, *args.toTypedArray())
    },
    private val msSinceSurveyOpened: () -> Long? = { null },
) : DefaultBaseScreenComponent<
        IcqQuestionComponent.Intent,
        IcqQuestionComponent.State,
        IcqQuestionComponent.Effect,
        IcqQuestionComponent.Route
        >(componentContext, IcqQuestionComponent.State(), handleRoute),
    IcqQuestionComponent {

    private companion object {
        /**
         * Milliseconds: 1000 gives 1 s for a local draft read, and 30000 gives 30 s for each
         * network step.
         */
        const val LOCAL_DRAFT_TIMEOUT_MS = 1000L
        const val NETWORK_STEP_TIMEOUT_MS = 30000L
        const val SAVED_STATE_KEY = "icq_question_saved_state"
    }

    private val getQuestionUseCase: GetQuestionUseCase by inject()
    private val getSurveyUseCase: GetSurveyUseCase by inject()
    private val autosaveAnswerUseCase: AutosaveAnswerUseCase by inject()
    private val submitSurveyUseCase: SubmitSurveyUseCase by inject()
    private val uploadSurveyPhotoUseCase: UploadSurveyPhotoUseCase by inject()
    private val saveDraftAnswerUseCase: SaveDraftAnswerUseCase by inject()
    private val getSurveyDraftUseCase: GetSurveyDraftUseCase by inject()
    private val clearSurveyDraftUseCase: ClearSurveyDraftUseCase by inject()
    private val downloadSurveyImageUseCase: DownloadSurveyImageUseCase by inject()
    internal val deleteSurveyFileUseCase: DeleteSurveyFileUseCase by inject()

    private val analytics: IcqQuestionAnalytics by inject {
        parametersOf(
            IcqAnalyticsContextProvider {
                // Evaluated at each event, so it reports the state at that moment, not at
                // construction.
                val s = state.value
                IcqAnalyticsContext(
                    surveyId = surveyId,
                    surveyStatus = s.surveyStatus.takeIf {
                        s.taskInfoState.uiTaskInfo is DataState.Success
                    },
                    responseId = responseId,
                    isLastQuestion = false,
                    msSinceOpening = msSinceSurveyOpened(),
                )
            }
        )
    }

    private var isExiting = false
    private val downloadedFiles = mutableMapOf<String, String>()
    private val pendingUploads = mutableMapOf<String, PendingPhoto>()
    private var currentQuestionType: QuestionType = QuestionType.Unknown("")
    private var submitRetry: () -> Unit = {}

    // Read once at construction. Null on a fresh start, and then history and photoCounter start
    // from their defaults.
    private val restored: SavedState? = stateKeeper.consume(SAVED_STATE_KEY, SavedState.serializer())

    // A restored state with an empty history falls back to its current question
    private val history = ArrayDeque(
        restored?.let { saved -> saved.history.ifEmpty { listOf(saved.currentQuestionId) } }
            ?: listOf(initialQuestionId)
    )
    // Restored so photo numbering carries on after recreation instead of starting again at 0.
    private var photoCounter = restored?.photoCounter ?: 0

    init {
        setupLifecycleAnalyticEvents { analytics }

        // Saves the whole navigation stack plus the photo counter. If the stack is ever empty, the
        // initial question is saved as current so that restore still has a place to start.
        stateKeeper.register(SAVED_STATE_KEY, SavedState.serializer()) {
            SavedState(
                currentQuestionId = history.lastOrNull() ?: initialQuestionId,
                history = history.toList(),
                photoCounter = photoCounter,
            )
        }

        registerBackHandler {
            onBackPressed()
        }

        // Loads only on the first start, so coming back to the foreground keeps the current screen
        // instead of reloading. History always holds at least one id here (initial, restored or
        // fallback), so last() does not throw.
        lifecycle.doOnStart(isOneTime = true) {
            loadQuestion(history.last())
        }

        // A component that is already destroyed at construction cleans up its downloaded files at
        // once, because a destroy callback subscribed now may never be delivered.
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            cleanupDownloadedFiles()
        } else {
            lifecycle.subscribe(
                object : Lifecycle.Callbacks {
                    override fun onDestroy() = cleanupDownloadedFiles()
                }
            )
        }
    }
}
