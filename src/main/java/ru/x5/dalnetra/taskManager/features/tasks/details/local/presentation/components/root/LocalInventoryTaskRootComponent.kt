/*
 * Defines the navigation contract for a local inventory task screen: a stack of full-screen
 * children and an optional bottom-sheet slot, both exposed as observable Decompose values. Each
 * stack entry and each sheet wraps one child component, so the UI can switch on the sealed type
 * and render the matching component. Back navigation goes through a single method, and a mutable
 * state flow of OnceAddedData is exposed to anyone holding the interface.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.root

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

import kotlinx.coroutines.flow.MutableStateFlow

import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.taskManager.features.products.movementsV2.presentation.BottomSheetMovementListComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.employeesPicker.EmployeePickerComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.TaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.LocalInventoryTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.deleteItem.DeleteItemDialogComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.executorSelectionBottomSheet.ExecutorSelectionComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.filter.FilterProductBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.finishTaskBottomSheet.FinishTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.OnceAddedData
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.ProductRecountComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.sort.SortTaskBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.warningBottomSheet.WarningBottomSheetComponent

interface LocalInventoryTaskRootComponent : TaskRootComponent {
    /**
     * Mutable, so any holder can emit as well as read. Because a StateFlow always has a current
     * value, new collectors get the latest one at once.
     */
    val weightAddFlow: MutableStateFlow<OnceAddedData>
    /**
     * The active child is on top of the stack. The configuration type is hidden by a star
     * projection, so callers see only Child.
     */
    val stack: Value<ChildStack<*, Child>>
    /**
     * A ChildSlot holds at most one child, so only one bottom sheet can be open at a time; an
     * empty slot means no sheet is shown.
     */
    val bottomSheetSlot: Value<ChildSlot<*, BottomSheet>>

    fun onBackClicked()

    /**
     * Sealed, so a when over the sheet types is exhaustive. Adding a case forces every such when
     * to handle it.
     */
    sealed class BottomSheet {
        class FilterProduct(val component: FilterProductBottomSheetComponent) : BottomSheet()

        class SortTask(val component: SortTaskBottomSheetComponent) : BottomSheet()

        class Movements(val component: BottomSheetMovementListComponent) : BottomSheet()

        class Warning(val component: WarningBottomSheetComponent) : BottomSheet()

        class DeleteItem(val component: DeleteItemDialogComponent) : BottomSheet()

        class ExecutorSelection(val component: ExecutorSelectionComponent) : BottomSheet()

        class ExecutorListSelection(val component: EmployeePickerComponent) : BottomSheet()

        class FinishTask(val component: FinishTaskComponent) : BottomSheet()
    }

    sealed class Child {
        class Task(val component: LocalInventoryTaskComponent) : Child()

        class PhotoViewer(val component: PhotoViewerComponent) : Child()

        class Scan(val component: ScannerComponent) : Child()

        class ProductRecount(val component: ProductRecountComponent) : Child()
    }
}
