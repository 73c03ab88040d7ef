/*
 * Declares the contract for a planogram task screen built on an MVI component: the screen sends
 * Intent values in, reads State, receives one-off Effect values and navigates through Route
 * values. Several Route values carry callbacks, so a destination screen can hand its result
 * (photos, barcodes, a reassigned employee id) back to the implementing component. The
 * rejection-reason bottom sheet is exposed as a separate child slot, not as a Route.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.platform.common.features.print.queue.domain.model.PriceTagData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.productInfo.model.PlanogramTaskProductInfoScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.rejection.PlanogramTaskRejectionComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.model.UiPlanogram
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.model.UiPlanogramPosition

public interface UnaMigrationPlanogramTaskComponent :
    ScreenMviComponent<
        UnaMigrationPlanogramTaskComponent.Intent,
        UnaMigrationPlanogramTaskComponent.State,
        UnaMigrationPlanogramTaskComponent.Effect,
        UnaMigrationPlanogramTaskComponent.Route
    > {
    // Slot hosting the rejection-reason bottom sheet. Its configuration type is a wildcard, so
    // callers can observe and render the child but cannot inspect or create configurations.
    public val bottomSheetRejectReasonSlot: Value<ChildSlot<*, PlanogramTaskRejectionComponent>>

    // Every field has a default (null, empty list or false), so State() describes a screen before
    // anything has loaded. Nullable fields such as taskInfo and planogram must be handled as
    // absent by the UI until data arrives.
    public data class State(
        val taskInfo: UiTaskInfo? = null,
        val planogram: UiPlanogram? = null,
        val comment: UiCommentData? = null,
        val positions: List<UiPlanogramPosition> = emptyList(),
        val highlightPositionId: String? = null,
        val areTherePrintablePriceTags: Boolean = false,
        val isLoading: Boolean = false,
        val role: Role? = null
    ) : UiState

    // Routes are navigation requests. Apart from Back, they are plain classes without data-class
    // equality, so two routes with identical arguments are still distinct objects.
    public sealed interface Route : UiRoute {
        public data object Back : Route

        /**
         * result is the callback through which the reassignment screen reports its outcome. It
         * takes a nullable Int, so an outcome without an id is possible and must be handled.
         */
        public class Reassign(
            val taskId: String,
            val employeeId: Int,
            val departmentId: Int?,
            val result: (Int?) -> Unit
        ) : Route

        public class Gallery(val photos: List<String>, val position: Int) : Route

        /**
         * onResult receives the captured photos as strings. It takes a list, so one call may
         * deliver several photos or none.
         */
        public class TakePhoto(val onResult: (List<String>) -> Unit) : Route

        public class OpenFile(val path: String, val contentType: String) : Route

        public class PriceTagLayoutSettings(
            public val layout: Layout?
        ) : Route

        public class PrintPriceTags(public val itemsForPrint: List<PriceTagData>) : Route

        public class OpenEmployee(val employeeId: Int) : Route

        public class Instruction(public val content: String) : Route

        /**
         * The scanner callback delivers a list of barcodes, while the ScanResult intent carries a
         * single barcode.
         */
        public class Scan(public val onResult: (List<UiBarcode>) -> Unit) : Route

        public class PrintAttachment(val attachment: UiAttachmentItemData) : Route

        public class ProductInfo(public val screenData: PlanogramTaskProductInfoScreenData) : Route
    }

    // Effects are one-shot signals, separate from State. The only one declared here is Settings.
    public sealed interface Effect : UiEffect {
        public data object Settings : Effect
    }

    // User actions and results returned from other screens, sent into the component.
    public sealed interface Intent : UiIntent {
        public data object ExecutorClick : Intent

        public data object ReassignClick : Intent

        public data object Reject : Intent

        public class OpenAttachment(val attachmentId: Int) : Intent

        public class PrintAttachment(val attachmentId: Int) : Intent

        public data object Start : Intent

        public data object PrintClick : Intent

        public class SegmentPhotoClick(public val photo: String) : Intent

        public data object SegmentPhotoAddClick : Intent

        /**
         * Takes a list of photo strings, the same shape TakePhoto.onResult delivers.
         */
        public class SegmentPhotoAdded(public val photos: List<String>) : Intent

        public class SegmentPhotoDeleteClick(val photo: String) : Intent

        public data object ScanClick : Intent

        public class ScanResult(public val scannedBarcode: UiBarcode) :
            Intent

        public class Rejected(val reason: String) : Intent

        public data object Instruction : Intent

        public data object Pause : Intent

        public data object Resume : Intent

        public data object Complete : Intent

        public data object Reassigned : Intent

        public data object BackClick : Intent

        public class PriceTagLayoutSelected(val layout: Layout) : Intent

        public data object PriceTagLayoutSettingsClick : Intent

        public data object BringBack : Intent

        /**
         * Carries the permission names the dialog should be shown for.
         */
        public class ShowPermissionDialog(val permissions: List<String>) : Intent

        public class PositionPhotoClick(public val positionId: String) : Intent

        /**
         * Takes no arguments, so it cannot say which position was highlighted.
         */
        public data object Highlighted : Intent

        public class PositionCardClick(public val positionId: String) : Intent

        /**
         * Shelf and segment are selected by number, as plain Int values.
         */
        public class ShelfSelected(public val shelfNumber: Int) : Intent

        public class SegmentSelected(public val segmentNumber: Int) : Intent
    }
}
