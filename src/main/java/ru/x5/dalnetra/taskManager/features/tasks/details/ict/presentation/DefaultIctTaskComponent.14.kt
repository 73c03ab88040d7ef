/*
 * Loads one ICT task by its id into screen state and reports the outcome to analytics. loadData
 * drives the flow: it marks the state as loading, calls the load use case, and applies the result
 * through updateStateWithTaskData. It then builds an analytics snapshot from the freshly updated
 * state, so the state update must come before the snapshot. Failures become an error state with a
 * retry callback that reruns the same load with the RETRY trigger. The helpers below turn subtask
 * ids, attachment indexes and URLs into analytics references or lookups against the current state.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model.IctTaskData
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.elapsedMs
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.analyticsAction
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.analyticsErrorType
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.analyticsType
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctAttachmentRef
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctAttachmentType
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctLoadTrigger
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctLoadedTask
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctSubtaskRef
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskModel
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskStatus

class DefaultIctTaskComponent(
    private val taskId: String,
    ) : DefaultBaseScreenComponent<IctTaskComponent.Intent, IctTaskComponent.State, IctTaskComponent.Effect, IctTaskComponent.Route>(), IctTaskComponent {

    private val log: Logger = Logger.withTag("IctTaskComponent")
    private var taskDescriptionHtml: String = ""
    /**
     * Subtask description markup searched by isSubtaskLink; while the list is empty, no URL counts
     * as a subtask link.
     */
    private var subtaskDescriptionsHtml: List<String> = emptyList()

    /**
     * Pure state transform that returns a copy of the given state in which each subtask with a
     * matching id gets transform applied and the others are kept as they are. If no id matches,
     * the copy holds the same subtasks; if ids repeat, every match is transformed.
     */
    private val updateSubtaskState: (
        subtaskId: String,
        transform: (SubtaskModel) -> SubtaskModel,
        state: IctTaskComponent.State,
    ) -> IctTaskComponent.State = { subtaskId, transform, s ->
        val updatedSubtasks = s.subtasks.map {
            if (it.id == subtaskId) transform(it) else it
        }
        s.copy(subtasks = updatedSubtasks)
    }

    private suspend fun loadData(trigger: IctLoadTrigger) {
        log.d { "Starting to load ICT task with taskId: $taskId" }
        // Clears any previous error and retry callback so a retry starts from a clean loading
        // state.
        updateStateBy { copy(isLoading = true, isError = false, error = null, onRetry = null) }
        // Start mark for the load time; elapsedMs is read once, either on success or on failure.
        val loadStart = analytics.requestStarted()

        val result = try {
            log.d { "Calling loadIctTaskUseCase with taskId: $taskId" }
            val taskData = loadIctTaskUseCase(taskId)
            log.d { "Task data loaded successfully: taskId=${taskData.id}, title=${taskData.title}" }
            log.d { "Task has ${taskData.subtasks.size} subtasks" }
            // Must run before taskLoaded, because loadedTaskSnapshot reads subtask counts, buttons
            // and flags from state.value; calling it earlier would report the previous state.
            updateStateWithTaskData(taskData)
            analytics.taskLoaded(
                loadTimeMs = loadStart.elapsedMs(),
                trigger = trigger,
                task = loadedTaskSnapshot(taskData),
            )
            log.d { "State updated successfully" }
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            // скасування пробрасується далі лише якщо корутина справді неактивна
            if (t is CancellationException) coroutineContext.ensureActive()
            Result.failure(t)
        }
        result.onFailure { error ->
            log.e(error) { "Error loading ICT task: ${error.message}" }
            log.e(error) { "Error stack trace: ${error.stackTraceToString()}" }
            // Cancellations that reach this point still produce the error state below, but they
            // are kept out of failure analytics.
            if (error !is CancellationException) {
                analytics.taskLoadFailed(
                    loadTimeMs = loadStart.elapsedMs(),
                    trigger = trigger,
                    errorType = error.analyticsErrorType(),
                )
            }
            updateStateBy {
                copy(
                    isLoading = false,
                    isError = true,
                    error = error.message ?: "Ошибка загрузки задачи",
                    onRetry = {
                        launch { loadData(IctLoadTrigger.RETRY) }
                    },
                )
            }
        }
    }

    // --- snapshot / ref під контексти подій ---

    private fun loadedTaskSnapshot(data: IctTaskData): IctLoadedTask {
        // Mixes two sources: subtask counts, inline images and UI flags come from the current
        // state, while attachments, photos, hints and duration come from the loaded data.
        val state = state.value
        return IctLoadedTask(
            subtasksCount = state.subtasks.size,
            completedSubtasksCount = state.subtasks.count { it.status == SubtaskStatus.COMPLETED },
            failedSubtasksCount = state.subtasks.count { it.status == SubtaskStatus.CANNOT_COMPLETE },
            attachmentsCount = data.attachments.size,
            currentPhotosCount = data.currentPhotosCount,
            requiredPhotosCount = data.requiredPhotosCount,
            taskHintsCount = data.taskHints.size,
            inlineImagesCount = state.taskDescriptionImageUrls.size,
            hasDetailedInstruction = !data.instruction.isNullOrBlank(),
            canViewTaskInfo = state.taskInfoState.showReassignArrow,
            completeEnabled = state.completeEnabled,
            buttons = state.buttonsToRender.map { it.type.analyticsAction() },
            sendToPcAvailable = state.isSendToPcEnabled,
            expectedDurationMinutes = data.executionTimeMinutes,
        )
    }

    private fun subtaskRef(subtaskId: String): IctSubtaskRef {
        val index = state.value.subtasks.indexOfFirst { it.id == subtaskId }
        // indexOfFirst gives -1 when the id is absent, which becomes a null position; for subtasks
        // [a, b], "b" gives 1 and "c" gives null.
        return IctSubtaskRef(subtaskId = subtaskId, position = index.takeIf { it >= 0 })
    }

    /**
     * Репортує тільки справжні збої.
     * CancellationException — нормальний шлях скасування корутини.
     */
    private inline fun reportFailure(error: Throwable, report: () -> Unit) {
        // A cancellation skips report entirely; any other throwable runs it.
        if (error is CancellationException) return
        report()
    }

    private fun subtaskOf(subtaskId: String): SubtaskModel? =
        state.value.subtasks.firstOrNull { it.id == subtaskId }

    private fun attachmentRef(index: Int?): IctAttachmentRef =
        IctAttachmentRef(
            index = index,
            type = index?.let { state.value.attachments.getOrNull(it)?.analyticsType() }
                ?: IctAttachmentType.OTHER,
        )

    private fun isSubtaskLink(url: String): Boolean =
        subtaskDescriptionsHtml.any { it.contains(url) }

}
