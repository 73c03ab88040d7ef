/*
 * Declares the contract of the equipment task's root navigator: an observable stack of child
 * screens plus a back-press entry point, with BackHandlerOwner supplying a back handler. The
 * sealed Child type lists every screen the stack can hold, each wrapping exactly one component, so
 * a renderer can switch over all cases exhaustively.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.html.HtmlViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.video.VideoViewerComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.TaskReassignComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task.UnaMigrationEquipmentTaskComponent

@Deprecated("")
interface UnaMigrationEquipmentTaskRootComponent : BackHandlerOwner {
    /**
     * The star-projected configuration type keeps the Config classes out of this contract;
     * observers see only the active child and the back stack.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * Called for a back action from the UI; how the stack changes in response is left to the
     * implementation.
     */
    fun onBackClicked()

    /**
     * Adding a subclass makes every exhaustive when over Child fail to compile until the new case
     * is handled.
     */
    sealed class Child {
        class EquipmentTask(val component: UnaMigrationEquipmentTaskComponent) : Child()
        class Gallery(val component: PhotoViewerComponent) : Child()
        class PrintPriceTagChild(val component: PrintPriceTagRootComponent) : Child()
        class PrintSettingsChild(val component: PrintSettingsRootComponent) : Child()
        class LayoutSelectionChild(val component: LayoutSelectionComponent) : Child()
        class ScannerChild(val component: ScannerComponent) : Child()
        class TakePhotoChild(val component: TakePhotoRootComponent) : Child()
        class HtmlViewerChild(val component: HtmlViewerComponent) : Child()
        class VideoViewerChild(val component: VideoViewerComponent) : Child()
        class ReassignChild(val component: TaskReassignComponent) : Child()
    }
}
