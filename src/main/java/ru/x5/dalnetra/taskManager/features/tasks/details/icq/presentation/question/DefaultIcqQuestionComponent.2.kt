package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.question

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.backhandler.BackCallback
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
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
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState

class DefaultIcqQuestionComponent(
    componentContext: ComponentContext,
    private val surveyId: String,
    private val initialQuestionId: String,
) : DefaultBaseScreenComponent<Intent, State, Effect, Route>(componentContext),
    IcqQuestionComponent {

    init {
        backHandler.register(
            BackCallback {
                // An open dialog slot takes precedence, so back only closes it and does nothing
                // else.
                if (dialogSlot.value.child != null) {
                    hideDialog()
                    return@BackCallback
                }
                val current = state.value
                when {
                    current.isExitDialogVisible ->
                        dismissExitDialog(IcqDismissSource.SYSTEM_BACK)
                    current.isSubmitErrorDialogVisible ->
                        dismissSubmitErrorDialog()
                    // While a navigation or submit is in flight, back asks to exit instead of
                    // stepping to the previous question.
                    current.isNavigating || current.isSubmitting ->
                        requestExit(IcqExitSource.SYSTEM)
                    else -> goBack(IcqBackSource.SYSTEM)
                }
            }
        )
    }

    private val downloadedFiles = mutableMapOf<String, String>()

    /**
     * Скачивает картинку описания один раз на URL и возвращает путь к файлу;
     * при ошибке возвращает null.
     */
    private suspend fun loadDescriptionImage(url: String): String? {
        val result: Result<String> = try {
            Result.success(
                downloadedFiles[url] ?: downloadSurveyImageUseCase(url).also {
                    downloadedFiles[url] = it
                }
            )
        } catch (t: Throwable) {
            Logger.e("", t)
            // If the coroutine itself was cancelled, ensureActive throws and cancellation
            // propagates. A CancellationException caught while the coroutine is still active
            // becomes an ordinary failure, so the image is treated as not loaded.
            if (t is CancellationException) currentCoroutineContext().ensureActive()
            Result.failure(t)
        }
        return result.getOrNull()
    }

    private fun cleanupDownloadedFiles() {
        // The paths are copied before the map is cleared so the launched removal works on a fixed
        // snapshot. With nothing downloaded, no coroutine is started.
        val paths = downloadedFiles.values.toList()
        downloadedFiles.clear()
        if (paths.isEmpty()) return
        launch {
            val results = removeDownloadedFiles(paths)
            results.failures.forEach { (path, cause) ->
                Logger.e(cause) {
                    "ICQ: removeDownloadedFile failed for $path (OS cache fallback)"
                }
            }
        }
    }

    /**
     * Подставляет в описание вопроса картинки, загруженные через [loadDescriptionImage].
     */
    private suspend fun UiQuestion.withResolvedDescription(): UiQuestion {
        val desc = description ?: return this
        val rewritten = resolveDescriptionImages(listOf(desc)) { url ->
            loadDescriptionImage(url)
        }
        // One description goes in, so exactly one result is expected; single() throws if the list
        // has any other size.
        return copy(description = rewritten.single())
    }

    private fun loadSurveyHeader() {
        launch {
            val result: Result<Survey> = try {
                Result.success(getSurveyUseCase(surveyId))
            } catch (t: Throwable) {
                Logger.e("", t)
                // Same rule as in loadDescriptionImage: real cancellation propagates, and any
                // other exception becomes a failure.
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(t)
            }
            result
                .onSuccess { survey ->
                    val ui = survey.toUi()
                    updateState {
                        copy(
                            taskInfo = buildTaskInfoState(ui),
                            status = ui.status,
                            // Прогресс опроса берём, только пока вопрос ещё не загружен.
                            surveyProgress = if (question == null) ui.progressPercentage else surveyProgress,
                        )
                    }
                }
                .onFailure { error ->
                    // Хедер сворачивается: taskInfo переводится в состояние ошибки.
                    updateState {
                        copy(
                            taskInfo = TaskInfoComponent.State(DataState.Error(error as? Exception)),
                        )
                    }
                    Logger.e(error) { "ICQ: survey header load failed, header collapsed silently" }
                }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Input -> applyInput(intent.event)
            is Intent.PhotosPicked -> onPhotosPicked(intent.paths)
            is Intent.PhotoRetry -> retryPhoto(intent.url)
            is Intent.NextClicked -> goNext()
            is Intent.BackClicked -> goBack(IcqBackSource.FOOTER)
            is Intent.ExitClicked -> requestExit(IcqExitSource.TOOLBAR)
            is Intent.ExitConfirmed -> {
                // EXIT_DIALOG_CONFIRM_CLICKED эмитим только когда диалог был реально
                // открыт.
                if (state.value.isExitDialogVisible) analytics.exitDialogConfirmClicked()
                // Exit happens even when the dialog was not shown; only the analytics event
                // depends on its visibility.
                exitSurvey()
            }
            is Intent.ExitDialogDismissed -> dismissExitDialog(intent.source)
            is Intent.SubmitRetryClicked -> retrySubmit()
            is Intent.SubmitErrorDismissed -> dismissSubmitErrorDialog()
            is Intent.Retry -> {
                // Before any question has loaded, the retry targets the question the screen was
                // opened with.
                val current = state.value.question?.id ?: initialQuestionId
                analytics.retryClicked(questionId = current)
                requestQuestion(questionId = current, direction = IcqNavigationDirection.RETRY)
            }
        }
    }

    private companion object
}
