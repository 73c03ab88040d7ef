/*
 * Declares a navigation root that exposes full screens as a child stack and an optional bottom
 * sheet as a child slot, both as observable values, and takes back presses. Each stack entry is
 * one Child variant wrapping a screen component. The slot holds at most one BottomSheet variant.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.root

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.taskManager.features.products.movementsV2.presentation.BottomSheetMovementListComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.instruction.InstructionComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.ReassignComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.TopTaskV2Component

interface TopTaskV2RootComponent : BackHandlerOwner {

    fun onBackClicked()

    /**
     * The last entry is the screen shown. The star projection keeps the configuration type private
     * to implementations.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * Holds either one open bottom sheet or none when the slot is empty.
     */
    val bottomSheetSlot: Value<ChildSlot<*, BottomSheet>>

    /**
     * Callers pick which screen to render by matching on these variants and reading the wrapped
     * component.
     */
    sealed class Child {
        class Task(val component: TopTaskV2Component) : Child()
        class Scan(val component: ScannerComponent) : Child()
        class Gallery(val component: PhotoViewerComponent) : Child()
        class Print(val component: PrintPriceTagRootComponent) : Child()
    }

    sealed class BottomSheet {
        class Instruction(val component: InstructionComponent) : BottomSheet()
        class Movements(val component: BottomSheetMovementListComponent) : BottomSheet()
        class Reassign(val component: ReassignComponent) : BottomSheet()
    }
}
