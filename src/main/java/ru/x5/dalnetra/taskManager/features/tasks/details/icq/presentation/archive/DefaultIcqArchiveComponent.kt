/*
 * Drives the read-only archive screen for one survey result. On first start it loads the results,
 * downloads the images in question descriptions, and maps everything into state. It then handles
 * four intents: retry, back, card toggle and photo open. Description images and answer photos
 * share one URL-to-path cache, which is cleared and its files deleted when the lifecycle is
 * destroyed. The analytics tracker reads the current state and the last responseId lazily, each
 * time it builds its context.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.archive

import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_archive_load_error
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_archive_photo_open_error
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.SurveyResult
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.DeleteSurveyFileUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.DownloadSurveyFileUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.DownloadSurveyImageUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.GetSurveyResultsUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqAnalyticsContext
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqAnalyticsContextProvider
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqArchiveAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.analyticsErrorType
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.elapsedMs
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.component.questions.QuestionInputEvent
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail.resolveDescriptionImages
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiPhotoFile
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiQuestionBody
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.buildTaskInfoState
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.toReadOnlyUiBody
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.toUi
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState

/**
 * resolveString turns a string resource into snackbar title text; by default it calls getString,
 * and any other suspend lambda can be passed instead.
 */
class DefaultIcqArchiveComponent(
    componentContext: ComponentContext,
    private val surveyId: String,
    handleRoute: (IcqArchiveComponent.Route) -> Unit,
    private val resolveString: suspend (StringResource) -> String = { getString(it) },
) : DefaultBaseScreenComponent<IcqArchiveComponent.Intent, IcqArchiveComponent.State, IcqArchiveComponent.Effect, IcqArchiveComponent.Route>(
    componentContext = componentContext,
    initialState    = IcqArchiveComponent.State(),
    onRoute         = handleRoute,
), IcqArchiveComponent {

    // Use cases come from Koin through `by inject()`, so each is resolved lazily on first access
    // rather than at construction.
    private val getSurveyResultsUseCase: GetSurveyResultsUseCase by inject()
    private val downloadSurveyImageUseCase: DownloadSurveyImageUseCase by inject()
    private val downloadSurveyFileUseCase: DownloadSurveyFileUseCase by inject()
    // Deletes local files by path; cleanupDownloadedFiles uses it to remove every cached download.
    internal val deleteSurveyFileUseCase: DeleteSurveyFileUseCase by inject()

    /** Кеш уже скачанных файлов (URL → локальный путь) — без повторной загрузки. */
    internal val downloadedFiles = mutableMapOf<String, String>()

    /** responseId архива: запоминается при загрузке результатов и подставляется в контекст аналитики. */
    private var responseId: String? = null

    /** Трекер аналитики экрана архива. */
    private val analytics: IcqArchiveAnalytics by inject {
        // The provider is evaluated when the tracker asks for context, so values are current at
        // that moment. The status is sent only while loadState is Success; during a retry's
        // Loading state or after an error it is null, even though state still holds the old
        // surveyStatus.
        parametersOf(IcqAnalyticsContextProvider {
            val s = state.value
            val status = if (s.loadState is DataState.Success) s.surveyStatus else null
            IcqAnalyticsContext(surveyId = surveyId, surveyStatus = status, responseId = responseId, archiveMode = true)
        })
    }

    init {
        // The lambda passes the lazily injected tracker to the lifecycle analytics setup.
        setupLifecycleAnalyticEvents { analytics }

        // Загрузка результатов при первом старте экрана.
        doOnStart(isOneTime = true) { loadResults() }

        // Удаляем скачанные файлы при уничтожении экрана.
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            // If the lifecycle is already destroyed, cleanup runs right away instead of waiting
            // for onDestroy; at this point the cache is still empty, so the call returns at its
            // empty check.
            cleanupDownloadedFiles()
        } else {
            // On destroy, every path collected in downloadedFiles by then is deleted.
            lifecycle.subscribe(object : Lifecycle.Callbacks {
                override fun onDestroy() {
                    cleanupDownloadedFiles()
                }
            })
        }
    }

    /** Скачивает картинку описания (с кешем) и возвращает локальный путь; при ошибке — null. */
    internal suspend fun loadDescriptionImage(url: String): String? =
        runCatching {
            // A cached path is returned without a download. Only a non-null result is stored, so a
            // URL whose download returned null is tried again on the next call.
            downloadedFiles[url] ?: downloadSurveyImageUseCase(url)?.also { downloadedFiles[url] = it }
        }
            .onFailure {
                Logger.e("", it)
                // ensureActive rethrows only if this coroutine itself is cancelled, so real
                // cancellation propagates; any other CancellationException is swallowed and the
                // method returns null.
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }
            .getOrNull()

    private fun cleanupDownloadedFiles() {
        // The paths are copied before the map is cleared, so the deletion coroutine works on its
        // own list while the cache starts empty again.
        val paths = downloadedFiles.values.toList()
        downloadedFiles.clear()
        if (paths.isEmpty()) return
        // One delete call is made per cached path, in sequence; the paths cover both description
        // images and answer photos.
        launch { paths.forEach { deleteSurveyFileUseCase(it) } }
    }

    override fun handleIntent(intent: IcqArchiveComponent.Intent) {
        when (intent) {
            is IcqArchiveComponent.Intent.Retry -> {
                analytics.retryClicked()
                loadResults()
            }
            is IcqArchiveComponent.Intent.BackClicked -> {
                analytics.backClicked()
                route(IcqArchiveComponent.Route.Back)
            }
            is IcqArchiveComponent.Intent.QuestionCardToggled -> {
                val index = state.value.questions.indexOfFirst { it.questionId == intent.questionId }
                // The position sent is 1-based: the third question in state is reported as 3. An
                // id not in state sends nothing.
                if (index >= 0) analytics.questionCardClicked(intent.questionId, index + 1, intent.expanded)
            }
            is IcqArchiveComponent.Intent.QuestionInput -> {
                val event = intent.event
                if (event is QuestionInputEvent.OpenPhotoClicked) {
                    photoFilesOf(intent.questionId)?.let { files ->
                        val fileIndex = files.indexOfFirst { it.url == event.url }
                        // The photo index sent is 0-based, unlike the card position above.
                        // openPhoto is called below even if the URL was not found.
                        if (fileIndex >= 0) analytics.photoAnswerClicked(intent.questionId, fileIndex)
                    }
                    openPhoto(intent.questionId, event.url)
                }
            }
        }
    }

    /**
     * Открывает фото ответа: ещё не скачанные фото вопроса помечаются спиннером,
     * после чего файл скачивается в фоне.
     */
    private fun openPhoto(questionId: String, url: String) {
        val files = photoFilesOf(questionId) ?: return
        val index = files.indexOfFirst { it.url == url }
        // The method stops if the question has no photo body, the URL is not among its files, or
        // that photo is already opening; the last check ignores repeated taps while a download
        // runs.
        if (index < 0 || files[index].isOpening) return
        // Спиннер только на фото, которые ещё нужно скачать.
        val dirty = files.map { it.url }.filterNot { downloadedFiles.containsKey(it) }.toSet()
        updatePhotoFiles(questionId) { if (it.url in dirty) it.copy(isOpening = true) else it }
        launch {
            // Every photo of the question is downloaded at once (one failure cancels the rest); the viewer then opens
            // at the tapped one, and a failed download shows the error.
            runCatching {
                // Downloads run concurrently and cached files return at once. requireNotNull turns
                // a null path into an IllegalArgumentException, which fails the scope and cancels
                // the other downloads. awaitAll keeps the order of files, so index still points at
                // the tapped photo.
                coroutineScope { files.map { file -> async { requireNotNull(downloadPhotoCached(file)) } }.awaitAll() }
            }.onSuccess { paths ->
                updatePhotoFiles(questionId) { it.copy(localPreviewPath = downloadedFiles[it.url] ?: it.localPreviewPath, isOpening = false) }
                // Only here is every file's spinner cleared and its local preview set from the
                // cache; an uncached file keeps its old preview.
                route(IcqArchiveComponent.Route.OpenImage(paths, index))
            }.onFailure { error ->
                Logger.e("", error)
                // Cancellation of this coroutine is rethrown before the UI is touched.
                if (error is CancellationException) currentCoroutineContext().ensureActive()
                // Downloads that finished before the failure stay cached, so the next tap only
                // fetches the rest.
                updatePhotoFiles(questionId) { it.copy(isOpening = false) }
                showErrorResId(Res.string.icq_archive_photo_open_error)
            }
        }
    }

    /**
     * Возвращает локальный путь файла, скачивая его только при первом обращении — повторные
     * открытия идут из кэша [downloadedFiles] (одна сетевая загрузка на файл).
     */
    internal suspend fun downloadPhotoCached(file: UiPhotoFile): String? {
        // Same cache rule as for description images: a null result is not stored.
        downloadedFiles[file.url]?.let { return it }
        val name = photoFileNameHint(file)
        return downloadSurveyFileUseCase(file.url, name)?.also { downloadedFiles[file.url] = it }
    }

    /**
     * Имя скачиваемого фото ответа: имя ответа (или хвост URL); если в нём нет точки —
     * добавляется `.jpg`.
     */
    private fun photoFileNameHint(file: UiPhotoFile): String {
        val base = file.name.ifBlank { file.url.substringAfterLast('/') }
        // Example: a blank name with URL ".../abc" gives "abc.jpg"; "photo.png" is kept as is. Any
        // dot counts, so "a.b" is not extended.
        return if (base.contains('.')) base else "$base.$DEFAULT_PHOTO_EXTENSION"
    }

    /** Актуальный список фото ответа вопроса [questionId] в текущем state (для открытия просмотра). */
    private fun photoFilesOf(questionId: String): List<UiPhotoFile>? =
        (state.value.questions.firstOrNull { it.questionId == questionId }?.body as? UiQuestionBody.Photo)?.files

    /** Обновляет фото-ответ вопроса [questionId] в state через [transform] (флаг спиннера). */
    internal fun updatePhotoFiles(questionId: String, transform: (UiPhotoFile) -> UiPhotoFile) {
        // The transform is applied to every file of the matching question only; other questions,
        // and a matching question without a photo body, are returned unchanged.
        updateState { s ->
            s.copy(
                questions = s.questions.map { q ->
                    val body = q.body
                    if (q.questionId == questionId && body is UiQuestionBody.Photo) {
                        q.copy(body = body.copy(files = body.files.map(transform)))
                    } else {
                        q
                    }
                },
            )
        }
    }

    internal fun loadResults() {
        launch {
            // Loading is set before the request starts, so a retry clears the previous Success
            // even if it then fails.
            updateState { it.copy(loadState = DataState.Loading()) }
            val request = analytics.requestStarted()
            // Only the use case call is inside runCatching; applyResult and the analytics calls in
            // onSuccess run outside it. The first onFailure only logs and rethrows real
            // cancellation; the second reports the failure.
            runCatching { getSurveyResultsUseCase(surveyId) }
                .onFailure {
                    Logger.e("", it)
                    if (it is CancellationException) currentCoroutineContext().ensureActive()
                }
                .onSuccess { result ->
                    responseId = result.responseId
                    applyResult(result)
                    // This counts questions with at least one photo URL: with five questions, two
                    // of them holding photos, it gives 2. A null answer or an empty list is not
                    // counted.
                    val withPhotos = result.questions.count { q ->
                        q.answer?.photoUrls?.isNotEmpty() == true
                    }
                    analytics.resultsLoaded(
                        requestMs = request.elapsedMs(),
                        questionsTotal = result.totalQuestions,
                        photoAnswersCount = withPhotos,
                    )
                }
                .onFailure { failure ->
                    analytics.resultsLoadFailed(
                        requestMs = request.elapsedMs(),
                        errorType = failure.analyticsErrorType(),
                    )
                    // A Throwable that is not an Exception is stored as a null error.
                    updateState { it.copy(loadState = DataState.Error(failure as? Exception)) }
                    // The snackbar's description is the failure's message, which may be null.
                    showError(failure)
                }
        }
    }

    /** Применяет результаты опроса к state; картинки из описаний вопросов скачиваются заранее. */
    private suspend fun applyResult(result: SurveyResult) {
        val executor = result.executor?.toUi()
        // Null descriptions are passed as empty strings, so the resolved list stays aligned with
        // the questions by index.
        val descriptions = resolveDescriptionImages(
            result.questions.map { it.description.orEmpty() },
        ) { loadDescriptionImage(it) }
        // A question with a null description keeps null, and the resolved value at its index is
        // dropped.
        val questions = result.questions.mapIndexed { index, q ->
            UiResultQuestion(
                questionId = q.questionId,
                title = q.title,
                description = if (q.description != null) descriptions[index] else null,
                body = q.toReadOnlyUiBody(),
            )
        }

        // The mapped status feeds both the task info block and surveyStatus, which the analytics
        // context reads.
        val status = result.status.toUi()
        // loadState turns Success in the same update that fills the data, so the analytics context
        // never sees Success paired with the old status. rejectionReasonText prefers the reason's
        // text and falls back to its name.
        updateState {
            it.copy(
                taskInfoState = buildTaskInfoState(
                    surveyId = result.surveyId,
                    title = result.title,
                    status = status,
                    executor = executor,
                ),
                surveyStatus = status,
                progressPercentage = result.progressPercentage,
                questions = questions,
                attachments = result.attachments.map { attachmentDto -> attachmentDto.toUi() },
                rejectionReasonText = result.rejectionReason?.text ?: result.rejectionReason?.name,
                loadState = DataState.Success(Unit),
            )
        }
    }

    // The title is always the generic load-error text; the error's own message goes into the
    // description.
    private fun showError(error: Throwable) {
        launch {
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    title = resolveString(Res.string.icq_archive_load_error),
                    description = error.message,
                ),
            )
        }
    }

    // This shows the resource text as a title only, with no description.
    internal fun showErrorResId(resId: StringResource) {
        launch {
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    title = resolveString(resId),
                ),
            )
        }
    }

    // Exceptions passed to this handler by the base component show the same load-error snackbar as
    // a failed load.
    override fun onException(exception: Exception) {
        showError(exception)
    }

    private companion object {
        /**
         * Used when the photo name hint has no dot.
         */
        const val DEFAULT_PHOTO_EXTENSION = "jpg"
    }
}
