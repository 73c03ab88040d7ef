/*
 * Declares the screen contract for an ICT task details screen in MVI form: the UI sends Intent
 * values, reads one immutable State, receives one-off Effect values and asks for navigation
 * through Route values. All four types are bound to BaseScreenComponent's type parameters, so the
 * component is typed against exactly these nested types. State carries loading and error flags,
 * task and subtask content, photo and attachment data, and the input for the reject bottom sheets.
 * Several intents line up with state fields by name, for example the subtask reject sheet intents
 * with showSubtaskRejectBottomSheet and currentRejectingSubtaskId.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import androidx.compose.ui.text.AnnotatedString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.model.UiPrintAttachmentScreenParameters
import ru.x5.dalnetra.aura.common.markup.html.MarkupDocument
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.domain.model.IctTaskData
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components.IctBottomBarButton
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.AttachedPhoto
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.CommentUiModel
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.IctBackSource
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.IctDismissSource
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.PhotoAttachmentConfig
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.PhotoHint
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.models.SubtaskModel

interface IctTaskComponent : BaseScreenComponent<
    IctTaskComponent.Intent,
    IctTaskComponent.State,
    IctTaskComponent.Effect,
    IctTaskComponent.Route
    > {
    // Every property has a default, so State() describes an empty screen that is not loading and
    // has no error. Because retryAction is a lambda, data class equality compares it by reference,
    // so two states that hold different lambda instances are never equal even when every other
    // field matches.
    data class State(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val errorMessage: String? = null,
        val retryAction: (() -> Unit)? = null,

        val taskInfoState: TaskInfoComponent.State = TaskInfoComponent.State(),
        val description: MarkupDocument = MarkupDocument.Empty,
        val numberOfTask: AnnotatedString = AnnotatedString.Builder().toAnnotatedString(),
        val taskAttachedPhotos: List<AttachedPhoto> = emptyList(),
        val photoHints: List<PhotoHint> = emptyList(),
        val taskPhotoAttachment: PhotoAttachmentConfig? = null,
        val subtasks: List<SubtaskModel> = emptyList(),
        val expandedSubtaskIds: Set<String> = emptySet(),
        val completeEnabled: Boolean = false,
        val buttonsToRender: List<IctBottomBarButton> = emptyList(),
        val isDebug: Boolean = false,
        val showAttachedFilesBottomSheet: Boolean = false,
        val isAttachedFilesBottomSheetHiddenByViewer: Boolean = false,
        val attachments: List<IctTaskData.Attachment> = emptyList(),
        val selectedAttachmentIndex: Int? = null,
        val isSendingToPc: Boolean = false,
        val isPrinting: Boolean = false,
        val isSendToPcEnabled: Boolean = false,
        val executionTimeMinutes: Int? = null,
        val isTaskNew: Boolean = false,
        val isTaskFinished: Boolean = false,
        val taskRejectionComment: CommentUiModel? = null,
        val showTaskRejectBottomSheet: Boolean = false,
        val rejectReasons: List<TaskRejectReason> = emptyList(),
        val selectedRejectReason: TaskRejectReason? = null,
        val rejectReasonComment: String = "",
        val showSubtaskRejectBottomSheet: Boolean = false,
        val currentRejectingSubtaskId: String? = null,
        val subtaskRejectReasons: List<TaskRejectReason> = emptyList(),
        val selectedSubtaskRejectReason: TaskRejectReason? = null,
        val subtaskRejectReasonComment: String = "",
        val showPosmBottomSheet: Boolean = false,
        val instruction: String? = null
    ) : UiState {
        // This is a getter declared in the body rather than a constructor property, so it is
        // recomputed from description on each access and takes no part in equals, hashCode or
        // copy.
        val taskDescriptionImageUrls: List<String> get() = description.imageUrls()
    }

    sealed interface Intent : UiIntent {
        data object OnRetryClick : Intent
        data class OnDocumentButtonClick(val counter: String) : Intent
        data class OnStartSubtaskClick(val subtaskId: String) : Intent
        data object OnStartTaskClick : Intent
        /**
         * The executor id is nullable, so the click is still delivered when no executor id is
         * known.
         */
        data class OnExecutorClick(val executorId: Long?) : Intent
        /**
         * The index travels with the URL so a gallery can open at that position, matching the
         * photoIndex field of Route.GalleryScreen.
         */
        data class OnImageClick(val imageUrl: String, val index: Int) : Intent
        data class OnSubtaskDescriptionImageClick(val imageUrl: String, val index: Int) : Intent
        data class OnCompleteSubtaskClick(val subtaskId: String) : Intent
        data class OnCannotCompleteSubtaskClick(val subtaskId: String) : Intent
        data object OnCompleteTaskClick : Intent
        data class OnBackClicked(val source: IctBackSource) : Intent
        data class OnDeleteAttachedPhotoClick(val subtaskId: String, val photoId: String) : Intent
        data object OnTaskPhotoAttachClick : Intent // Клик по кнопке "+" для фото задания
        data class OnSubtaskPhotoAttachClick(val subtaskId: String) : Intent // Клик по кнопке "+" для фото подзадачи
        /**
         * subtaskId defaults to null, the same default that Route.OnTaskPhotoAttach uses for its
         * subtaskId. fileData is a ByteArray, and a data class compares arrays by reference, so
         * two results with equal bytes in different arrays are not equal.
         */
        data class OnTaskPhotoResult(
            val photoUrl: String?,
            val subtaskId: String? = null,
            val fileData: ByteArray? = null,
            val fileName: String? = null,
            val mimeType: String? = null
        ) : Intent // Результат создания фото
        data class OnTaskAttachedPhotoClick(val imageUrl: String) : Intent // Клик по фото задания в блоке "Прикрепленные фото"
        data class OnAttachedPhotoClick(val imageUrl: String, val subtaskId: String) : Intent // Клик по фото подзадачи в блоке "Прикрепленные фото"
        data class OnTaskPhotoHintClick(val imageUrl: String) : Intent // Клик по подсказке фото задания
        data class OnPhotoHintClick(val imageUrl: String, val subtaskId: String) : Intent // Клик по подсказке фото подзадачи

        /**
         * This pairs with State.isDebug, which holds the flag for debug-only controls.
         */
        data object OnDebugClearDatabaseClick : Intent
        data object HideAttachedFilesBottomSheet : Intent
        /**
         * The index is a plain Int, while State.selectedAttachmentIndex is nullable, which allows
         * a state with no attachment selected.
         */
        data class OnAttachmentSelected(val index: Int) : Intent
        /**
         * The attachment id is an Int, the same type as the attachmentId in
         * Route.PrintAttachmentsScreen, unlike the String file ids used by the delete intents.
         */
        data class OnSendToPcClick(val attachmentId: Int) : Intent


        // Intent для раскрытия/скрытия подзадачи
        data class OnSubtaskToggleClick(val subtaskId: String) : Intent
        
        /**
         * Neither confirm intent carries a payload. The reason and comment that the contract keeps
         * for them are the selected reason and comment fields in State, one pair for the task and
         * one for a subtask.
         */
        data object ConfirmSubtaskReject : Intent
        data object ConfirmTaskReject : Intent

        /**
         * The source argument lets a dismissal report where it came from, using IctDismissSource,
         * the same type HidePosmBottomSheet takes.
         */
        data class HideSubtaskRejectBottomSheet(val source: IctDismissSource) : Intent
        data class HideTaskRejectBottomSheet(val source: IctDismissSource) : Intent
        data class OnDeleteCommentClick(val subtaskId: String) : Intent
        
        // Intents для удаления файлов (фото и документов)
        data class OnDeleteTaskAttachment(val fileId: String) : Intent
        data class OnDeleteSubtaskAttachment(val subtaskId: String, val fileId: String) : Intent
        /**
         * The link arrives as a raw URL string, the same shape that Route.WebViewScreen takes.
         */
        data class OnDescriptionLinkClick(val url: String) : Intent

        data class OnPrintAttachmentClick(val screenData: UiPrintAttachmentScreenParameters) : Intent
        /**
         * It carries a file name and a URL, while Route.PdfViewerScreen takes a uri and a title.
         */
        data class OnOpenPdfFile(val fileName: String, val fileUrl: String) : Intent

        /**
         * This object carries no employee id. Route.ReassignBottomSheet hands a Long to its
         * onResult callback instead.
         */
        data object OnEmployeeReassigned : Intent

        data object ShowTaskRejectBottomSheet : Intent
        data class SelectRejectReason(val reason: TaskRejectReason) : Intent
        data class RejectReasonCommentChange(val comment: String) : Intent
        /**
         * The subtask id given here corresponds to State.currentRejectingSubtaskId, which lets one
         * shared sheet serve whichever subtask is being rejected.
         */
        data class ShowSubtaskRejectBottomSheet(val subtaskId: String) : Intent
        data class SelectSubtaskRejectReason(val reason: TaskRejectReason) : Intent
        data class SubtaskRejectReasonCommentChange(val comment: String) : Intent

        data class OnCommentChange(val subtaskId: String, val comment: String) : Intent
        data object OnInstructionClicked : Intent

        data object OnRejectTaskClick : Intent
        /**
         * Unlike ConfirmTaskReject, this intent carries the reason directly as a String instead of
         * a TaskRejectReason.
         */
        data class OnRejectTaskConfirm(val reason: String) : Intent
        data class HidePosmBottomSheet(val source: IctDismissSource) : Intent

        data object OnAttachmentPreviewUnavailable : Intent
    }

    // ShowRejectTaskDialog is the only effect declared, and it is an object with no payload.
    sealed interface Effect : UiEffect {
        data object ShowRejectTaskDialog: Effect
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        data class OnTaskPhotoAttach(val subtaskId: String? = null) : Route // Навигация к экрану создания фото
        data class WebViewScreen(val url: String) : Route
        data class PdfViewerScreen(val uri: String, val title: String) : Route
        /**
         * photoIndex is the position to open within photos, so it is meaningful only in the range
         * 0 until photos.size.
         */
        data class GalleryScreen(val photos: List<String>, val photoIndex: Int) : Route
        data class PrintAttachmentsScreen(
            val screenData: UiPrintAttachmentScreenParameters,
            val attachmentId: Int
        ) : Route
        /**
         * This is a plain class, not a data class, because it holds an onResult callback. Its
         * equality is therefore by identity, so two routes with the same ids are still distinct
         * values.
         */
        class ReassignBottomSheet(
            val sapId: String,
            val taskId: String,
            val assignedEmployeeId: Long?,
            val onResult: (Long) -> Unit
        ) : Route
    }
}
