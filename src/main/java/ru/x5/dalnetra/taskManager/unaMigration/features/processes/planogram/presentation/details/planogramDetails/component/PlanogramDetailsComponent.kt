/*
 * Declares the planogram details screen as an MVI screen component. It defines the intents the
 * screen accepts, the immutable state it renders, the routes it can request, and an observable
 * slot for the info bottom sheet. The whole interface is marked deprecated with an empty message.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.component

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.model.UiPrintAttachmentScreenParameters
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.infoBottomSheet.component.PlanogramInfoBottomSheetComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.model.UiPlanogramHeaderData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.details.planogramDetails.model.UiPlanogramItem

private const val FIRST_SELECTED_SEGMENT_INDEX = 0

@Deprecated("")
interface PlanogramDetailsComponent : ScreenMviComponent<
    PlanogramDetailsComponent.Intent,
    PlanogramDetailsComponent.State,
    PlanogramDetailsComponent.Effect,
    PlanogramDetailsComponent.Route
    > {

    // Observable slot holding at most one child; its child is null while no bottom sheet is shown.
    val planogramInfoBottomSheet: Value<ChildSlot<*, Child>>

    sealed class Child {

        // Child subtype wrapping the info bottom sheet component.
        class PlanogramInfoChild(

            val component: PlanogramInfoBottomSheetComponent

        ) : Child()
    }

    // All defaults describe an empty, not-loading screen: blank strings, no header, empty lists
    // and both indices at 0. Nothing here ties the indices to the dropdown lists, so index 0 is
    // kept even when the option lists are empty.
    data class State(

        val planogramNumber: String = "",

        val planogramName: String = "",

        //[E] Данные шапки
        val headerData: UiPlanogramHeaderData? = null,

        //[E] Позиции планограммы
        val items: List<UiPlanogramItem> = emptyList(),

        //[E] Выбранный индекс сегмента
        val selectedSegmentIndex: Int = 0,

        //[E] Выбранный индекс полки
        val selectedShelfIndex: Int = 0,

        //[E] Список для дропдауна сегментов
        val segmentDropdownOptions: List<Int> = emptyList(),

        //[E] Список для дропдауна полок
        val shelfDropdownOptions: List<Int> = emptyList(),

        val isLoading: Boolean = false

    ) : UiState

    sealed interface Intent : UiIntent {

        data object BackClick : Intent

        data class PrintAttachmentClick(val attachmentId: Int) : Intent

        /**
         * Carries a file name and a printer name; unlike PrintAttachmentClick, it holds no
         * attachment id.
         */
        data class AttachmentPrintResult(val fileName: String, val printerName: String) : Intent

        data class AttachmentClick(val attachmentId: Int) : Intent

        data class PhotosClick(val photos: List<String>) : Intent

        data object PlanogramInfoItemClick : Intent

        data class PositionInfoClick(val id: String) : Intent

        /**
         * Segment and shelf selections carry plain indices with no range check at this level.
         */
        data class SegmentSelect(val segmentIndex: Int) : Intent

        data class ShelfSelect(val shelfIndex: Int) : Intent

    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {

        data object Back : Route

        /**
         * Both uri and title are plain strings; nothing here validates the uri.
         */
        data class PdfViewer(val uri: String, val title: String) : Route

        data class PhotosViewer(val photos: List<String>) : Route

        data class PrintAttachment(
            val attachmentId: Int,
            val params: UiPrintAttachmentScreenParameters,
        ) : Route

    }

}
