/*
 * Declares the MVI contract for a bakery photo task screen: the intents the UI sends, the state it
 * renders, an effect type and the navigation routes. BaseScreenComponent is parameterised with
 * these four nested types, so an implementation receives Intent values, exposes State and emits
 * Route values for screens and bottom sheets. A child TaskInfoComponent is exposed alongside.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.component

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets.BakeryBottomSheetsTypeApprove
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.bottomsheets.BakeryBottomSheetsTypeReject
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UIInstructionForPhoto
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryPhotoTaskFooterState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryPhotoTaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryResultML
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiBakeryTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model.UiPhoto
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent

interface BakeryPhotoTaskComponent :
    BaseScreenComponent<
            BakeryPhotoTaskComponent.Intent,
            BakeryPhotoTaskComponent.State,
            BakeryPhotoTaskComponent.Effect,
            BakeryPhotoTaskComponent.Route
            > {

    // User actions and callbacks; objects carry no data, while classes carry the ids, urls or
    // texts needed to act.
    sealed class Intent : UiIntent {
        data object StartButtonClick : Intent()
        data object SendPhotoToOnCheck : Intent()
        data object CompletedTask : Intent()
        data object EmployeeReassigned : Intent()

        data object RejectTaskBeforeStartBottomSheet : Intent()
        data object RejectTaskInProcessBottomSheet : Intent()
        /**
         * Sent after a reject bottom sheet is confirmed; the reason is required, while the comment
         * may be null when none is entered.
         */
        data class ChangeStatusTaskToReject(val reason: String, val comment: String?) : Intent()

        /**
         * The employee id is nullable, so a task with no assigned executor can still be clicked.
         */
        data class ExecutorClick(val employeeId: Long?) : Intent()
        data class OpenPhoto(val url: String) : Intent()
        data class OpenPDF(val nameFile: String, val url: String) : Intent()
        data class DeletePhotoClick(val id: String) : Intent()
        data object QuestionClick : Intent()
        data object ApproveToFinishTask : Intent()

        data object ApproveToCheckTask : Intent()
        data object OpenCamera : Intent()
    }

    // With the defaults, the task is READY_FOR_START, the footer shows START_AND_REJECT and no
    // loader is shown; taskId starts empty until filled. photos is a SnapshotStateList, so Compose
    // observes in-place additions and deletions; copy() of this data class reuses the same list
    // instance rather than duplicating it.
    data class State(
        val taskId: String = "",
        val taskNumberForShow: String? = null,
        val fullScreenLoader: Boolean = false,
        val taskState: UiBakeryPhotoTaskState = UiBakeryPhotoTaskState.READY_FOR_START,
        val footerState: UiBakeryPhotoTaskFooterState = UiBakeryPhotoTaskFooterState.START_AND_REJECT,
        val taskInfoState: UiBakeryTaskInfo? = null,
        val description: String? = null,
        val photos: SnapshotStateList<UiPhoto> = mutableStateListOf(),
        val photoClue: List<String>? = null,
        val resultML: UiBakeryResultML? = null,
        val instruction: String? = null,
        val instructionForPhoto: List<UIInstructionForPhoto>? = null
    ) : UiState

    // Declares no subtypes, so the screen currently defines no one-off effects.
    sealed class Effect : UiEffect

    sealed class Route : UiRoute {
        data object OnBack : Route()
        data object CloseBottomSheet : Route()
        data object CloseBottomSheetAndBack : Route()
        /**
         * The type value selects which reject sheet variant is shown, matching the before-start
         * and in-process reject intents.
         */
        data class OpenBottomSheetRejectTask(val type: BakeryBottomSheetsTypeReject) : Route()
        data class OpenBottomSheetApproveAction(val typeBottomSheet: BakeryBottomSheetsTypeApprove) : Route()
        data class PdfViewerScreen(val name: String, val file: String) : Route()
        data class PhotoViewerScreen(val url: String) : Route()
        data class InstructionScreen(val instruction: String) : Route()
        /**
         * onResult is invoked with the chosen employee id; because it is a lambda, equality of two
         * such routes compares the function reference.
         */
        data class ReassignBottomSheet(
            val sapId: String,
            val taskId: String,
            val assignedEmployeeId: Long?,
            val onResult: (Long) -> Unit,
        ) : Route()
    }

    // Child component for the shared task info block, kept separate from this screen's own State.
    val taskInfoComponent: TaskInfoComponent
}

private const val KEY_TASK_INFO_BLOCK = "taskInfoBlock"
