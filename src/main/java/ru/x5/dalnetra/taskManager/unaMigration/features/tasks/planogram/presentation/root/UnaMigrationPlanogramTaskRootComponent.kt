/*
 * Defines the navigation contract for the planogram task flow: a Decompose child stack in which
 * each entry is one Child subclass wrapping the component for one screen, ranging from the task
 * itself to printing, photo capture, scanning, document viewers, product info and reassignment. A
 * UI layer observes stack and renders the active entry by matching on its Child type. Extending
 * BackHandlerOwner makes implementations expose a back handler, while onBackClicked is the
 * explicit back action for UI controls.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentsComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.html.HtmlViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.video.VideoViewerComponent
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.MovementListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.productInfo.UnaMigrationProductInfoComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.UnaMigrationPlanogramTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.TaskReassignComponent

internal interface UnaMigrationPlanogramTaskRootComponent : BackHandlerOwner {

    /**
     * The stack is observable. Its active entry is the visible screen, and the back stack holds
     * the entries below it, so subscribers re-render whenever a child is pushed or popped.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * Called from a UI back control. How far it pops, or whether it leaves the flow, is decided by
     * the implementation.
     */
    fun onBackClicked()

    /**
     * Because Child is sealed, a when over it can be exhaustive. Adding a subclass makes any such
     * exhaustive match fail to compile until the new case is handled.
     */
    sealed class Child {

        class PlanogramTask(
            val component: UnaMigrationPlanogramTaskComponent
        ) : Child()

        class PrintSettingsChild(
            val component: PrintSettingsRootComponent
        ) : Child()

        class TakePhotoChild(
            val component: TakePhotoRootComponent
        ) : Child()

        class PrintPriceTagChild(
            val component: PrintPriceTagRootComponent
        ) : Child()

        class LayoutSelectionChild(
            val component: LayoutSelectionComponent
        ) : Child()

        class Gallery(
            val component: PhotoViewerComponent
        ) : Child()

        class PdfViewerChild(
            val component: PdfViewerComponent
        ) : Child()

        class HtmlViewerChild(
            val component: HtmlViewerComponent
        ) : Child()

        class MovementList(
            val component: MovementListComponent
        ) : Child()

        class ProductInfo(
            val component: UnaMigrationProductInfoComponent
        ) : Child()

        class ScannerChild(
            val component: ScannerComponent
        ) : Child()

        class PrintAttachmentChild(
            val component: PrintAttachmentsComponent
        ) : Child()

        class VideoViewerChild(
            val component: VideoViewerComponent
        ) : Child()

        class ReassignChild(
            val component: TaskReassignComponent,
        ) : Child()
    }
}
