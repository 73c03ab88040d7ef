/*
 * Turns a loaded IctTaskData into the ICT task details screen state. It maps the task's status and
 * priority strings onto the shared TaskState and TaskPriority enums and builds the assignee, last
 * comment, photos, hints and subtasks. It also builds the bottom-bar buttons, whose listeners call
 * openAttachments, rejectTask, startTask and finishTask. Every status comparison first lowercases
 * the code, so "NEW" and "new" match alike. updateStateWithTaskData is a suspend function because
 * the reassign-permission check suspends, and it sets the cached fields before writing the new
 * state.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import androidx.compose.ui.text.AnnotatedString
import co.touchlab.kermit.Logger
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.markup.html.parseMarkup
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.UiTaskAssignee
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model.IctTaskData
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model.IctTaskStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components.CommentBlockTypes
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components.IctBottomBarButton
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components.IctBottomBarType
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.AttachedPhoto
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.CommentUiModel
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.PhotoAttachmentConfig
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.PhotoHint
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskStatus
import ru.x5.dalnetra.taskManager.features.utils.dataState.asSuccessState

/**
 * Default implementation of [IctTaskComponent]
 */
class DefaultIctTaskComponent : DefaultBaseScreenComponent<
        IctTaskComponent.Intent,
        IctTaskComponent.State,
        IctTaskComponent.Effect,
        IctTaskComponent.Route
        >(), IctTaskComponent {

    // Lowercased state code of the most recently applied task data, set on each call to
    // updateStateWithTaskData.
    private var loadedTaskStatus: String? = null

    // Cached description HTML
    private var taskDescriptionHtml: String? = null
    // Raw subtask descriptions, one per subtask and in the same order as data.subtasks,
    // overwritten on each load.
    private var subtaskDescriptionsHtml: List<String> = emptyList()

    private val log: Logger = Logger.withTag("DefaultIctTaskComponent")

    // Builds the whole screen state in one updateStateBy call, so fields from the previous task
    // are replaced together rather than merged piecemeal.
    private suspend fun updateStateWithTaskData(data: IctTaskData) {
        log.d { "Update state with task data: taskId=${data.id}, title=${data.title}" }
        // A finished task disables reassigning the executor and marks isTaskCompleted, and
        // mapTaskButtons returns no buttons for the same set of states.
        val isTaskFinished = data.state.code.lowercase() in IctTaskStatus.TASK_FINISHED_STATES

        // Create last comment UiModel if present in data
        val lastComment = data.comment?.let { comment ->
            CommentUiModel(
                type = CommentBlockTypes.Excuse,
                text = comment.text,
                date = LocalDateTimeFormat.dd_MMM_hh_mm.format(comment.createdAt),
            )
        }

        // Check reassign permissions
        val hasPermissionToReassignCheckResult = determineTaskReassignPermission()

        // Stored lowercased, matching the normalisation used by every state check in this class.
        loadedTaskStatus = data.state.code.lowercase()

        // Cache description HTML
        taskDescriptionHtml = data.description
        subtaskDescriptionsHtml = data.subtasks.map { it.description }

        // withSubtasksFrom runs on the copied state, so the subtask fields are built from
        // data.subtasks after the other fields are set. Accept is enabled only for the exact code
        // "new", not "planned". An assignee id that does not parse as a Long becomes 0, and a null
        // assignee stays null.
        updateStateBy {
            copy(
                progressState = false,
                isAcceptEnabled = data.state.code.lowercase() == "new",
                taskInfo = TaskInfoComponent.State(
                    taskInfo = UiTaskInfo(
                        id = data.id,
                        priority = mapTaskPriority(data.priority),
                        state = mapTaskState(data.state.code),
                        accessibilityTitle = data.title,
                        deadline = data.deadline,
                        completedAt = null,
                        assignee = data.assignee?.let { assigneeData ->
                            UiTaskAssignee(
                                idInNativeSystem = assigneeData.idInNativeSystem.toLongOrNull() ?: 0,
                                label = assigneeData.label,
                                position = assigneeData.position,
                                photo = assigneeData.photo,
                                null,
                                null
                            )
                        }
                    ).asSuccessState(),
                    isReassignExecutorEnabled = hasPermissionToReassignCheckResult && !isTaskFinished,
                ),
                taskDescription = parseMarkup(data.description),
                taskNumber = AnnotatedString(data.taskNumber),
                attachments = data.attachments,
                taskButtons = mapTaskButtons(data),
                lastComment = lastComment,
                allSubtasksCompleted = subtasks.all { it.status == SubtaskStatus.COMPLETED },
                photoAttachmentConfig = PhotoAttachmentConfig(data.requiredPhotosCount, data.currentPhotosCount),
                taskPhotos = data.photos.map { photo ->
                    AttachedPhoto(
                        id = photo.id,
                        name = photo.name,
                        url = photo.url,
                        sizeBytes = photo.format.length
                    )
                },
                taskPhotoHints = data.taskHints.map { hint ->
                    PhotoHint(
                        url = hint.url,
                        title = hint.url
                    )
                },
                taskExecutionTime = data.executionTimeMinutes,
                isTaskCompleted = isTaskFinished,
                taskInstruction = data.instruction
            ).withSubtasksFrom(data.subtasks, isTaskFinished)
        }
    }

    // Returns true if the user holds either permission; when evaluates the branches in order, so
    // the deputy check runs only if the manager check returned false.
    private suspend fun determineTaskReassignPermission(): Boolean {
        return when {
            hasPermissionUseCase.invoke("AURA_DEPARTMENT_MANAGER") -> true

            hasPermissionUseCase.invoke("AURA_DEPUTY_DEPARTMENT_MANAGER") -> true

            else -> false
        }
    }

    // Matches case-insensitively, so "HIGH" gives HIGH; any unrecognised string, including an
    // empty one, gives UNKNOWN.
    private fun mapTaskPriority(priority: String): TaskPriority = when (priority.lowercase()) {
        "medium" -> TaskPriority.MEDIUM
        "low" -> TaskPriority.LOW
        "high" -> TaskPriority.HIGH
        "critical" -> TaskPriority.CRITICAL
        else -> TaskPriority.UNKNOWN
    }

    // Several backend codes collapse onto one UI state, for example "expired" and "overdue" both
    // give OVERDUE, and "done" and "completed" both give COMPLETED. Unknown codes fall back to
    // NEW, whereas listed codes such as "failed" or "revoked" give UNKNOWN.
    private fun mapTaskState(code: String): TaskState = when (code.lowercase()) {
        "impossible" -> TaskState.IMPOSSIBLE
        "completed" -> TaskState.COMPLETED
        "expired" -> TaskState.OVERDUE
        "failed" -> TaskState.UNKNOWN
        "hidden" -> TaskState.UNKNOWN
        "overdue" -> TaskState.OVERDUE
        "progress" -> TaskState.IN_PROGRESS
        "in_progress" -> TaskState.IN_PROGRESS
        "planned" -> TaskState.NEW
        "reopened" -> TaskState.UNKNOWN
        "canceled" -> TaskState.UNKNOWN
        "new" -> TaskState.NEW
        "done" -> TaskState.COMPLETED
        "revoked" -> TaskState.UNKNOWN
        else -> TaskState.NEW
    }

    // Builds the buttons in a fixed order: Document, then Reject, Start and Finish. For example,
    // "In_Progress" with 2 attachments gives Document("2"), Reject and Finish, while "planned"
    // with no attachments gives Reject and Start.
    private fun mapTaskButtons(data: IctTaskData): List<IctBottomBarButton> {
        // Don't show buttons for finished tasks
        val finishedStates = IctTaskStatus.TASK_FINISHED_STATES
        // An early return means finished tasks get no attachments button either.
        if (data.state.code.lowercase() in finishedStates) {
            return emptyList()
        }

        val buttons = mutableListOf<IctBottomBarButton>()

        // Attachments button - show only if there are attachments
        if (data.attachments.isNotEmpty()) {
            // The listener captures this data instance, so it opens the attachments of the task as
            // it was when the buttons were built.
            buttons.add(
                IctBottomBarButton(
                    type = IctBottomBarType.Document(
                        attachmentsCount = data.attachments.size.toString()
                    ),
                    isEnabled = true,
                    listener = { openAttachments(data) }
                )
            )
        }

        // Check if all subtasks are completed
        val allSubtasksCompleted = if (data.subtasks.isEmpty()) {
            // This flag only matters when subtasks exist, because canFinishEnabled does not read
            // it for an empty list.
            true // Treat as completed if no subtasks
        } else {
            data.subtasks.all { subtask ->
                val normalizedStatus = subtask.state?.code?.lowercase()
                // A subtask with a null state gives a null code, which is not in the completed
                // set, so it counts as incomplete.
                normalizedStatus in IctTaskStatus.SUBTASK_COMPLETED_STATES
            }
        }

        // Check if all case photos are uploaded
        val allCasePhotosUploaded = if (data.requiredPhotosCount == 0) {
            true // No photos required
        } else {
            // Extra photos also pass, for example 4 current against 3 required gives true, while 2
            // against 3 gives false.
            data.currentPhotosCount >= data.requiredPhotosCount
        }

        // Check if all subtask photos are uploaded (exclude impossible subtasks)
        val allSubtaskPhotosUploaded = data.subtasks.all { subtask ->
            val isImpossible = subtask.state?.code?.lowercase() == "impossible"
            // If subtask is impossible, treat it as photos uploaded (exclude from check)
            if (isImpossible) {
                // Only the photo requirement is waived here; the subtask's state must still pass
                // the separate completion check.
                true
            } else {
                // Otherwise check normally - photos must be fully uploaded
                if (subtask.requiredPhotosCount == 0) {
                    true // No photos required for this subtask
                } else {
                    // For example, a non-impossible subtask with 1 of 2 photos makes the whole
                    // check false and keeps Finish disabled.
                    subtask.currentPhotosCount >= subtask.requiredPhotosCount
                }
            }
        }

        // Task state flags
        val taskStateCode = data.state.code.lowercase()
        // Reject is offered in both the not-yet-started and the started states.
        val canReject = taskStateCode in listOf("new", "planned", "in_progress", "progress")
        // "new" and "planned" are the only codes that show Start.
        val canStart = taskStateCode == "new" || taskStateCode == "planned"
        // Start and Finish never appear together, because their state sets do not overlap.
        val canFinish = taskStateCode == "in_progress" || taskStateCode == "progress"

        // TaskFinish button - enabled only if all subtasks AND all photos (case + subtasks) are completed
        val canFinishEnabled = if (data.subtasks.isNotEmpty()) {
            // If subtasks exist, all must be completed
            allSubtasksCompleted && allCasePhotosUploaded && allSubtaskPhotosUploaded
        } else {
            // If no subtasks, just check case photos are uploaded
            allCasePhotosUploaded
        }

        // Reject is always enabled when shown; only the Finish button carries a computed enabled
        // flag.
        if (canReject) {
            buttons.add(
                IctBottomBarButton(
                    type = IctBottomBarType.RejectTask,
                    isEnabled = true,
                    listener = { rejectTask() }
                )
            )
        }

        if (canStart) {
            buttons.add(
                IctBottomBarButton(
                    type = IctBottomBarType.StartTask,
                    isEnabled = true,
                    listener = { startTask() }
                )
            )
        }

        // Finish is still shown when its requirements are unmet, but disabled. For example, with
        // subtasks present, all of them completed and case photos at 1 of 2, it shows but cannot
        // be pressed.
        if (canFinish) {
            buttons.add(
                IctBottomBarButton(
                    type = IctBottomBarType.FinishTask,
                    isEnabled = canFinishEnabled,
                    listener = { finishTask() }
                )
            )
        }

        // The list is empty when the state allows no action and there are no attachments, for
        // example for a "canceled" task with none.
        return buttons
    }

}
