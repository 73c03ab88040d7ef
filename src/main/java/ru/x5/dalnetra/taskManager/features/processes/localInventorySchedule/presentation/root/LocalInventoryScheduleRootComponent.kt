/*
 * Defines the contract for the root navigation of the local inventory schedule feature. It exposes
 * a stack of full screens and one optional bottom sheet slot, both as observable Decompose values.
 * Each child type wraps its own component, so the UI can pick a renderer by matching on the sealed
 * type. Back handling comes from BackHandlerOwner and from onBackClicked.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.activation.ActivationInventoryBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.category.CreateLocalInventoryByCategoryComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.reason.CreateLocalInventoryByReasonComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.reasonSelect.ReasonSelectBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule.LocalInventoryScheduleComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.selection.SelectionBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.warningBottomSheet.WarningBottomSheetComponent

interface LocalInventoryScheduleRootComponent : BackHandlerOwner {

    /**
     * The star projection hides the configuration type, so consumers only see Child instances; the
     * top of the stack is the visible screen.
     */
    val stack: Value<ChildStack<*, Child>>
    /**
     * A slot holds at most one sheet, and an empty slot means no sheet is shown.
     */
    val bottomSheetSlot: Value<ChildSlot<*, BottomSheetChild>>
    /**
     * A function-typed property that can be called or passed on directly with a Task route.
     */
    val navigateToTask: (LocalInventoryScheduleComponent.Route.Task) -> Unit

    /**
     * Screen children are data classes, so they compare by their wrapped component, while the
     * bottom sheet children are plain classes and compare by identity.
     */
    sealed class Child {
        data class LocalInventorySchedule(
            val component: LocalInventoryScheduleComponent,
        ) : Child()

        data class CreateLocalInventoryByCategory(
            val component: CreateLocalInventoryByCategoryComponent,
        ) : Child()

        data class CreateLocalInventoryByReason(
            val component: CreateLocalInventoryByReasonComponent,
        ) : Child()
    }

    sealed interface BottomSheetChild {
        class ActivationInventory(
            val component: ActivationInventoryBottomSheetComponent,
        ) : BottomSheetChild

        class SelectionManualType(
            val component: SelectionBottomSheetComponent,
        ) : BottomSheetChild

        class ReasonSelect(
            val component: ReasonSelectBottomSheetComponent
        ) : BottomSheetChild

        class Warning(
            val component: WarningBottomSheetComponent
        ) : BottomSheetChild

    }


    /**
     * A callable entry point for a UI back button, alongside the backHandler inherited from
     * BackHandlerOwner.
     */
    fun onBackClicked()
}
