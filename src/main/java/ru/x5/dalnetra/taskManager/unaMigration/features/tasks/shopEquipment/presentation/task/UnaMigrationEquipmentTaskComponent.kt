/*
 * Declares the contract of an MVI screen for an equipment task: the UI sends Intent values, the
 * component exposes State, and navigation leaves as Route values. State holds the task info, the
 * domain task, the displayed item list and flags for loading and price-tag printing, each
 * defaulting to null, empty or false, so State() describes the screen before anything is loaded.
 * Routes that need an answer, such as scanning, taking photos or reassigning, carry callbacks
 * through which the opened screen hands its result back. Item details are shown through a separate
 * child slot instead of a route.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.SettingsType
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.platform.common.features.print.queue.domain.model.PriceTagData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.domain.model.EquipmentTask
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.detail.EquipmentDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.model.UIEquipmentTaskItem

@Deprecated("")
interface UnaMigrationEquipmentTaskComponent : ScreenMviComponent<
    UnaMigrationEquipmentTaskComponent.Intent,
    UnaMigrationEquipmentTaskComponent.State,
    UnaMigrationEquipmentTaskComponent.Effect,
    UnaMigrationEquipmentTaskComponent.Route> {

    /**
     * Slot holding the detail bottom sheet; Decompose leaves the slot's child null while no sheet
     * is open, and the star projection leaves its configuration type unspecified.
     */
    val bottomSheetSlot: Value<ChildSlot<*, EquipmentDetailComponent>>

    /**
     * Every field has a default, so State() serves as the starting value and changed states can be
     * produced with copy.
     */
    data class State(
        val taskInfo: UiTaskInfo? = null,
        val equipmentTask: EquipmentTask? = null,
        val items: List<UIEquipmentTaskItem> = emptyList(),
        val highlightPosition: Int? = null,
        val isPriceTagPrinting: Boolean = false,
        val isLoading: Boolean = false,
        val role: Role? = null,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Start : Intent
        data object Scan : Intent
        data object OpenDetail : Intent
        /**
         * Load and the other plain classes here are not data classes, so two instances with equal
         * arguments are not equal and each dispatch stays distinct.
         */
        class Load(val taskId: String) : Intent
        class Instruction(val instruction: String) : Intent
        /**
         * Results come as a list, so one scan can deliver several barcodes.
         */
        class ScanResult(val barCodes: List<UiBarcode>) : Intent
        data object Back : Intent
        class SelectedLayout(val layout: Layout?) : Intent
        class NoProduct(val itemId: String) : Intent
        class NoPriceTag(val itemId: String) : Intent
        class PhotoNotInStock(val path: String) : Intent
        data object MakePhoto : Intent
        data object CancelStatusDto : Intent
        data object CantExposeDto : Intent

        data object Pause : Intent
        /**
         * Carries a callback the component can call once quick reassignment succeeds, letting the
         * caller react without sending a further intent.
         */
        class QuickReassignClick(val onSuccess: () -> Unit) : Intent
        data object Reassigned : Intent
        data object Reassign : Intent
        data object Resume : Intent
        class Photo(val paths: List<String>) : Intent
        data object BringBack : Intent
        data object Complete : Intent
        data object CheckedInvalidDto : Intent
        data object CheckedNotInStock : Intent
        data object ChangePrinterSettings : Intent
        data object PrinterSettings : Intent
        data object ExecutorClick : Intent
        class PhotoClick(val photoPath: String) : Intent
        class PhotoDescription(val photoUrl: String) : Intent
        class PhotoDeleteClick(val photoPath: String) : Intent
        data object PrintTags : Intent
        data object PrintPassport : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        /**
         * isScanPassport defaults to false for an ordinary scan; onResult receives the barcodes
         * the scanner screen reads.
         */
        class Scan(
            val isScanPassport: Boolean = false,
            val onResult: (List<UiBarcode>) -> Unit
        ) : Route

        data object Back : Route

        class Instruction(val content: String) : Route

        class PriceTagSettings(
            val type: SettingsType
        ) : Route

        class PrintPriceTags(
            val itemsForPrint: List<PriceTagData>
        ) : Route

        /**
         * position is an index into photos.
         */
        class Gallery(val photos: List<String>, val position: Int) : Route

        /**
         * departmentId may be null; the result callback receives the id of the chosen employee.
         */
        class Reassign(
            val taskId: String,
            val employeeId: Int,
            val departmentId: Int?,
            val result: ((employeeId: Int) -> Unit),
        ) : Route

        class TakePhoto(
            val onResult: (List<String>) -> Unit
        ) : Route

        /**
         * Unlike TakePhoto, whose callback takes a list of paths, this callback takes a single
         * path, matching PhotoNotInStock.
         */
        class TakePhotoNotInStock(
            val onResult: (String) -> Unit
        ) : Route

        class PriceTagLayoutSettings(val layout: Layout?) : Route
    }
}
