/*
 * Declares the contract for the bakery task screen as an MVI component: the UI sends Intent
 * values, observes State and is navigated through Route values, while Effect is a single object
 * without data. Bottom sheets for position filters and task completion live in a Decompose child
 * slot, which holds zero or one child at a time, so the two sheets never show together. Task
 * header data is delegated to a separate TaskInfoComponent. The loaded task sits inside a
 * DataState, and State derives the pending-fact flag from that loaded data.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.BakeryPosition
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.position.filter.BakeryPositionStatusFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.position.component.BakeryPositionComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.completeTaskBottomSheet.BakeryCompleteBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.filterBottomSheet.BakeryPositionFiltersComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull

interface BakeryTaskComponent : BaseScreenComponent<
    BakeryTaskComponent.Intent,
    BakeryTaskComponent.State,
    BakeryTaskComponent.Effect,
    BakeryTaskComponent.Route,
    > {

    /**
     * Each subclass wraps the component of one sheet, so the UI can switch on the subclass to
     * render the matching sheet.
     */
    sealed class Child {

        class PositionFilters(val component: BakeryPositionFiltersComponent) : Child()

        class CompleteTaskBottomSheet(val component: BakeryCompleteBottomSheetComponent) : Child()
    }

    val taskInfoComponent: TaskInfoComponent

    /**
     * The slot's configuration type is a star projection, so callers can only read the active
     * Child and cannot open or close sheets through this property.
     */
    val bottomSheetSlot: Value<ChildSlot<*, Child>>

    fun handleFactSessionFailure(throwable: Throwable)

    sealed interface Intent : UiIntent {
        data object OnBack : Intent
        data object InstructionClick : Intent

        // Every editor intent exposes positionId on the shared interface, so a handler can find
        // the target position without casting to each subtype.
        sealed interface PositionFactEditor : Intent {
            val positionId: String

            data class ValueChanged(override val positionId: String, val value: String) : PositionFactEditor

            data class Increment(override val positionId: String) : PositionFactEditor

            data class Decrement(override val positionId: String) : PositionFactEditor

            data class ImeDone(override val positionId: String) : PositionFactEditor

            data class PreparationRequested(override val positionId: String) : PositionFactEditor
        }

        /**
         * Интенты, требующие подготовки задачи: сканирование и тап по позиции.
         */
        sealed interface RequiresTaskPreparation : Intent {
            data object ScannerClick : RequiresTaskPreparation
            data class PositionClick(val positionId: String) : RequiresTaskPreparation
        }

        data object CompleteTaskClick : Intent
        data object PrintClick : Intent
        data object PositionFiltersClick : Intent
        data object ResetFiltersClick : Intent
        data object PromoOnlyClick : Intent
        data class StatusFilterSelected(val status: BakeryPositionStatusFilter) : Intent
        data class PositionAdded(val position: BakeryPosition) : Intent
        data class PositionSaveResult(val result: BakeryPositionComponent.SaveResult) : Intent
        data class PositionPhotoClick(val photoUrl: String) : Intent

        data object RetryLoadingClick : Intent
        data class ScannerResult(val barcode: UiBarcode) : Intent
        data class HardwareScannerResult(val rawCode: String) : Intent

        data object EmployeeReassigned : Intent
    }


    sealed class Route : UiRoute {
        data object ScannerScreen : Route()
        data object OnBack : Route()
        /**
         * wasAdded defaults to false, so callers opening an existing position can omit it.
         */
        data class OpenPosition(val positionId: String, val wasAdded: Boolean = false) : Route()
        data object TaskCompleted : Route()
        /**
         * photoIndex is passed together with the full photos list rather than a single URL.
         */
        data class OpenGallery(val photos: List<String>, val photoIndex: Int) : Route()
        data class Instruction(
            val title: String,
            val instruction: String,
        ) : Route()

        /**
         * assignedEmployeeId is nullable, so this route can be built even when no employee id is
         * known.
         */
        data class Reassign(
            val taskId: String,
            val assignedEmployeeId: Long?
        ) : Route()

        data class TaskInvalidated(val message: String) : Route()
    }

    /**
     * Being a data object with no fields, the effect type can never carry a payload.
     */
    data object Effect : UiEffect

    /**
     * Defaults describe a screen before loading: the task state is Initial, editing is blocked
     * because isReadOnly starts true, and no loader or preparation flag is set.
     */
    data class State(
        val taskId: String,
        val isArchived: Boolean = false,
        val uiBakeryTaskState: DataState<UiBakeryTask> = DataState.Initial,
        val isReadOnly: Boolean = true,
        val hasPositionListShowInputsPermission: Boolean = false,
        val fullScreenLoader: Boolean = false,
        val preparationInProgress: Boolean = false,
    ) : UiState {
        /**
         * Computed on each read; when dataOrNull yields null, the safe call gives null and the
         * comparison with true gives false, so an unloaded task never counts as pending.
         */
        val isFactPending get() = uiBakeryTaskState.dataOrNull()?.isFactPending == true
    }
}
