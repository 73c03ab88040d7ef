/*
 * Drives a single question screen of a survey. It loads a question and overlays any locally saved
 * draft answer, applies user input to the answer, and uploads picked photos. On Next or Back it
 * autosaves the answer to the server before loading the target question or submitting the survey.
 * The back-navigation history is an ArrayDeque that the state keeper saves and restores together
 * with a photo counter. Next and Back are gated by the busy flags in state, the one-way isExiting
 * field and any open dialog, while analytics events are emitted along every path through an
 * IcqAnalyticsContextProvider that reads the current state.
 */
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
import co.touchlab.kermit.Logger
import com.arkivanov.essenty.backhandler.BackCallback
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Survey
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqBackSource
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqExitSource
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqNavigationDirection
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail.resolveDescriptionImages
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.IcqDismissSource
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiQuestion
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.buildTaskInfoState
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.toUi
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question.IcqQuestionComponent.Effect
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question.IcqQuestionComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question.IcqQuestionComponent.Route
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question.IcqQuestionComponent.State
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import ru.x5.dalnetra.platform.core.formatting.time.epochMillisNow
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions.QuestionInputEvent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiPhotoFile
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiPhotoStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiQuestionBody
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.changeCustomInput
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.remainingPhotoSlots
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.selectSingle
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.toggle
import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_photo_size_unit_bytes
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_photo_size_unit_kb
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_photo_size_unit_mb
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.elapsedMs
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.analyticsErrorType
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.formatFileSize
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withTimeout
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqAutosaveTrigger
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqQuestionCloseReason
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqQuestionLeaveReason
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqValidationReason
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.NextStep
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.boundsViolation
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.isAnswered
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.BackStep
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_autosave_error_description
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_autosave_error_exit
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_autosave_error_retry
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_autosave_error_title
import kotlinx.coroutines.CancellationException
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent.DialogConfig
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.toAnswer
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.updateState
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Answer
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.AutosaveResult
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_question_validation_description
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_question_validation_title
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Question
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.previousInHistory
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_question_error_title
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_question_photo_upload_error
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.IcqApiException
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.NumberBoundsViolation
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.formatNumberBound
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_number_above_max
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_number_below_min
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_number_out_of_range

/**
 * The screen starts from an empty State, and the first question is requested when the lifecycle
 * first starts. The resolveString and resolveFormattedString parameters default to Compose
 * resources getString, which the formatted variant calls with the argument list spread as varargs.
 * The msSinceSurveyOpened parameter defaults to a function returning null, and its value is read
 * each time an analytics context is built.
 */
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
        const val LOCAL_DRAFT_TIMEOUT_MS = 1000L
        const val NETWORK_STEP_TIMEOUT_MS = 30000L
        /**
         * The same key is used for consume and for register, so both must keep matching for
         * history and the photo counter to survive recreation.
         */
        const val SAVED_STATE_KEY = "icq_question_saved_state"

        /**
         * Bounds the autosave request. When it expires, withTimeout throws a
         * TimeoutCancellationException, which is a CancellationException, but the calling
         * coroutine is still active. The ensureActive check in autosave therefore does not
         * rethrow, and the timeout is reported as an ordinary autosave failure.
         */
        private const val SAVE_TIMEOUT_MILLIS = 30_000L
    }

    // The use cases are resolved lazily by Koin on first access, so a missing binding only fails
    // when the first call that uses it runs.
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

    // The provider lambda reads state.value each time a context is built, so every analytics event
    // carries the status as of that moment rather than as of injection.
    private val analytics: IcqQuestionAnalytics by inject {
        parametersOf(
            IcqAnalyticsContextProvider {
                val s = state.value
                IcqAnalyticsContext(
                    surveyId = surveyId,
                    surveyStatus = s.surveyStatus.takeIf {
                        // The survey status is reported only after the header has loaded
                        // successfully. While the header is loading or after it has failed, the
                        // status is null.
                        s.taskInfoState.uiTaskInfo is DataState.Success
                    },
                    responseId = responseId,
                    archiveMode = false,
                    msSinceSurveyOpened = msSinceSurveyOpened(),
                )
            }
        )
    }

    // Set only by exitSurvey and never reset, so after exiting, dialogs, retries and navigation
    // requests that check it are all ignored.
    private var isExiting = false
    // Maps each description image URL to its downloaded local path. The map serves as a cache for
    // repeated URLs and as the list of files that cleanupDownloadedFiles deletes.
    private val downloadedFiles = mutableMapOf<String, String>()
    // Keyed by the URL the photo currently has in the UI: first the temporary uploading URL, then
    // the server URL after a successful upload. It keeps the source path, name and MIME type so
    // that retryPhoto can upload again.
    private val pendingUploads = mutableMapOf<String, PendingPhoto>()
    // Replaced on every successful question load and passed to the autosave use case. Until the
    // first load it is an Unknown type.
    private var currentQuestionType: QuestionType = QuestionType.Unknown("")
    // Retry action for the submit error dialog. showSubmitErrorDialog stores it and retrySubmit
    // runs it, choosing between goNext with autosave and resubmit without autosave.
    private var submitRetry: () -> Unit = {}

    // Null on first creation; otherwise holds what the registered supplier saved before
    // recreation.
    private val restored: SavedState? = stateKeeper.consume(SAVED_STATE_KEY, SavedState.serializer())

    // A restored state with an empty history falls back to its current question
    private val history = ArrayDeque(
        restored?.let { saved -> saved.history.ifEmpty { listOf(saved.currentQuestionId) } }
            ?: listOf(initialQuestionId)
    )
    // Continues numbering after recreation, so new temporary photo URLs keep increasing instead of
    // starting again at 1.
    private var photoCounter = restored?.photoCounter ?: 0

    init {
        setupLifecycleAnalyticEvents { analytics }

        // The supplier runs when state is saved. The current question id is taken from the top of
        // the history, with initialQuestionId as a fallback for an empty deque.
        stateKeeper.register(SAVED_STATE_KEY, SavedState.serializer()) {
            SavedState(
                currentQuestionId = history.lastOrNull() ?: initialQuestionId,
                history = history.toList(),
                photoCounter = photoCounter,
            )
        }

        // Every system back press is routed through onBackPressed, which decides between closing a
        // dialog, leaving the screen and going back one question.
        registerBackHandler {
            onBackPressed()
        }

        // With isOneTime the initial load runs only on the first start, not on every return to the
        // started state. The header and the question load in separate coroutines, so they may
        // finish in either order.
        lifecycle.doOnStart(isOneTime = true) {
            loadSurveyHeader()
            // history is built from a non-empty list, so last() has an element. After a restore
            // this reloads the question that was on screen.
            requestQuestion(history.last(), IcqNavigationDirection.FORWARD)
        }

        // If the lifecycle is already destroyed, a destroy callback would not run, so the cleanup
        // is done immediately. Otherwise the downloaded description images are deleted on destroy.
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

    // Priority order: an open generic dialog is closed first, then the exit dialog, then the
    // submit error dialog. While a navigation or submit is in flight, back asks to exit instead of
    // navigating. Only when nothing is open or running does it step back one question. For
    // example, with the exit dialog visible, back dismisses it with the SYSTEM_BACK source.
    private fun onBackPressed() {
        if (dialogSlot.value.child != null) {
            hideDialog()
            return
        }
        val current = state.value
        when {
            current.isExitDialogVisible ->
                dismissExitDialog(IcqDismissSource.SYSTEM_BACK)
            current.isSubmitErrorDialogVisible ->
                dismissSubmitErrorDialog()
            current.isNavigating || current.isSubmitting ->
                requestExit(IcqExitSource.SYSTEM)
            else -> goBack(IcqBackSource.SYSTEM)
        }
    }

    /**
     * Скачивает картинку описания один раз на URL и возвращает путь к файлу;
     * при ошибке возвращает null.
     */
    private suspend fun loadDescriptionImage(url: String): String? {
        // A URL already in the map is not downloaded again. Only non-null download results are
        // cached, so a URL whose download returned null or failed is retried on the next call.
        val result: Result<String?> = try {
            Result.success(
                downloadedFiles[url] ?: downloadSurveyImageUseCase(url)?.also {
                    downloadedFiles[url] = it
                }
            )
        } catch (t: Throwable) {
            Logger.e("", t)
            // ensureActive rethrows only when this coroutine itself was cancelled. A
            // CancellationException coming from the callee while the coroutine is still active is
            // turned into a failure, and the method returns null.
            if (t is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(t)
        }
        return result.getOrNull()
    }

    private fun cleanupDownloadedFiles() {
        // The paths are copied and the map is cleared before the deletion is launched, so a second
        // call finds nothing and returns without deleting the same files again.
        val paths = downloadedFiles.values.toList()
        downloadedFiles.clear()
        if (paths.isEmpty()) return
        launch {
            // Each path that could not be deleted is logged with its cause, and none of the
            // failures is rethrown.
            removeDownloadedFiles(paths).forEach { (path, cause) ->
                Logger.e(cause) {
                    "ICQ: removeDownloadedFile failed for $path (OS cache fallback)"
                }
            }
        }
    }

    /** Deletes each downloaded file on its own; gives the paths that failed with their causes. */
    private suspend fun removeDownloadedFiles(paths: List<String>): List<Pair<String, Throwable>> =
        paths.mapNotNull { path ->
            try {
                // A successful delete maps to null, which mapNotNull drops, so the result holds
                // only the failed paths and deleting one file never stops the rest.
                deleteSurveyFileUseCase(path)
                null
            } catch (e: Throwable) {
                // Propagate only when this coroutine itself has been cancelled
                if (e is CancellationException) currentCoroutineContext().ensureActive()
                path to e
            }
        }

    /**
     * Подставляет в описание вопроса картинки, загруженные через [loadDescriptionImage].
     */
    private suspend fun UiQuestion.withResolvedDescription(): UiQuestion {
        // A question without a description is returned unchanged, and no download is started.
        val desc = description ?: return this
        val rewritten = resolveDescriptionImages(listOf(desc)) { url ->
            loadDescriptionImage(url)
        }
        // The resolver is given a one-element list, and single() expects exactly one rewritten
        // description back; it throws if the resolver returns any other count.
        return copy(description = rewritten.single())
    }

    private fun loadSurveyHeader() {
        launch {
            // The outcome is wrapped in a Result so that success and failure are handled below;
            // only this coroutine's own cancellation escapes.
            val result: Result<Survey> = try {
                Result.success(getSurveyUseCase(surveyId))
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(t)
            }
            result
                .onSuccess { survey ->
                    val ui = survey.toUi()
                    // The header and the question load race. Because loadQuestion writes the
                    // question's own progress, the header progress is used only while no question
                    // is in state, so a late header cannot overwrite newer progress.
                    updateState {
                        it.copy(
                            taskInfoState = buildTaskInfoState(ui),
                            surveyStatus = ui.status,
                            // Прогресс опроса берём, только пока вопрос ещё не загружен.
                            surveyProgress = if (it.question == null) ui.progressPercentage else it.surveyProgress,
                        )
                    }
                }
                .onFailure { error ->
                    // Хедер сворачивается: taskInfo переводится в состояние ошибки.
                    updateState {
                        // A Throwable that is not an Exception gives DataState.Error with a null
                        // cause; the question part of the screen is not affected.
                        it.copy(
                            taskInfoState = TaskInfoComponent.State(DataState.Error(error as? Exception)),
                        )
                    }
                    Logger.e(error) { "ICQ: survey header load failed, header collapsed silently" }
                }
        }
    }

    // Each intent is mapped to one handler. Back from the footer and exit from the toolbar carry
    // their source so analytics can tell the entry points apart.
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Input -> applyInput(intent.event)
            is Intent.PhotosPicked -> onPhotosPicked(intent.paths)
            is Intent.PhotoRetry -> retryPhoto(intent.url)
            is Intent.NextClicked -> goNext(fromRetry = false)
            is Intent.BackClicked -> goBack(IcqBackSource.FOOTER)
            is Intent.ExitClicked -> requestExit(IcqExitSource.TOOLBAR)
            is Intent.ExitConfirmed -> {
                // EXIT_DIALOG_CONFIRM_CLICKED эмитим только когда диалог был реально
                // открыт.
                if (state.value.isExitDialogVisible) analytics.exitDialogConfirmClicked()
                // Runs after the confirm event, because exitSurvey hides the exit dialog and the
                // visibility check would then be false.
                exitSurvey()
            }
            is Intent.ExitDialogDismissed -> dismissExitDialog(intent.source)
            is Intent.SubmitRetryClicked -> retrySubmit()
            is Intent.SubmitErrorDismissed -> dismissSubmitErrorDialog()
            is Intent.Retry -> {
                // Reloads the question on screen, or the initial one if none has loaded. No leave
                // reason is passed, so isNavigating stays false and the history is not changed.
                val current = state.value.question?.id ?: initialQuestionId
                analytics.retryClicked(requestedQuestionId = current)
                requestQuestion(questionId = current, direction = IcqNavigationDirection.RETRY)
            }
        }
    }


    // Works in two phases. The first emits click analytics based on the body before the change.
    // The second computes the new body, and state and the answerChanged event are updated only if
    // that body differs.
    private fun applyInput(event: QuestionInputEvent) {
        // Input that arrives before any question has loaded is ignored.
        val current = state.value.question ?: return

        when (event) {
            is QuestionInputEvent.SingleChoiceSelected -> {
                val body = current.body as? UiQuestionBody.SingleChoice
                // The click is reported only when the option id exists in the current
                // single-choice body; an unknown id emits nothing.
                body?.options?.find { it.id == event.optionId }?.let {
                    analytics.optionClicked(
                        optionId = it.id,
                        isSelected = true,
                        isOther = it.hasCustomInput,
                    )
                }
            }

            is QuestionInputEvent.MultiChoiceToggled -> {
                val body = current.body as? UiQuestionBody.MultipleChoice
                // The reported isSelected is the inverse of the pre-click state. Clicking a
                // selected option reports false, and clicking an unselected one reports true.
                body?.options?.find { it.id == event.optionId }?.let {
                    // Тогл: состояние до клика -> после.
                    analytics.optionClicked(
                        optionId = it.id,
                        isSelected = !it.isSelected,
                        isOther = it.hasCustomInput,
                    )
                }
            }

            is QuestionInputEvent.AddPhotoClicked -> {
                // photosRequired is null when the body is not a photo body or has no effective
                // required count.
                val photoBody = current.body as? UiQuestionBody.Photo
                analytics.addPhotoClicked(
                    photosCount = photoBody?.files?.size ?: 0,
                    photosRequired = photoBody?.effectiveRequiredCount,
                )
                // No free photo slots left: don't open the picker.
                val readOnly = photoBody?.let { it.remainingPhotoSlots() == 0 } ?: false
                if (!readOnly) route(Route.PickPhoto)
            }

            is QuestionInputEvent.RemovePhotoClicked -> {
                (current.body as? UiQuestionBody.Photo)?.let { body ->
                    val index = body.files.indexOfFirst { it.url == event.url }
                    // The index is only reported for a URL present in the list. photosCount is the
                    // count after removal; for example, 3 files give 2.
                    if (index >= 0) {
                        analytics.removePhotoClicked(
                            photoIndex = index,
                            photosCount = body.files.size - 1,
                        )
                    }
                }
            }
            is QuestionInputEvent.OpenPhotoClicked -> Unit

            is QuestionInputEvent.RetryPhotoClicked -> {
                // retryPhoto manages the photo status itself, so this returns before the body diff
                // and does not emit answerChanged.
                retryPhoto(event.url)
                return
            }

            is QuestionInputEvent.DatePickerClicked -> {
                val body = current.body as? UiQuestionBody.Date
                // Reports whether a date was already chosen when the picker was opened.
                analytics.datePickerClicked(body?.valueIso != null)
            }

            else -> Unit
        }

        // Every branch falls back to the current body when the body type does not match the event,
        // so a mismatched event leaves the answer unchanged.
        val newBody = when (event) {
            is QuestionInputEvent.SingleChoiceSelected ->
                (current.body as? UiQuestionBody.SingleChoice)?.selectSingle(event.optionId)
                    ?: current.body

            is QuestionInputEvent.MultiChoiceToggled ->
                (current.body as? UiQuestionBody.MultipleChoice)?.toggle(event.optionId)
                    ?: current.body

            is QuestionInputEvent.CustomInputChanged ->
                when (val b = current.body) {
                    is UiQuestionBody.SingleChoice -> b.changeCustomInput(event.optionId, event.text)
                    is UiQuestionBody.MultipleChoice -> b.changeCustomInput(event.optionId, event.text)
                    else -> b
                }

            is QuestionInputEvent.TextChanged ->
                (current.body as? UiQuestionBody.Text)?.copy(value = event.text)
                    ?: current.body

            is QuestionInputEvent.NumberChanged ->
                (current.body as? UiQuestionBody.Number)?.copy(value = event.value)
                    ?: current.body

            is QuestionInputEvent.DateChanged ->
                (current.body as? UiQuestionBody.Date)?.copy(valueIso = event.iso)
                    ?: current.body

            is QuestionInputEvent.RemovePhotoClicked -> {
                // Drops the retry source for this photo, so a later retry for the removed URL
                // finds nothing and returns.
                pendingUploads.remove(event.url)
                (current.body as? UiQuestionBody.Photo)?.let { photo ->
                    photo.copy(files = photo.files.filterNot { it.url == event.url })
                } ?: current.body
            }

            is QuestionInputEvent.OpenPhotoClicked,
            is QuestionInputEvent.AddPhotoClicked,
            is QuestionInputEvent.RetryPhotoClicked,
            is QuestionInputEvent.DatePickerClicked -> current.body
        }

        // If the computed body equals the current one, neither state nor analytics change, so a
        // click that does not alter the answer counts as no change.
        if (newBody != current.body) {
            updateState {
                it.copy(question = current.copy(body = newBody))
            }
            // Любое изменение ответа — изменённое состояние, а не каждый клик.
            analytics.answerChanged()
        }
    }

    /**
     * Отбрасывает пути, не влезающие в оставшиеся слоты для фото,
     * остальные отправляет через [startUpload].
     */
    private fun onPhotosPicked(paths: List<String>) {
        // Picks are ignored when the current question is not a photo question.
        val body = state.value.question?.body as? UiQuestionBody.Photo ?: return
        val slots = body.remainingPhotoSlots()
        // Null slots means no limit. For example, with 2 free slots and 5 picked paths, the first
        // 2 are uploaded and the other 3 are dropped silently.
        val acceptable = if (slots == null) paths else paths.take(slots)

        acceptable.forEach(::startUpload)
    }

    private fun startUpload(path: String) {
        // State is read again on each call rather than captured once by onPhotosPicked.
        val current = state.value.question ?: return
        val photoBody = current.body as? UiQuestionBody.Photo ?: return

        // The counter is incremented before use, so a counter of 0 gives a URL ending in /1.
        // Including the question id keeps the URL distinct across questions. This URL is the
        // photo's key in the UI and in pendingUploads until the server returns a real URL.
        val tempUrl = "icq://uploading/${current.id}/${++photoCounter}"
        // The file name is the last path segment. If that segment is blank, for example because
        // the path ends with a slash, a timestamped jpg name is used instead.
        val fileName = path.substringAfterLast('/').ifBlank {
            "photo_${Clock.epochMillisNow()}.jpg"
        }
        val pending = PendingPhoto(
            path,
            fileName,
            resolvePhotoMimeType(fileName),
        )
        // Stored before the upload starts so that a failed upload can be retried under the same
        // temporary URL.
        pendingUploads[tempUrl] = pending

        // A placeholder shown at once with the local preview and an empty size; the size is filled
        // in only after the upload succeeds.
        val newFile = UiPhotoFile(
            url = tempUrl,
            name = fileName,
            size = "",
            status = UiPhotoStatus.UPLOADING,
            localPreviewPath = path,
        )
        updateState {
            it.copy(
                question = current.copy(
                    body = photoBody.copy(files = photoBody.files + newFile),
                ),
            )
        }
        // Добавление фото — тоже изменение ответа.
        analytics.answerChanged()
        // The upload runs in its own coroutine, so several photos can upload at the same time.
        uploadFile(tempUrl, pending)
    }

    private fun retryPhoto(url: String) {
        // Only photos with a stored source can be retried. Removed photos are not in
        // pendingUploads.
        val pending = pendingUploads[url] ?: return
        // The index is needed only for analytics, but a URL missing from the list also stops the
        // retry.
        val index = photoIndexOf(url) ?: return
        analytics.retryPhotoClicked(index)
        // The photo is marked as uploading again before the new request starts. If the file
        // disappeared in between, nothing is uploaded.
        if (!setPhotoStatus(url, UiPhotoStatus.UPLOADING)) return
        uploadFile(url, pending)
    }

    private fun photoIndexOf(url: String): Int? {
        val body = state.value.question?.body as? UiQuestionBody.Photo
        // Returns null when there is no photo question or no file with that URL, because
        // indexOfFirst gives -1 in that case.
        return body?.files?.indexOfFirst { it.url == url }?.takeIf { it >= 0 }
    }

    private fun photosCount(): Int =
        (state.value.question?.body as? UiQuestionBody.Photo)?.files?.size ?: 0

    private fun uploadFile(fileUrl: String, pending: PendingPhoto) {
        launch {
            val requestId = analytics.requestStarted()
            // The bytes are read inside the try, so a failure to read the picked file is handled
            // like a failed upload.
            val result = try {
                Result.success(
                    uploadSurveyPhotoUseCase(
                        surveyId = surveyId,
                        content = readPickedPhotoBytes(pending.path),
                        fileName = pending.fileName,
                        mimeType = pending.mimeType,
                    )
                )
            } catch (e: Throwable) {
                // Log the failure; a cancellation of this coroutine itself is propagated
                Logger.e("", e)
                // Only this coroutine's own cancellation is rethrown; any other failure, including
                // a cancellation raised by the callee, marks the photo as failed.
                if (e is CancellationException) coroutineContext.ensureActive()
                Result.failure(e)
            }
            result.onSuccess { uploadedAttachment ->
                analytics.photoUploaded(
                    requestMs = requestId.elapsedMs(),
                    photoIndex = photoIndexOf(fileUrl),
                    photosCount = photosCount(),
                )
                // The source is re-keyed under the server URL because the UI entry is renamed to
                // that URL just below. Later removals and retries look it up under the new key.
                pendingUploads.remove(fileUrl)
                pendingUploads[uploadedAttachment.url] = pending
                // Resolves three unit strings, so this suspends before the file entry is updated.
                val sizeStr = formatFileSize(uploadedAttachment.size)
                // The entry is still found by the temporary URL and is rewritten with the server
                // URL, name and size, and marked as uploaded.
                updatePhotoFile(fileUrl) { file ->
                    file.copy(
                        url = uploadedAttachment.url,
                        name = uploadedAttachment.name,
                        size = sizeStr,
                        status = UiPhotoStatus.UPLOADED,
                    )
                }
            }.onFailure { error ->
                analytics.photoUploadFailed(
                    requestMs = requestId.elapsedMs(),
                    photoIndex = photoIndexOf(fileUrl),
                    errorType = error.analyticsErrorType(),
                )
                // The entry keeps its temporary URL, which is still the key in pendingUploads, so
                // a retry can find its source.
                updatePhotoFile(fileUrl) { file ->
                    file.copy(status = UiPhotoStatus.ERROR)
                }
                showPhotoUploadError(error)
            }
        }
    }

    // Resolves the localized byte, KB and MB unit strings, then delegates to the shared formatter.
    private suspend fun formatFileSize(bytes: Long): String =
        formatFileSize(
            bytes = bytes,
            bytesUnit = resolveString(Res.string.icq_photo_size_unit_bytes),
            kbUnit = resolveString(Res.string.icq_photo_size_unit_kb),
            mbUnit = resolveString(Res.string.icq_photo_size_unit_mb),
        )

    // Returns false when there is no question, the body is not a photo body, or no file has the
    // URL. The caller uses false to skip the upload.
    private fun setPhotoStatus(fileUrl: String, status: UiPhotoStatus): Boolean {
        val question = state.value.question ?: return false
        val photo = question.body as? UiQuestionBody.Photo ?: return false
        if (photo.files.none { it.url == fileUrl }) return false
        updatePhotoFile(fileUrl) { it.copy(status = status) }
        return true
    }

    // Applies the transform only to the file with a matching URL. The state is read at call time,
    // so other photos changed since the upload began are kept. It does nothing when the question
    // is gone or not a photo question.
    private fun updatePhotoFile(fileUrl: String, transform: (UiPhotoFile) -> UiPhotoFile) {
        val question = state.value.question ?: return
        val photo = question.body as? UiQuestionBody.Photo ?: return
        updateState {
            it.copy(
                question = question.copy(
                    body = photo.copy(
                        files = photo.files.map { file ->
                            if (file.url == fileUrl) transform(file) else file
                        },
                    ),
                ),
            )
        }
    }

    // Next and Back are refused while exiting, while a navigation or submit is in flight, while
    // the submit error dialog is visible, or while any slot dialog is open.
    private fun isBusyOrBlocked(): Boolean {
        val current = state.value
        return isExiting ||
            current.isNavigating ||
            current.isSubmitting ||
            current.isSubmitErrorDialogVisible ||
            dialogSlot.value.child != null
    }



    // With fromRetry set, the Next or Submit click event is not emitted again, so a retry from an
    // error dialog is not counted as a new click.
    private fun goNext(fromRetry: Boolean) {
        val current = state.value.question ?: return
        if (isBusyOrBlocked()) return
        // A null next step makes the click do nothing.
        val next = state.value.nextStep ?: return

        if (!fromRetry) {
            if (next is NextStep.Submit) {
                analytics.submitClicked()
            } else {
                analytics.nextClicked()
            }
        }

        // A required question without an answer shows a snackbar and stops before any network
        // call.
        if (!current.body.isAnswered(current.isRequired)) {
            analytics.validationErrorShown(current.body.validationReason())
            showValidationError()
            return
        }
        (current.body as? UiQuestionBody.Number)
            ?.boundsViolation()?.let { violation ->
                analytics.validationErrorShown(IcqValidationReason.NUMBER_OUT_OF_BOUNDS)
                showNumberBoundsError(violation)
                return
            }

        // The flags are set before the coroutine starts, so a second tap is stopped by
        // isBusyOrBlocked while the autosave runs. isSubmitting is set only when the next step is
        // a submit.
        updateState {
            it.copy(
                isNavigating = true,
                isSubmitting = next is NextStep.Submit,
            )
        }

        launch {
            // The server autosave always comes first, for both a move to the next question and a
            // submit.
            val autosaveError = autosave(current, IcqAutosaveTrigger.NEXT)
            if (autosaveError != null) {
                // Both flags are cleared before showing a dialog, because the retry calls goNext,
                // which would otherwise be blocked as busy.
                updateState { it.copy(isNavigating = false, isSubmitting = false) }
                // A failed autosave before a submit is shown as a submit error, retrying with
                // goNext. A failed autosave before a move to the next question uses the autosave
                // error dialog.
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
            // For a question step, the history is pushed only inside commitHistory, which
            // loadQuestion calls only after the new question has loaded successfully.
            when (next) {
                is NextStep.Submit -> submit()
                is NextStep.Question -> loadQuestion(
                    questionId = next.questionId,
                    direction = IcqNavigationDirection.FORWARD,
                    leaveReason = IcqQuestionLeaveReason.NEXT,
                    commitHistory = { pushHistory(next.questionId) },
                )
                is NextStep.Unresolvable -> {
                    // The flags are cleared and the load state becomes an error, while the current
                    // question stays in state.
                    updateState { it.copy(isNavigating = false, isSubmitting = false) }
                    analytics.questionHidden(IcqQuestionLeaveReason.ERROR, current.body)
                    showNavigationErrorState(current.id)
                }
            }
        }
    }

    // A photo question with an effective required count reports PHOTOS_NOT_ENOUGH. Other photo
    // questions and every other answered type except Unknown report REQUIRED_EMPTY.
    private fun UiQuestionBody.validationReason(): IcqValidationReason = when (this) {
        is UiQuestionBody.Photo ->
            if (effectiveRequiredCount != null) IcqValidationReason.PHOTOS_NOT_ENOUGH else IcqValidationReason.REQUIRED_EMPTY
        is UiQuestionBody.Unknown -> IcqValidationReason.OTHER
        else -> IcqValidationReason.REQUIRED_EMPTY
    }

    private suspend fun submit() {
        val request = analytics.requestStarted()
        val result = runCatching {
            // If the 30 s timeout expires, the TimeoutCancellationException is caught by
            // runCatching. The calling coroutine is still active, so it is handled as a submit
            // failure.
            withTimeout(30_000) { submitSurveyUseCase(surveyId, responseId) }
        }.onFailure {
            Logger.e("", it)
            // Propagate cancellation of the calling coroutine instead of treating it as a submit error
            if (it is CancellationException) coroutineContext.ensureActive()
        }
        // On success, both flags are cleared first. If an exit has started meanwhile, the draft is
        // kept and no Submitted route is issued. Otherwise the draft is cleared, the question is
        // reported hidden and the screen routes to Submitted.
        result.fold(
            onSuccess = {
                analytics.surveySubmitted(request.elapsedMs())
                updateState { it.copy(isNavigating = false, isSubmitting = false) }
                // The screen is already being left; skip draft cleanup and navigation
                if(isExiting)
                    return
                clearDraft()
                state.value.question?.let { question ->
                    analytics.questionHidden(IcqQuestionLeaveReason.SUBMIT, question.body)
                }
                analytics.screenLeftBy(IcqQuestionCloseReason.SUBMITTED)
                route(IcqQuestionComponent.Route.Submitted)
            },
            onFailure = { error ->
                val errorType = error.analyticsErrorType()
                analytics.surveySubmitFailed(request.elapsedMs(), errorType)
                updateState { it.copy(isNavigating = false, isSubmitting = false) }
                showSubmitErrorDialog(errorType, ::resubmit)
            },
        )
    }

    // Refuses while exiting or while a submit is already running, so repeated retries cannot start
    // parallel submits.
    private fun resubmit() {
        if (isExiting || state.value.isSubmitting) return
        // submit() expects the busy flags to be set already, because it clears them on both
        // outcomes.
        updateState {
            it.copy(isNavigating = true, isSubmitting = true)
        }
        launch {
            submit()
        }
    }

    private fun retrySubmit() {
        if (isExiting) return
        // The retry only runs while the dialog is visible, so a stale retry intent after dismissal
        // does nothing.
        if (!state.value.isSubmitErrorDialogVisible) return
        analytics.submitErrorDialogRetryClicked()
        // The dialog is hidden before the retry runs because isBusyOrBlocked treats a visible
        // submit error dialog as blocking; otherwise goNext with fromRetry would return at once.
        hideSubmitErrorDialog()
        submitRetry()
    }

    private fun dismissSubmitErrorDialog() {
        if (state.value.isSubmitErrorDialogVisible) {
            // The dismiss event is emitted only when the dialog was actually open; hiding runs in
            // either case.
            analytics.submitErrorDialogDismissed()
        }
        hideSubmitErrorDialog()
    }

    private fun showSubmitErrorDialog(errorType: String, onRetry: () -> Unit) {
        if (isExiting) return
        // The most recent error decides what Retry does, replacing any earlier stored action.
        submitRetry = onRetry
        updateState {
            it.copy(isSubmitErrorDialogVisible = true)
        }
        analytics.submitErrorDialogOpened(errorType)
    }

    private fun hideSubmitErrorDialog() {
        updateState {
            it.copy(isSubmitErrorDialogVisible = false)
        }
    }

    private fun goBack(source: IcqBackSource, fromRetry: Boolean = false) {
        val current = state.value.question
        // With no question loaded, for example after a failed first load, back leaves the screen
        // at once without the exit dialog.
        if (current == null) {
            if (!isExiting) {
                analytics.exitClicked(source.toExitSource())
            }
            exitSurvey()
            return
        }
        if (isBusyOrBlocked()) return
        // When the back step is not a previous question, for example on the first question, back
        // asks to exit through the dialog instead.
        val step = state.value.backStep
        if (step !is BackStep.Question) {
            requestExit(source.toExitSource())
            return
        }
        if (!fromRetry) {
            analytics.backClicked(source)
        }
        // Only isNavigating is set, because going back never submits.
        updateState {
            it.copy(isNavigating = true)
        }
        launch {
            val autosaveError = autosave(current, IcqAutosaveTrigger.BACK)
            if (autosaveError != null) {
                updateState {
                    it.copy(isNavigating = false)
                }
                showAutosaveErrorDialog(
                    autosaveError.analyticsErrorType(),
                    IcqAutosaveTrigger.BACK,
                ) {
                    // The retry repeats the whole back action, including the autosave, without a
                    // second back click event.
                    goBack(source = source, fromRetry = true)
                }
                return@launch
            }
            // Example: with history [A, B, C] and back from C to B, the commit removes C and
            // leaves [A, B]. pushHistory(B) then does nothing because B is already on top.
            loadQuestion(
                questionId = step.questionId,
                direction = IcqNavigationDirection.BACKWARD,
                leaveReason = IcqQuestionLeaveReason.BACK,
                commitHistory = {
                    if (history.lastOrNull() == current.id) {
                        history.removeLast()
                    }
                    pushHistory(step.questionId)
                },
            )
        }
    }

    // A footer back that turns into an exit request is reported with the toolbar exit source.
    private fun IcqBackSource.toExitSource(): IcqExitSource =
        when (this) {
            IcqBackSource.FOOTER -> IcqExitSource.TOOLBAR
            IcqBackSource.SYSTEM -> IcqExitSource.SYSTEM
        }

    private fun requestExit(source: IcqExitSource) {
        if (isExiting) return
        // With no question loaded there is no answer to lose, so the screen exits without asking
        // for confirmation.
        if (state.value.question == null) {
            analytics.exitClicked(source)
            exitSurvey()
            return
        }
        // A second request while the dialog is already showing emits no duplicate events.
        if (state.value.isExitDialogVisible) return
        analytics.exitClicked(source)
        updateState {
            it.copy(isExitDialogVisible = true)
        }
        analytics.exitDialogOpened()
    }

    private fun hideExitDialog() {
        updateState {
            it.copy(isExitDialogVisible = false)
        }
    }

    private fun dismissExitDialog(source: IcqDismissSource) {
        // The dismiss event is emitted only when the dialog was actually visible.
        if (state.value.isExitDialogVisible) {
            analytics.exitDialogDismissed(source)
        }
        hideExitDialog()
    }

    private fun exitSurvey() {
        if (isExiting) return
        // The flag is set first, so any later call, and any dialog or retry that checks it,
        // returns at once.
        isExiting = true
        // Every dialog is closed so that none stays above the screen while it leaves.
        hideDialog()
        hideExitDialog()
        hideSubmitErrorDialog()
        analytics.screenLeftBy(IcqQuestionCloseReason.EXIT)
        val current = state.value.question
        // Without a loaded question there is nothing to save, so the screen routes to Exit
        // synchronously.
        if (current == null) {
            route(IcqQuestionComponent.Route.Exit)
            return
        }
        analytics.questionHidden(IcqQuestionLeaveReason.EXIT, current.body)
        launch {
            // Best-effort exit request: the screen closes even if it fails or times out.
            runCatching {
                // When the 1 s limit expires, the cancellation reaches saveDraft inside the
                // timeout scope, where ensureActive rethrows it. withTimeout then throws a
                // TimeoutCancellationException, which runCatching catches, and because this
                // coroutine is still active the screen still routes to Exit.
                withTimeout(1000L) {
                    saveDraft(current.id, current.body.toAnswer())
                }
            }.onFailure {
                Logger.e("", it)
                // Stop here if this coroutine itself was cancelled.
                if (it is CancellationException) {
                    coroutineContext.ensureActive()
                }
            }
            route(IcqQuestionComponent.Route.Exit)
        }
    }


    /** Показывает диалог ошибки автосохранения с кнопками «Повторить» и «Выйти». */
    private fun showAutosaveErrorDialog(
        errorType: String,
        pendingAction: IcqAutosaveTrigger,
        onRetry: () -> Unit,
    ) {
        // После выхода из опроса диалог не показываем.
        if (isExiting) return
        // Launched because the title, description and button labels are resolved by suspending
        // calls; the dialog appears only after they resolve.
        launch {
            showDialog(
                DialogConfig.Error(
                    icon = Icons.ERROR_X,
                    title = resolveString(Res.string.icq_autosave_error_title),
                    description = resolveString(Res.string.icq_autosave_error_description),
                    onDismissRequest = ::hideDialog,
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
            // Recorded after showDialog returns, together with the action (NEXT or BACK) that was
            // waiting on the autosave.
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
        // Skips a question id already on top, so loading the same question twice does not
        // duplicate it in the history.
        if (history.lastOrNull() != questionId) history.addLast(questionId)
    }

    /**
     * Показывает ошибку навигации: переход на [questionId] не удалось разрешить.
     * Заменяет содержимое state на `DataState.Error(IcqNavigationUnresolvableException)`.
     */
    private fun showNavigationErrorState(questionId: String) {
        // Only the load state changes; the question already in state is kept.
        updateState {
            it.copy(
                loadState = DataState.Error(IcqNavigationUnresolvableException(questionId)),
            )
        }
    }

    /**
     * Сохраняет ответ на [question] на сервере с тайм-аутом, отправляет аналитику,
     * применяет полученный прогресс и сохраняет черновик через [saveDraft].
     * Возвращает ошибку автосохранения или null.
     */
    private suspend fun autosave(question: UiQuestion, trigger: IcqAutosaveTrigger): Throwable? {
        // The answer is computed once and used both for the server request and for the local
        // draft, so both store the same value.
        val answer = question.body.toAnswer()
        val requestStarted = analytics.requestStarted()
        val result = try {
            Result.success(
                withTimeout(SAVE_TIMEOUT_MILLIS) {
                    autosaveAnswerUseCase(question.id, responseId, answer, currentQuestionType)
                }
            )
        } catch (e: Throwable) {
            Logger.e("", e)
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(e)
        }
        // Exactly one of the success or failure events is emitted, each with the elapsed request
        // time and the trigger.
        if (result.isSuccess) {
            analytics.autosaveSucceeded(requestStarted.elapsedMs(), trigger)
        }
        result.exceptionOrNull()?.let { error ->
            analytics.autosaveFailed(requestStarted.elapsedMs(), trigger, error.analyticsErrorType())
        }

        // При ошибке передаётся null.
        applyAutosavedProgress(result.getOrNull())

        // The draft is written whether or not the server save succeeded, so a local copy of the
        // answer exists even after a failed autosave.
        saveDraft(question.id, answer)

        return result.exceptionOrNull()
    }



    private fun applyAutosavedProgress(result: AutosaveResult?) {
        // Progress is left unchanged when the autosave failed or the result carries no percentage.
        val progress = result?.progressPercentage ?: return
        updateState { it.copy(surveyProgress = progress) }
    }

    // Draft lookup failures are logged and treated as "no draft".
    private suspend fun loadDraftAnswer(questionId: String): Answer? {
        // Fetches the whole draft of the survey and takes this question's entry; a question
        // without an entry gives null.
        val result = try {
            Result.success(getSurveyDraftUseCase(surveyId)[questionId])
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) coroutineContext.ensureActive()
            Result.failure(t)
        }
        return result.getOrNull()
    }

    // Failures are logged and swallowed, so callers continue; only this coroutine's own
    // cancellation is rethrown.
    private suspend fun saveDraft(questionId: String, answer: Answer) {
        try {
            saveDraftAnswerUseCase(
                surveyId = surveyId,
                questionId = questionId,
                answer = answer,
            )
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) coroutineContext.ensureActive()
        }
    }

    private suspend fun clearDraft() {
        try {
            // Called only after a successful submit; a failure leaves the draft in place and is
            // only logged.
            clearSurveyDraftUseCase(surveyId)
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) coroutineContext.ensureActive()
        }
    }

    // Used for the first load and for Retry. No leave reason is passed, so the history is not
    // changed and isNavigating stays false.
    private fun requestQuestion(questionId: String, direction: IcqNavigationDirection) {
        launch {
            loadQuestion(questionId, direction)
        }
    }

    private suspend fun loadQuestion(
        questionId: String,
        direction: IcqNavigationDirection,
        leaveReason: IcqQuestionLeaveReason? = null,
        commitHistory: () -> Unit = {},
    ): Boolean {
        // The question being left is reported hidden before the load starts, even if the load then
        // fails.
        if (leaveReason != null) state.value.question?.let { analytics.questionHidden(leaveReason, it.body) }
        // isNavigating is true only for navigation with a leave reason, keeping Next and Back
        // blocked until the load ends.
        updateState { it.copy(loadState = DataState.Loading(), isNavigating = leaveReason != null) }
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
            val draftAnswer = loadDraftAnswer(questionId)
            // A draft answer replaces the answer that came from the server, so unsent local edits
            // win over the server state.
            val uiQuestion = (if (draftAnswer != null) question.copy(answer = draftAnswer) else question)
                .toUi()
                .withResolvedDescription()
            // The history is committed only after a successful load and before the state update,
            // so previousInHistoryId and the analytics index both see the new history.
            commitHistory()
            updateState {
                it.copy(
                    question = uiQuestion,
                    surveyProgress = uiQuestion.progressPercentage,
                    branchByOptionId = question.branchMap(),
                    previousInHistoryId = previousInHistory(history, uiQuestion.id),
                    loadState = DataState.Success(Unit),
                    isNavigating = false,
                )
            }
            analytics.questionShown(
                question = uiQuestion,
                questionType = question.type,
                questionIndex = history.indexOf(element = uiQuestion.id).takeIf { pos -> pos >= 0 }?.plus(1),
                requestMs = startedAt.elapsedMs(),
                hasPrefilledAnswer = draftAnswer != null || question.answer != null,
                direction = direction,
            )
        }
        // On failure the history is left untouched, the load state becomes an error, navigation is
        // released and an error snackbar is shown.
        result.onFailure { error ->
            analytics.questionLoadFailed(startedAt.elapsedMs(), error.analyticsErrorType(), questionId)
            updateState {
                it.copy(
                    loadState = DataState.Error(error as? Exception),
                    isNavigating = false,
                )
            }
            showError()
        }
        return result.isSuccess
    }

    // Only single-choice questions branch. Each option with a nextQuestionId maps its id to that
    // target, and options without a target are left out; for example, options o1→Q5 and o2 with no
    // target give {o1=Q5}.
    private fun Question.branchMap(): Map<String, String> =
        if (type == QuestionType.SingleChoice) options.mapNotNull { o -> o.nextQuestionId?.let { o.id to it } }.toMap()
        else emptyMap()

    private fun showValidationError() {
        // Launched because the title and description come from suspending string lookups.
        launch {
            showSnackbar(
                snackbarProperties = SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    title = resolveString(Res.string.icq_question_validation_title),
                    description = resolveString(Res.string.icq_question_validation_description),
                )
            )
        }
    }



    private fun showNumberBoundsError(violation: NumberBoundsViolation) {
        launch { showNumberBoundsErrorCoroutine(violation) }
    }

    /** Shows the violated bounds in an error snackbar once its message is resolved. */
    private suspend fun showNumberBoundsErrorCoroutine(violation: NumberBoundsViolation) {
        // The message matches the kind of violation: both bounds for a range, the minimum for a
        // lower bound only, or the maximum for an upper bound only. Each bound is formatted by
        // formatNumberBound.
        val message = when (val v = violation) {
            is NumberBoundsViolation.Range -> resolveFormattedString(
                Res.string.icq_number_out_of_range,
                listOf(v.min.formatNumberBound(), v.max.formatNumberBound())
            )
            is NumberBoundsViolation.LowerOnly -> resolveFormattedString(
                Res.string.icq_number_below_min,
                listOf(v.min.formatNumberBound())
            )
            is NumberBoundsViolation.UpperOnly -> resolveFormattedString(
                Res.string.icq_number_above_max,
                listOf(v.max.formatNumberBound())
            )
        }
        showSnackbar(SnackbarProperties(type = SnackbarProperties.Type.ERROR, title = message))
    }

    private fun showError() {
        launch {
            // Cancellation is rethrown so the coroutine stops normally. Any other failure while
            // resolving or showing the snackbar is ignored.
            try {
                showSnackbar(
                    SnackbarProperties(
                        type = SnackbarProperties.Type.ERROR,
                        title = resolveString(Res.string.icq_question_error_title),
                    )
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // The error snackbar is best-effort; a failure to show it is ignored.
            }
        }
    }

    private fun showPhotoUploadError(error: Throwable) {
        // Only an IcqApiException supplies a description. Any other error shows the title alone
        // and is logged here.
        val description = (error as? IcqApiException)?.message
        if (description == null) {
            Logger.e(error) { "ICQ: photo upload failed without an API error envelope" }
        }
        launch {
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    title = resolveString(Res.string.icq_question_photo_upload_error),
                    description = description,
                )
            )
        }
    }

    // Exceptions reported to the base component are shown with the same generic error snackbar
    // used for failed question loads.
    override fun onException(exception: Exception) {
        showError()
    }

    /**
     * A selected photo with its file path, file name and MIME type.
     */
    private data class PendingPhoto(
        val path: String,
        val fileName: String,
        val mimeType: String,
    )

    /**
     * Serializable state of the component: the current question id, the back-navigation
     * [history] and the photo counter.
     */
    @Serializable
    private data class SavedState(
        val currentQuestionId: String,
        val history: List<String>,
        val photoCounter: Int,
    )
}
