/*
 * Backs the ICT task detail screen as a Decompose component: it loads one task by id, puts it into
 * screen state and turns user intents into calls on injected use cases. A load starts once in init
 * with the INITIAL trigger. It runs again on a resume only after a task status has been recorded
 * and that status is not pending. Each load first fills state with an off-UI plain-text
 * conversion, then background coroutines extract HTML from the task and subtask descriptions and
 * write the results back on the main dispatcher. Lifecycle analytics record the start, success and
 * failure of every load.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.aura.common.analytics.decompose.ComponentLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchPrintersUseCase
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.useCase.TaskReassignUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.ChangeSubtaskStateUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.ChangeTaskStateUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.DeleteSubtaskAttachmentUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.DeleteTaskAttachmentUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.DownloadPdfUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.GetDefaultSystemPrinterUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.LoadIctTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.PrintDocumentUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.SendAttachmentToPcUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.SendToPcFeatureToggleUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.UploadSubtaskAttachmentUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.useCase.UploadTaskAttachmentUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctLoadTrigger

/**
 * The state starts as an empty IctTaskComponent.State, and routes go to handleRoute through the
 * base screen component; taskId stays fixed and is passed to every load.
 */
class DefaultIctTaskComponent(
    componentContext: ComponentContext,
    private val taskId: String,
    handleRoute: (IctTaskComponent.Route) -> Unit
) : IctTaskComponent, DefaultBaseScreenComponent<
        IctTaskComponent.Intent,
        IctTaskComponent.State,
        IctTaskComponent.Effect,
        IctTaskComponent.Route>(
    componentContext,
    IctTaskComponent.State(),
    handleRoute
) {

    private val loadIctTaskUseCase: LoadIctTaskUseCase by inject()
    private val downloadPdfUseCase: DownloadPdfUseCase by inject()
    private val changeSubtaskStateUseCase: ChangeSubtaskStateUseCase by inject()
    private val uploadTaskAttachmentUseCase: UploadTaskAttachmentUseCase by inject()
    private val deleteTaskAttachmentUseCase: DeleteTaskAttachmentUseCase by inject()
    private val uploadSubtaskAttachmentUseCase: UploadSubtaskAttachmentUseCase by inject()
    private val deleteSubtaskAttachmentUseCase: DeleteSubtaskAttachmentUseCase by inject()
    private val hasPermissionUseCase: HasPermissionUseCase by inject()
    private val storeInfoStorage: StoreInfoStorage by inject()
    private val taskReassignUseCase: TaskReassignUseCase by inject()
    private val changeTaskStateUseCase: ChangeTaskStateUseCase by inject()

    /**
     * Status of the last applied task. It stays null until a load succeeds, so resume never starts
     * a second load alongside the initial one, and never reloads at all if no load has succeeded.
     */
    private var loadedTaskStatus: String? = null

    private val fetchPrintersUseCase: FetchPrintersUseCase by inject()
    private val getDefaultSystemPrinterUseCase: GetDefaultSystemPrinterUseCase by inject()
    private val printDocumentUseCase: PrintDocumentUseCase by inject()
    private val sendAttachmentToPcUseCase: SendAttachmentToPcUseCase by inject()
    private val sendToPcFeatureToggleUseCase: SendToPcFeatureToggleUseCase by inject()
    private val ictFileRepository: IctFileRepository by inject()
    private val whitelistUrlValidator: WhitelistUrlValidator by inject()

    private val log = Logger.withTag("IctTaskComponent")

    /**
     * Koin resolves this lazily, passing the task id and this component as parameters, so the
     * analytics events belong to this task.
     */
    private val analytics: ComponentLifecycleAnalyticEvents by inject { parametersOf(taskId, this) }

    /**
     * HTML extracted from the task description by the latest refinement, or empty when none was
     * found.
     */
    private var taskDescriptionHtml: String = ""
    /**
     * Index-aligned with task.subtasks; an entry stays an empty string until HTML is extracted for
     * that subtask.
     */
    private var subtaskDescriptionsHtml: List<String> = emptyList()

    init {
        setupLifecycleAnalyticEvents(this) { analytics }
        // Permissions are refreshed on every resume, even when the reload below is skipped; both
        // run on the IO dispatcher.
        lifecycle.doOnResume {
            launch(Dispatchers.IO) {
                updatePermissions()
                val status = loadedTaskStatus
                // Example: a resume before any load has succeeded sees null and does nothing; a
                // resume after a non-pending task was shown reloads with
                // ON_RESUME_AFTER_DETAIL_LOADED.
                if (status != null && !status.isPendingTaskIct()) {
                    loadData(IctLoadTrigger.ON_RESUME_AFTER_DETAIL_LOADED)
                }
            }
        }
        // [SEND_TO_PC]
        launch { loadSendToPcFeatureToggle() }
        // [/SEND_TO_PC]
        launch { loadData(IctLoadTrigger.INITIAL) }
    }

    /**
     * ToggleSubtask and SelectSubtaskAction share toggleSubtask, and ConsumeFeedback and
     * ErrorShown share clearFeedback. The suspend handlers for CompleteSubtask and LoadPrinters
     * are started on uiScope.
     */
    override fun onIntent(intent: IctTaskComponent.Intent) {
        when (intent) {
            is IctTaskComponent.Intent.ToggleSubtask -> toggleSubtask(intent.id)
            is IctTaskComponent.Intent.SelectSubtaskAction -> toggleSubtask(intent.id)
            is IctTaskComponent.Intent.OpenDocument -> safe { showDocument(intent.filePath, intent.documentType) }
            is IctTaskComponent.Intent.UploadFile -> handleFilePicked(intent.name, intent.base64, intent.size, intent.mimeType)
            is IctTaskComponent.Intent.UploadSubtaskFile -> handleSubtaskFilePicked(intent.id, intent.name, intent.base64, intent.size, intent.mimeType)
            is IctTaskComponent.Intent.DeleteAttachment -> safe { handleAttachmentDelete(intent.id, intent.guid) }
            is IctTaskComponent.Intent.DeleteSubtaskAttachment -> safe { handleSubtaskAttachmentDelete(intent.subtaskId, intent.attachmentId) }
            is IctTaskComponent.Intent.CompleteTask -> handleCompleteTask(intent.guid, intent.comment)
            is IctTaskComponent.Intent.CompleteSubtask -> uiScope.launch { handleCompleteSubtask(intent.subtaskId) }
            is IctTaskComponent.Intent.CancelSubtask -> handleCancelSubtask(intent.subtaskId)
            is IctTaskComponent.Intent.CancelTask -> handleCancelTask(intent.guid)
            is IctTaskComponent.Intent.MoveTaskToWorkInProgress -> handleChangeTaskState(intent.guid, TaskState.WORK_IN_PROGRESS)
            is IctTaskComponent.Intent.MoveTaskToDone -> handleChangeTaskState(intent.guid, TaskState.DONE)
            is IctTaskComponent.Intent.ReassignTask -> handleTaskReassign(intent.guid, intent.userGuid, intent.comment)
            is IctTaskComponent.Intent.LoadPrinters -> uiScope.launch { handleLoadPrinters() }
            is IctTaskComponent.Intent.SelectPrinter -> safe { effects.emit(IctTaskComponent.Effect.ShowError("Формируем документ для печати…")) }
            is IctTaskComponent.Intent.PrintThroughSystemDialog -> safe { handlePrintThroughSystemDialog(intent.filePath) }
            // [SEND_TO_PC]
            is IctTaskComponent.Intent.SendAttachmentToPc      -> handleSendAttachmentToPc(intent.id, intent.urlFull, intent.mimeType)
            is IctTaskComponent.Intent.SendSubtaskAttachmentToPc -> handleSendSubtaskAttachmentToPc(intent.filePath)
            // [/SEND_TO_PC]
            is IctTaskComponent.Intent.ConsumeFeedback -> clearFeedback()
            is IctTaskComponent.Intent.DismissDialog -> dismissDialog()
            is IctTaskComponent.Intent.ErrorShown -> clearFeedback()
            is IctTaskComponent.Intent.Back -> safe { emitRoute(IctTaskComponent.Route.Back) }
        }
    }

    /**
     * The loader is hidden on both outcomes, but only the success branch switches to the main
     * dispatcher before it touches state.
     */
    private suspend fun loadData(trigger: IctLoadTrigger) {
        setShowLoader(true)
        analytics.loadDataStart(trigger)
        loadIctTaskUseCase.invoke(taskId)
            .onSuccess {
                // linkedMapOf keeps task_guid ahead of trigger in the event parameters.
                analytics.loadDataSuccess(params = linkedMapOf("task_guid" to taskId, "trigger" to trigger.name))
                withContext(Dispatchers.Main) {
                    applyLoadedData(it)
                    setShowLoader(false)
                }
            }
            .onFailure {
                setShowLoader(false)
                analytics.loadDataFailed(it)
                // If the failure has no message, value is empty and messageResId falls back to the
                // fixed literal.
                setState { state.copy(errorMessage = UiText(value = it.message ?: "", messageResId = it.message ?: "ошибка", isHtmlString = false)) }
            }
    }

    /**
     * Called on the main dispatcher from loadData. The synchronous setState shows a readable task
     * at once, and the coroutines below may later replace descriptions with the output of
     * htmlToPlainText.
     */
    private fun applyLoadedData(task: IctTask) {
        setState {
            state.applyLoadedTask(
                task = task.copy(
                    description = htmlToPlainTextOffUi(task.description),
                    subtasks = task.subtasks.map { subtask ->
                        subtask.copy(text = htmlToPlainTextOffUi(subtask.text))
                    }
                )
            )
        }
        // Taken from the raw task before refinement starts, so the resume check in init sees the
        // newest status while descriptions are still being processed.
        loadedTaskStatus = task.status
        // Extraction and conversion run on Default, and the writes to the HTML fields and the
        // state here return to Main.
        viewModelScope.launch(Dispatchers.IO) {
            val html = withContext(Dispatchers.Default) { extractAllHtmlContent(task.description) }
            val plain = if (html.isNotEmpty()) withContext(Dispatchers.Default) { htmlToPlainText(html) } else null
            withContext(Dispatchers.Main) {
                if (html.isNotEmpty() && plain != null) {
                    taskDescriptionHtml = html
                    setState { state.copy(
                        task = state.task?.copy(description = plain),
                        isHtmlContent = true
                    )}
                } else {
                    // When no HTML was found, the text from the first setState stays and
                    // isHtmlContent is cleared.
                    taskDescriptionHtml = ""
                    setState { state.copy(isHtmlContent = false) }
                }
            }
        }
        // Reset to one empty entry per subtask before the per-subtask coroutines start, so no
        // entry keeps a value from an earlier task.
        subtaskDescriptionsHtml = List(task.subtasks.size) { "" }
        // One coroutine per subtask. They can finish in any order, so each one writes only its own
        // index i.
        task.subtasks.forEachIndexed { i, subtask ->
            viewModelScope.launch(Dispatchers.IO) {
                val raw = subtask.text
                val html = withContext(Dispatchers.Default) { extractAllHtmlContent(raw) }
                val plain = if (html.isNotEmpty()) {
                    withContext(Dispatchers.Default) { htmlToPlainText(html) as String? }
                } else {
                    null
                }
                withContext(Dispatchers.Main) {
                    if (html.isNotEmpty() && plain != null) {
                        val list = subtaskDescriptionsHtml.toMutableList()
                        // Pads the list when another load has made it shorter than i. For example,
                        // with size 2 and i = 2, one empty entry is added before list[2] is set.
                        while (list.size <= i) list.add("")
                        list[i] = html
                        subtaskDescriptionsHtml = list
                        // By now the state may have no task or fewer subtasks than at launch. Then
                        // the state is returned unchanged or index i is skipped.
                        setState { s ->
                            val t = s.task ?: return@setState s
                            val newSub = t.subtasks.toMutableList()
                            if (i < newSub.size) {
                                newSub[i] = newSub[i].copy(text = plain)
                            }
                            s.copy(task = t.copy(subtasks = newSub))
                        }
                    }
                }
            }
        }
    }
}
