/*
 * Manages the subtask reject bottom sheet for a task details screen, on top of a generic base
 * screen component that holds state and shows snackbars. Opening the sheet records which subtask
 * is being rejected, loads a fresh list of reasons and clears any earlier choice and comment.
 * Reason clicks and comment edits then write into the same state. Dismissal reports analytics from
 * that state before hiding the sheet. The snackbar helpers load localized strings and show long
 * success or error messages.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import evmebex.features.tasks.details.ict.presentation.generated.resources.Res
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_task_finished
import evmebex.features.tasks.details.ict.presentation.generated.resources.ict_task_rejected_comment_added
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarDuration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.IctTaskAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.IctDismissSource

/**
 * The error formatter is passed as a factory lambda straight to the base component. Only the
 * state, analytics and snackbar paths use the constructor dependencies here.
 */
class DefaultIctTaskComponent(
    componentContext: ComponentContext,
    private val args: IctArgs,
    private val getTaskDetailsUseCase: GetIctTaskDetailsUseCase,
    private val refreshDetailsAfterResolutionUseCase: RefreshIctTaskDetailsAfterResolutionUseCase,
    private val taskAnalytics: IctTaskAnalytics,
    private val getCameraPermissionUseCase: GetCameraPermissionUseCase,
    getErrorFormatter: () -> ErrorFormatter
) : DefaultBaseScreenComponent<IctTaskComponent.Intent, IctTaskComponent.State, IctTaskComponent.Effect, IctTaskComponent.Route>(
    initialState = IctTaskComponent.State(),
    componentContext = componentContext,
    errorFormatter = getErrorFormatter
), IctTaskComponent {

    /**
     * Kermit's shared Logger companion; here it only writes the debug line after a reason is
     * chosen.
     */
    private val log: Logger = Logger

    // ── Reject reasons ────────────────────────────────────────────────────────

    private fun getTaskRejectReasons(): List<TaskRejectReason> = listOf(
        TaskRejectReason(
            id = "no_facilities",
            title = "Нет указанного оборудования / средств / материалов"
        ),
        TaskRejectReason(
            id = "people_factor",
            title = "Подрядчик / сотрудник: неявка или срыв задачи"
        ),
        TaskRejectReason(
            id = "time_lack",
            title = "Не хватило времени: нет людей, не успел(а)"
        ),
        TaskRejectReason(
            id = "technical_issue",
            title = "Технические проблемы"
        ),
        TaskRejectReason(
            id = "not_my_problem",
            title = "Не относится к моему магазину / нет такого процесса в магазине"
        ),
        TaskRejectReason(
            id = "other",
            title = "Другое",
            isOther = true
        )
    )

    // ── Snackbars ─────────────────────────────────────────────────────────────

    private suspend fun showTaskCompletedSnackbar() {
        // getString suspends to resolve the localized resource, which is why this helper must be
        // called from a coroutine.
        val message = getString(Res.string.ict_task_finished)
        showSnackbar(
            properties = SnackbarProperties(message = message, type = SnackbarProperties.Type.SUCCESS),
            duration = SnackbarDuration.Long
        )
    }

    /**
     * Same flow as the success snackbar, but with the ERROR type for a rejected task.
     */
    private suspend fun showTaskRejectedSnackbar() {
        val message = getString(Res.string.ict_task_rejected_comment_added)
        showSnackbar(
            properties = SnackbarProperties(message = message, type = SnackbarProperties.Type.ERROR),
            duration = SnackbarDuration.Long
        )
    }

    // ── Подзадачи: bottom-sheets ──────────────────────────────────────────────

    private fun handleOnShowSubtaskRejectBottomSheet(subtaskId: String) {
        // Every opening resets the selected reason and comment, so a choice made for one subtask
        // never carries over to the next. The reason list is rebuilt from getTaskRejectReasons
        // each time.
        updateState {
            it.copy(
                currentRejectingSubtaskId = subtaskId,
                subtaskRejectReasons = getTaskRejectReasons(),
                selectedSubtaskRejectReason = null,
                subtaskRejectComment = "",
                showSubtaskRejectBottomSheet = true
            )
        }
    }

    private fun handleOnSubtaskRejectBottomSheetDismissed(source: IctDismissSource) {
        // Analytics must run before the hide step, because hiding clears
        // currentRejectingSubtaskId; in the reverse order the event would report a null subtask.
        getAnalytics().subtaskRejectSheetDismissed(
            subtask = state.value.currentRejectingSubtaskId?.let(::subtaskRef),
            source = source,
            hadSelectedReason = state.value.selectedSubtaskRejectReason != null
        )
        handleOnHideSubtaskRejectBottomSheet()
    }

    private fun handleOnHideSubtaskRejectBottomSheet() {
        // Only the visibility flag and subtask id are cleared. The selected reason and comment
        // stay in state until the next opening resets them.
        updateState {
            it.copy(
                showSubtaskRejectBottomSheet = false,
                currentRejectingSubtaskId = null
            )
        }
    }

    private fun handleOnSelectSubtaskRejectReason(reason: TaskRejectReason) {
        // The click is reported before the state changes, so re-clicking the reason that is
        // already selected still sends an event.
        getAnalytics().subtaskRejectReasonClicked(
            subtask = state.value.currentRejectingSubtaskId?.let(::subtaskRef),
            reasonId = reason.id,
            isOther = reason.isOther
        )
        updateState { it.copy(selectedSubtaskRejectReason = reason) }
        // Kermit evaluates this lambda only when debug logging is enabled.
        log.d { "State updated: selectedSubtaskRejectReason = ${state.value.selectedSubtaskRejectReason?.title}" }
    }

    private fun handleOnSubtaskRejectReasonCommentChange(comment: String) {
        // The comment is stored exactly as typed, with no trimming or length limit applied here.
        updateState { it.copy(subtaskRejectComment = comment) }
    }

}
