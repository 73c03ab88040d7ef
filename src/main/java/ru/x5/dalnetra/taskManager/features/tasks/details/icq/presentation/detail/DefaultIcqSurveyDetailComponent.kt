/*
 * Drives the detail screen of one survey, identified by surveyId. It turns user intents into state
 * updates, coroutines, snackbars and routes, and reports user actions and request outcomes to the
 * injected analytics. Hooks in init load the survey once on start, refresh it silently on each
 * resume and delete downloaded files on destroy. Loading converts the domain survey to a UI model
 * and resolves description images through a url-to-local-path cache. That cache also backs opening
 * PDFs and printing. Rejection moves through the stages SUBMITTING, HIDING and IDLE, and
 * finishReject completes it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.detail

import evmebex.features.tasks.details.icq.presentation.generated.resources.Res
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_detail_load_error
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_detail_print_error
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_detail_print_no_printer
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_detail_print_success
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_detail_start_error
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_detail_unsupported_attachment
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_reject_no_reasons_error
import evmebex.features.tasks.details.icq.presentation.generated.resources.icq_reject_submit_error

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnDestroy
import com.arkivanov.essenty.lifecycle.doOnResume
import com.arkivanov.essenty.lifecycle.doOnStart

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

import org.jetbrains.compose.resources.StringResource
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.attachments.domain.PrintAttachmentUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.Survey
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.ClearSurveyDraftUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.DeleteSurveyFileUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.DownloadSurveyFileUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.DownloadSurveyImageUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.GetSurveyUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.RejectSurveyUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.useCase.StartSurveyUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqAnalyticsContext
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqAnalyticsContextProvider
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqDetailCloseReason
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.IcqSurveyDetailAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.analyticsErrorType
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.analyticsType
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.analytics.elapsedMs
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.IcqDismissSource
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiAttachment
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.UiSurvey
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.buildTaskInfoState
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.isImage
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.isPdf
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.presentation.model.toUi
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState

/**
 * Screen component on the shared base screen: state starts as a default State, routes go to
 * handleRoute, and every dependency other than the constructor arguments comes from Koin.
 */
class DefaultIcqSurveyDetailComponent(
    componentContext: ComponentContext,
    private val surveyId: String,
    handleRoute: (IcqSurveyDetailComponent.Route) -> Unit,
    /**
     * Резолвер локализованных строк. По умолчанию возвращает ключ строкового ресурса.
     */
    private val resolveString: suspend (StringResource) -> String = { it.key },
) : DefaultBaseScreenComponent<
        IcqSurveyDetailComponent.Intent,
        IcqSurveyDetailComponent.State,
        IcqSurveyDetailComponent.Effect,
        IcqSurveyDetailComponent.Route,
        >(
    componentContext = componentContext,
    initialState = IcqSurveyDetailComponent.State(),
    onRoute = handleRoute,
), IcqSurveyDetailComponent {

    // Each use case uses Koin's lazy inject, so it is resolved on first access rather than when
    // the component is constructed.
    private val getSurveyUseCase: GetSurveyUseCase by inject()
    private val startSurveyUseCase: StartSurveyUseCase by inject()
    private val rejectSurveyUseCase: RejectSurveyUseCase by inject()
    private val clearSurveyDraftUseCase: ClearSurveyDraftUseCase by inject()
    private val downloadSurveyFileUseCase: DownloadSurveyFileUseCase by inject()
    private val downloadSurveyImageUseCase: DownloadSurveyImageUseCase by inject()
    private val deleteSurveyFileUseCase: DeleteSurveyFileUseCase by inject()
    private val printAttachmentUseCase: PrintAttachmentUseCase by inject()
    private val fetchPrintersUseCase: FetchPrintersUseCase by inject()
    private val getDefaultSystemPrinterUseCase: GetDefaultSystemPrinterUseCase by inject()
    private val userInfoStorage: UserInfoFlowStorage by inject()

    // Кэш localPath по url — чтобы не скачивать один и тот же файл повторно.
    private val downloadedFiles = mutableMapOf<String, String>()

    // Holds the latest silent refresh, so refreshSurvey can skip a resume while the previous
    // refresh is still active; the initial loadSurvey is not tracked here.
    private var refreshJob: Job? = null

    // Analytics gets a context provider rather than a fixed context, so each event reads the
    // survey status from state when it is sent; the status is null before the first load succeeds.
    private val analytics: IcqSurveyDetailAnalytics by inject {
        parametersOf(
            IcqAnalyticsContextProvider {
                IcqAnalyticsContext(surveyId, state.value.survey?.status, null, false)
            },
        )
    }

    /** Скачивает картинку описания (с кэшем по url); `null` при ошибке. */
    private suspend fun loadDescriptionImage(url: String): String? = runCatching {
        // A cached path is returned without downloading. A null download result is not stored, so
        // a later call for the same url tries again. Image paths share this map with attachment
        // files, so they are also deleted on destroy.
        downloadedFiles[url] ?: downloadSurveyImageUseCase(url)?.also { downloadedFiles[url] = it }
    }.onFailure {
        Logger.e("", it)
        // runCatching also catches CancellationException. ensureActive rethrows only when this
        // coroutine itself is cancelled; otherwise the exception is treated as an ordinary failure
        // and the image falls back to null. The same check appears in every runCatching below
        // except the destroy cleanup.
        if (it is CancellationException) currentCoroutineContext().ensureActive()
    }.getOrNull()

    // Dispatches each intent without suspending; network and file work happens in coroutines
    // launched by the helpers, so this method returns immediately.
    override fun handleIntent(intent: IcqSurveyDetailComponent.Intent) {
        when (intent) {
            is IcqSurveyDetailComponent.Intent.Retry -> {
                analytics.retryClicked()
                // Retry runs a full loadSurvey, which puts the screen back into Loading, unlike
                // the silent refreshSurvey.
                loadSurvey()
            }

            is IcqSurveyDetailComponent.Intent.StartClicked -> startSurvey()

            is IcqSurveyDetailComponent.Intent.BackClicked -> {
                analytics.backClicked()
                analytics.screenLeftBy(IcqDetailCloseReason.BACK)
                route(IcqSurveyDetailComponent.Route.Back)
            }

            is IcqSurveyDetailComponent.Intent.AttachmentClicked -> {
                // Analytics is sent only when the url matches an attachment of the loaded survey;
                // openAttachment repeats the lookup and does nothing when there is no match.
                attachmentAt(intent.url)?.let { (index, attachment) ->
                    analytics.attachmentClicked(index, attachment.analyticsType())
                }
                openAttachment(intent.url)
            }

            is IcqSurveyDetailComponent.Intent.OpenDescriptionImage -> {
                // The index is null when localPath is not among the description's image sources.
                // The viewer always gets a one-item list at position 0, so description images are
                // not paged together the way image attachments are.
                analytics.descriptionImageClicked(descriptionImageIndex(intent.localPath))
                route(IcqSurveyDetailComponent.Route.OpenImage(listOf(intent.localPath), 0))
            }

            is IcqSurveyDetailComponent.Intent.SelectAttachment -> {
                attachmentAt(intent.url)?.let { (index, attachment) ->
                    analytics.selectAttachmentClicked(index, attachment.analyticsType())
                }
                selectAttachment(intent.url)
            }

            is IcqSurveyDetailComponent.Intent.PrintSelectedClicked -> printSelected()

            is IcqSurveyDetailComponent.Intent.OpenAttachmentsSheetClicked -> {
                // The guard keeps a repeated open intent from sending the click and opened events
                // twice; the count is 0 when no survey is loaded.
                if (!state.value.showAttachmentsSheet) {
                    val count = state.value.survey?.attachments?.size ?: 0
                    analytics.attachmentsClicked(count)
                    updateState { it.copy(showAttachmentsSheet = true) }
                    analytics.attachmentsSheetOpened(count)
                }
            }

            is IcqSurveyDetailComponent.Intent.DismissAttachmentsSheet -> {
                // The dismissed event fires only for a sheet that was open, while the flag is
                // reset in every case.
                if (state.value.showAttachmentsSheet) analytics.attachmentsSheetDismissed()
                updateState { it.copy(showAttachmentsSheet = false) }
            }

            is IcqSurveyDetailComponent.Intent.OpenRejectSheetClicked -> openRejectSheet()

            is IcqSurveyDetailComponent.Intent.DismissRejectSheet -> closeRejectSheet(intent.source)

            is IcqSurveyDetailComponent.Intent.SelectRejectReason -> {
                // An unknown reasonId is still stored as the selection but produces no analytics
                // event.
                state.value.survey?.rejectionReasons?.firstOrNull { it.id == intent.reasonId }?.let {
                    analytics.rejectReasonClicked(it.id, it.requiresText)
                }
                updateState { it.copy(selectedRejectReasonId = intent.reasonId) }
            }

            is IcqSurveyDetailComponent.Intent.RejectReasonTextChanged ->
                updateState { it.copy(rejectReasonText = intent.text.clampToRejectReasonLimit()) }

            is IcqSurveyDetailComponent.Intent.ConfirmRejectClicked -> confirmReject()

            is IcqSurveyDetailComponent.Intent.RejectSheetHidden -> finishReject()
        }
    }

    private fun openRejectSheet() {
        // Действия с опросом недоступны — нажатие не трекаем.
        if (!state.value.actionsEnabled) return

        // With no survey loaded the reason list is empty, so the click is reported with
        // reasonsAvailable = false and the no-reasons snackbar is shown instead.
        val reasons = state.value.survey?.rejectionReasons.orEmpty()
        analytics.rejectClicked(reasonsAvailable = reasons.isNotEmpty())
        if (reasons.isEmpty()) {
            // Шит без единой причины не из чего выбирать — показываем ошибку вместо пустого шита.
            showErrorResId(Res.string.icq_reject_no_reasons_error)
            return
        }
        // The sheet opens only with at least one reason, and reasonsCount is that list's size.
        updateState { it.copy(showRejectSheet = true) }
        analytics.rejectSheetOpened(reasonsCount = reasons.size)
    }

    private fun closeRejectSheet(source: IcqDismissSource) {
        // Пока идёт отклонение, закрытие шита игнорируем.
        if (state.value.isRejecting) return
        // Dismissal is reported only for a sheet that was open; reasonSelected records whether a
        // reason had been picked before closing.
        if (state.value.showRejectSheet) {
            analytics.rejectSheetDismissed(source, reasonSelected = state.value.selectedRejectReasonId != null)
        }
        // Closing always clears the chosen reason and the typed text, so reopening the sheet
        // starts with an empty form.
        updateState {
            it.copy(
                showRejectSheet = false,
                selectedRejectReasonId = null,
                rejectReasonText = "",
            )
        }
    }

    private fun confirmReject() {
        val current = state.value
        // Confirm does nothing until a reason is selected, or, for a reason with requiresText,
        // until the text is non-blank. The isRejecting check blocks a second submit while one is
        // in progress.
        val reason = current.selectedRejectReason ?: return
        if (reason.requiresText && current.rejectReasonText.isBlank()) return
        if (current.isRejecting) return

        // Text is sent only for reasons that require it. For example, a reason with requiresText =
        // false and typed text "abc" gives null here. The request then gets an empty string and
        // analytics gets a length of 0.
        val text = if (reason.requiresText && current.rejectReasonText.isNotBlank()) {
            current.rejectReasonText
        } else {
            null
        }

        analytics.rejectConfirmClicked(reason.id, reason.requiresText, text?.length ?: 0)

        // На время запроса шит остаётся открытым в стадии SUBMITTING; при успехе переходит
        // в HIDING, при ошибке возвращается в IDLE.
        updateState { it.copy(rejectStage = IcqSurveyDetailComponent.RejectStage.SUBMITTING) }
        // The first onFailure only logs and rethrows a cancellation of this coroutine. The
        // onSuccess and the second onFailure then handle the real outcome, and the other request
        // handlers below use the same chain.
        launch {
            // The returned mark is passed to elapsedMs() in the success or failure event to give
            // the request duration.
            val request = analytics.requestStarted()
            runCatching { rejectSurveyUseCase(surveyId, reason.id, text.orEmpty()) }
                .onFailure {
                    Logger.e("", it)
                    if (it is CancellationException) currentCoroutineContext().ensureActive()
                }
                .onSuccess {
                    // Success is reported before the draft is cleared, so the reported duration
                    // covers only the reject request.
                    analytics.rejectSucceeded(request.elapsedMs(), reason.id)
                    // Черновик отклонённого опроса чистим с таймаутом, чтобы не задерживать закрытие шита.
                    withTimeoutOrNull(DRAFT_CLEAR_TIMEOUT) { clearSurveyDraftUseCase(surveyId) }
                    // Шит закрывается через стадию HIDING; переход завершает finishReject.
                    updateState { it.copy(rejectStage = IcqSurveyDetailComponent.RejectStage.HIDING) }
                    // finishReject runs after REJECT_SHEET_HIDE_TIMEOUT or on the RejectSheetHidden intent. Its
                    // HIDING guard makes the two paths idempotent: whichever runs first resets the
                    // stage to IDLE and routes to Rejected, and the other one returns.
                    launch {
                        delay(REJECT_SHEET_HIDE_TIMEOUT)
                        finishReject()
                    }
                }
                .onFailure {
                    analytics.rejectFailed(request.elapsedMs(), reason.id, it.analyticsErrorType())
                    // On failure the stage returns to IDLE; the sheet stays open with the selected
                    // reason and text intact, ready for another attempt.
                    updateState { it.copy(rejectStage = IcqSurveyDetailComponent.RejectStage.IDLE) }
                    showRejectError(it)
                }
        }
    }

    /**
     * Завершает отклонение после скрытия шита: сбрасывает форму отклонения и уходит с экрана.
     */
    private fun finishReject() {
        // Because of this guard, a RejectSheetHidden intent for an ordinary hide, when no
        // rejection has succeeded, changes nothing.
        if (state.value.rejectStage != IcqSurveyDetailComponent.RejectStage.HIDING) return
        updateState {
            it.copy(
                showRejectSheet = false,
                selectedRejectReasonId = null,
                rejectReasonText = "",
                rejectStage = IcqSurveyDetailComponent.RejectStage.IDLE,
            )
        }
        analytics.screenLeftBy(reason = IcqDetailCloseReason.REJECTED)
        route(IcqSurveyDetailComponent.Route.Rejected)
    }

    /**
     * Вложение по url вместе с позицией (0-based) в `survey.attachments` — для аналитики выбора/
     * открытия вложения. Позиция считается по полному списку, а не по фильтру «только картинки».
     */
    private fun attachmentAt(url: String): IndexedValue<UiAttachment>? =
        state.value.survey?.attachments?.withIndex()?.firstOrNull { it.value.url == url }

    /**
     * Позиция (0-based) картинки среди источников картинок в описании опроса; `null`, если её там нет.
     */
    private fun descriptionImageIndex(localPath: String): Int? {
        // Returns null when there is no description. The description in state is the output of
        // resolveDescriptionImages, not the raw HTML. indexOf gives -1 for a missing path, which
        // takeIf turns into null; sources [p1, p2] with localPath p2 give 1.
        val html = state.value.survey?.description ?: return null
        return descriptionImageSources(html).indexOf(localPath).takeIf { it >= 0 }
    }

    private fun showRejectError(error: Throwable) {
        // resolveString suspends, so each snackbar helper launches a coroutine to build its
        // properties; a null or blank error message leaves the description out.
        launch {
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    title = resolveString(Res.string.icq_reject_submit_error),
                    description = error.message?.takeIf { it.isNotBlank() },
                ),
            )
        }
    }

    private fun openAttachment(url: String) {
        // A missing survey or an unknown url is ignored without any message.
        val survey = state.value.survey ?: return
        val attachment = survey.attachments.firstOrNull { it.url == url } ?: return
        when {
            attachment.isImage() -> {
                // The gallery holds only image attachments, so its index can differ from the
                // full-list index used in analytics. With attachments [a.pdf, b.jpg, c.jpg],
                // clicking c.jpg opens images [b.jpg, c.jpg] at index 1, while attachmentAt
                // reports 2.
                val images = survey.attachments.filter { it.isImage() }.map { it.url }
                val index = images.indexOf(url).takeIf { it >= 0 } ?: return
                route(IcqSurveyDetailComponent.Route.OpenImage(images, index))
            }

            attachment.isPdf() -> openPdf(attachment)

            else -> showErrorResId(Res.string.icq_detail_unsupported_attachment)
        }
    }

    private fun openPdf(attachment: UiAttachment) {
        // isAttachmentBusy is shared with printSelected, so a PDF cannot be opened while a print
        // runs, and a print cannot start while a PDF is loading.
        if (state.value.isAttachmentBusy) return
        updateState { it.copy(isAttachmentBusy = true) }
        launch {
            // The cached local path is reused, so opening the same PDF twice downloads it once.
            // The busy flag is cleared on both outcomes, before routing or showing the error.
            runCatching { downloadCached(attachment.url) }
                .onFailure {
                    Logger.e("", it)
                    if (it is CancellationException) currentCoroutineContext().ensureActive()
                }
                .onSuccess { localPath ->
                    updateState { it.copy(isAttachmentBusy = false) }
                    route(IcqSurveyDetailComponent.Route.OpenPdf(localPath, attachment.name))
                }
                .onFailure {
                    updateState { it.copy(isAttachmentBusy = false) }
                    showError(it)
                }
        }
    }

    private fun selectAttachment(url: String) {
        // The url is stored even if it is not in the list; printSelected later returns early when
        // it cannot find a matching attachment.
        updateState { it.copy(selectedAttachmentUrl = url) }
    }

    private fun printSelected() {
        // Printing needs a selected url that still matches an attachment of the loaded survey;
        // otherwise it returns before any analytics or busy flag change.
        if (state.value.isAttachmentBusy) return
        val url = state.value.selectedAttachmentUrl ?: return
        val survey = state.value.survey ?: return
        val attachment = survey.attachments.firstOrNull { it.url == url } ?: return
        val type = attachment.analyticsType()
        analytics.printClicked(type)
        updateState { it.copy(isAttachmentBusy = true) }
        launch {
            val request = analytics.requestStarted()
            // Ошибка загрузки списка принтеров печать не прерывает.
            runCatching { fetchPrintersUseCase() }
                .onFailure {
                    Logger.e("", it)
                    if (it is CancellationException) currentCoroutineContext().ensureActive()
                    // The printer list result is never read; after a failure here, the default
                    // printer lookup still runs.
                    Logger.withTag("ICQ_DEBUG").w(it) { "printSelected: printers fetch FAIL, using local table" }
                }

            // A failed lookup becomes null and is then handled exactly like a missing default
            // printer, reported as no_printer.
            val printer = runCatching { getDefaultSystemPrinterUseCase() }
                .onFailure {
                    Logger.e("", it)
                    if (it is CancellationException) currentCoroutineContext().ensureActive()
                }
                .getOrNull()

            if (printer == null) {
                // Принтер по умолчанию не найден — печатать некуда.
                analytics.printFailed(request.elapsedMs(), type, "no_printer")
                updateState { it.copy(isAttachmentBusy = false) }
                showErrorResId(Res.string.icq_detail_print_no_printer)
                return@launch
            }

            // Download, print and cache removal share one runCatching, so a failed print skips
            // deleteCached and keeps the local copy cached for the next attempt. deleteCached
            // handles its own non-cancellation errors, so a failed delete does not fail the print.
            runCatching {
                val localPath = downloadCached(attachment.url)
                // A printer with a null name is passed as an empty string.
                printAttachmentUseCase(attachment.name, localPath, printer.name.orEmpty())
                // После успешной печати локальная копия вложения больше не нужна.
                deleteCached(attachment.url)
            }.onFailure {
                Logger.e("", it)
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }.onSuccess {
                analytics.printSucceeded(request.elapsedMs(), type)
                // Сбрасываем выбор и закрываем шторку вложений.
                updateState {
                    it.copy(
                        selectedAttachmentUrl = null,
                        isAttachmentBusy = false,
                        showAttachmentsSheet = false,
                    )
                }
                // On success the selection is cleared and the attachments sheet is closed before
                // the success snackbar appears.
                showResId(Res.string.icq_detail_print_success)
            }.onFailure {
                analytics.printFailed(request.elapsedMs(), type, it.analyticsErrorType())
                updateState { it.copy(isAttachmentBusy = false) }
                showPrintError(it)
            }
        }
    }

    // Unlike loadDescriptionImage, a null download here makes checkNotNull throw
    // IllegalStateException. The callers' runCatching then takes the open or print failure path.
    private suspend fun downloadCached(url: String): String {
        downloadedFiles[url]?.let { return it }
        // No file downloaded is a failure of the download.
        val localPath = checkNotNull(downloadSurveyFileUseCase(url))
        downloadedFiles[url] = localPath
        return localPath
    }

    /** Удаляет кешированный локальный файл вложения. */
    private suspend fun deleteCached(url: String) {
        // The entry is removed before deleting. A failed delete leaves the file on disk but
        // untracked, so cleanupDownloadedFiles will not try it again.
        val path = downloadedFiles.remove(url) ?: return
        runCatching { deleteSurveyFileUseCase(path) }
            .onFailure {
                Logger.e("", it)
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }
    }

    /** Удаляет все скачанные файлы при уничтожении компонента. */
    private fun cleanupDownloadedFiles() {
        // The paths are copied and the map cleared synchronously, before the deletion coroutine
        // starts. A failure for one file is logged, and the loop moves on to the next path.
        val files = downloadedFiles.values.toList()
        downloadedFiles.clear()
        if (files.isEmpty()) return
        launch {
            files.forEach { path ->
                runCatching { deleteSurveyFileUseCase(path) }
                    .onFailure { Logger.e("", it) }
            }
        }
    }

    // Pairs the UI model with a flag computed from the description before its images were
    // resolved.
    private class ResolvedSurvey(
        val ui: UiSurvey,
        /** В описании опроса есть картинки — для аналитики. */
        val hasDescriptionImages: Boolean,
    )

    /**
     * Доменный [Survey] в [UiSurvey] с разрешёнными картинками описания.
     */
    private suspend fun resolveUiSurvey(survey: Survey): ResolvedSurvey {
        val ui = survey.toUi()
        Logger.withTag("ICQ_DEBUG").d {
            "resolveUiSurvey: status=${ui.status} canContinue=${ui.canContinue} " +
                "currentQuestionId=${ui.currentQuestionId} progress=${ui.progressPercentage}"
        }
        /**
         * Checked on the original HTML before resolveDescriptionImages rewrites it; a null
         * description gives false.
         */
        val hasDescriptionImages = ui.description?.let { descriptionImageSources(it) }?.isNotEmpty() == true
        /**
         * The single description is wrapped in a one-element list, and .single() unwraps the one
         * result. For an image that fails, loadDescriptionImage returns null rather than throwing.
         */
        val description = ui.description?.let { html ->
            resolveDescriptionImages(listOf(html)) { loadDescriptionImage(it) }.single()
        }
        return ResolvedSurvey(ui = ui.copy(description = description), hasDescriptionImages = hasDescriptionImages)
    }

    // Any failure reading user info gives null, as does a missing user, and that null is passed on
    // to canActOnSurvey.
    private suspend fun currentUserAccount(): String? = runCatching { userInfoStorage.getOrNull()?.username }
        .onFailure {
            Logger.e("", it)
            if (it is CancellationException) currentCoroutineContext().ensureActive()
        }
        .getOrNull()

    /** Доступны ли текущему пользователю действия с опросом. */
    private suspend fun resolveActionsEnabled(ui: UiSurvey): Boolean =
        canActOnSurvey(ui, currentUserAccount())

    private fun loadSurvey() {
        launch {
            Logger.withTag("ICQ_DEBUG").i { "loadSurvey: START surveyId=$surveyId" }
            // Loading replaces any earlier Success or Error, so refreshSurvey is skipped until
            // this load succeeds.
            updateState { it.copy(loadState = DataState.Loading()) }
            val request = analytics.requestStarted()
            runCatching { getSurveyUseCase(surveyId) }
                .onFailure {
                    Logger.e("", it)
                    if (it is CancellationException) currentCoroutineContext().ensureActive()
                }
                .onSuccess { survey ->
                    Logger.withTag("ICQ_DEBUG").i {
                        "loadSurvey: OK status=${survey.status} title=${survey.title} " +
                            "questions=?) attachments=${survey.attachmentsCount}"
                    }
                    // Image resolution and the actions check both finish before the single state
                    // update, so the screen goes from Loading to a fully prepared card in one
                    // step.
                    val resolved = resolveUiSurvey(survey)
                    val actionsEnabled = resolveActionsEnabled(resolved.ui)
                    updateState {
                        Logger.withTag("ICQ_DEBUG").d { "loadSurvey: STATE updated, survey!=null, loadState=Success" }
                        it.copy(
                            survey = resolved.ui,
                            taskInfoState = buildTaskInfoState(resolved.ui),
                            loadState = DataState.Success(Unit),
                            actionsEnabled = actionsEnabled,
                            // Единственное вложение выбираем сразу.
                            selectedAttachmentUrl = resolved.ui.attachments.singleOrNull()?.url,
                        )
                    }
                    // isRefresh = false separates this first or retried load from the silent
                    // refresh, which sends the same event.
                    analytics.surveyLoaded(
                        requestMs = request.elapsedMs(),
                        isRefresh = false,
                        canContinue = resolved.ui.canContinue,
                        actionsEnabled = actionsEnabled,
                        attachmentsCount = resolved.ui.attachments.size,
                        hasDescriptionImages = resolved.hasDescriptionImages,
                    )
                }
                .onFailure { error ->
                    Logger.withTag("ICQ_DEBUG").e(error) { "loadSurvey: FAIL" }
                    analytics.surveyLoadFailed(request.elapsedMs(), error.analyticsErrorType())
                    updateState {
                        // A Throwable that is not an Exception is stored as Error with e = null.
                        it.copy(loadState = DataState.Error(e = error as? Exception))
                    }
                    // The snackbar is shown in addition to the Error load state.
                    showError(error)
                }
        }
    }

    /**
     * Тихо обновляет уже загруженную карточку: не трогает [State.loadState] и при ошибке
     * не показывает снекбар — остаётся прежнее состояние.
     */
    private fun refreshSurvey() {
        val current = state.value
        // Нет уже загруженной карточки — обновлять нечего.
        if (current.survey == null || current.loadState !is DataState.Success) return
        // Шит отклонения открыт или идёт отклонение — не обновляем.
        if (current.showRejectSheet || current.isRejecting) return
        // Уже идёт refresh — пропускаем.
        if (refreshJob?.isActive == true) return
        // The job is stored so a resume during an active refresh is skipped; loadSurvey neither
        // cancels this job nor waits for it.
        refreshJob = launch {
            Logger.withTag("ICQ_DEBUG").i { "refreshSurvey: START surveyId=$surveyId" }
            val request = analytics.requestStarted()
            runCatching { resolveUiSurvey(getSurveyUseCase(surveyId)) }
                .onFailure {
                    Logger.e("", it)
                    if (it is CancellationException) currentCoroutineContext().ensureActive()
                }
                .onSuccess { resolved ->
                    val ui = resolved.ui
                    Logger.withTag("ICQ_DEBUG").i {
                        "refreshSurvey: OK status=${ui.status} progress=${ui.progressPercentage}"
                    }
                    val actionsEnabled = resolveActionsEnabled(ui)
                    // The lambda reads the selection from state at update time, not from the
                    // snapshot taken before launch. Example: with [A, B] and A selected, a refresh
                    // returning [B] selects B because it is the only attachment, and one returning
                    // [B, C] selects nothing.
                    updateState { current ->
                        val refreshed = buildTaskInfoState(ui)
                        // Выбор вложения сохраняем, только если оно ещё есть в списке; иначе — то,
                        // что было бы выбрано на первой загрузке (единственное вложение или ничего).
                        val selected = current.selectedAttachmentUrl
                            ?.takeIf { url -> ui.attachments.any { it.url == url } }
                            ?: ui.attachments.singleOrNull()?.url
                        current.copy(
                            survey = ui,
                            taskInfoState = refreshed,
                            actionsEnabled = actionsEnabled,
                            selectedAttachmentUrl = selected,
                        )
                    }
                    analytics.surveyLoaded(
                        requestMs = request.elapsedMs(),
                        isRefresh = true,
                        canContinue = ui.canContinue,
                        actionsEnabled = actionsEnabled,
                        attachmentsCount = ui.attachments.size,
                        hasDescriptionImages = resolved.hasDescriptionImages,
                    )
                }
                .onFailure { error ->
                    // Фоновый refresh — best-effort: молча оставляем прежнюю карточку.
                    Logger.withTag("ICQ_DEBUG").w(error) { "refreshSurvey: FAIL, keeping the previous card" }
                }
        }
    }

    private fun startSurvey() {
        // Действия с опросом недоступны — старт не выполняем.
        if (!state.value.actionsEnabled) return
        // Защита от двойного тапа: пока запрос на старт летит, повторный клик молча игнорируем.
        if (state.value.isStarting) return
        // This snapshot, not a later refreshed survey, decides whether to continue and which
        // question to resume.
        val survey = state.value.survey
        val isContinue = survey?.canContinue == true
        analytics.startClicked(isContinue)
        updateState { it.copy(isStarting = true) }
        Logger.withTag("ICQ_DEBUG").i {
            "startSurvey: START surveyId=$surveyId canContinue=${survey?.canContinue} currentQuestionId=${survey?.currentQuestionId}"
        }
        launch {
            val request = analytics.requestStarted()
            runCatching {
                startSurveyUseCase(surveyId)
            }.onFailure {
                Logger.e("", it)
                if (it is CancellationException) currentCoroutineContext().ensureActive()
            }.onSuccess { started ->
                Logger.withTag("ICQ_DEBUG").i {
                    "startSurvey: OK responseId=${started.responseId} firstQuestionId=${started.firstQuestion.id} firstQuestionTitle=${started.firstQuestion.title}"
                }
                updateState { it.copy(isStarting = false) }
                // Продолжаем с текущего вопроса, если опрос можно продолжить, иначе — с первого.
                val resumeQuestionId = survey?.takeIf { it.canContinue }?.currentQuestionId
                    ?: started.firstQuestion.id
                Logger.withTag("ICQ_DEBUG").i {
                    "startSurvey: → StartQuestions responseId=${started.responseId} questionId=$resumeQuestionId"
                }
                // With canContinue true and currentQuestionId q7, the resume question is q7. With
                // canContinue false, or with currentQuestionId null, it is
                // started.firstQuestion.id.
                analytics.surveyStarted(request.elapsedMs(), isContinue, resumeQuestionId)
                analytics.screenLeftBy(reason = IcqDetailCloseReason.STARTED)
                route(
                    IcqSurveyDetailComponent.Route.StartQuestions(
                        responseId = started.responseId,
                        questionId = resumeQuestionId,
                    ),
                )
            }.onFailure { error ->
                Logger.withTag("ICQ_DEBUG").e(error) { "startSurvey: FAIL" }
                analytics.surveyStartFailed(request.elapsedMs(), isContinue, error.analyticsErrorType())
                // Clearing isStarting lets the user retry the start after the error.
                updateState { it.copy(isStarting = false) }
                showStartError(error)
            }
        }
    }

    private fun showError(error: Throwable) {
        // Used for load failures, PDF download failures and exceptions passed to onException, all
        // under the load-error title.
        launch {
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    title = resolveString(Res.string.icq_detail_load_error),
                    description = error.message?.takeIf { it.isNotBlank() },
                ),
            )
        }
    }

    private fun showPrintError(error: Throwable) {
        launch {
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    title = resolveString(Res.string.icq_detail_print_error),
                    description = error.message?.takeIf { it.isNotBlank() },
                ),
            )
        }
    }

    private fun showResId(resId: StringResource) {
        // The success variant carries only a title, with no description.
        launch {
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    title = resolveString(resId),
                ),
            )
        }
    }

    private fun showErrorResId(resId: StringResource) {
        // Used for fixed messages such as an unsupported attachment, no printer or no rejection
        // reasons, so there is no error description.
        launch {
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    title = resolveString(resId),
                ),
            )
        }
    }

    private fun showStartError(error: Throwable) {
        // Start failures get their own title, with the error message as the description when it is
        // not blank.
        launch {
            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.ERROR,
                    title = resolveString(Res.string.icq_detail_start_error),
                    description = error.message?.takeIf { it.isNotBlank() },
                ),
            )
        }
    }

    init {
        // Аналитика жизненного цикла экрана.
        setupLifecycleAnalyticEvents { analytics }

        // Первая загрузка карточки.
        lifecycle.doOnStart(isOneTime = true) {
            // isOneTime limits the full load to the first start; later starts do not reload, and
            // resumes rely on refreshSurvey.
            loadSurvey()
        }

        // Тихое обновление карточки при каждом возврате на экран.
        lifecycle.doOnResume {
            // Runs on every resume, including the first. Until a load has succeeded, refreshSurvey
            // returns at its first check.
            refreshSurvey()
        }

        // Удаляем скачанные файлы при уничтожении компонента.
        lifecycle.doOnDestroy {
            // Files still cached at destroy, whether description images or attachments, are
            // deleted here.
            cleanupDownloadedFiles()
        }
    }

    override fun onException(exception: Exception) {
        // Exceptions passed to onException by the base component are shown with the same
        // load-error snackbar as a failed load.
        showError(exception)
    }
}
