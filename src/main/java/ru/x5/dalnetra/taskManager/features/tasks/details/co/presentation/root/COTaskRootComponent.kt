/*
 * Declares the contract for a screen that hosts a Decompose child stack for a CO task. The stack
 * value shows which child screen is active, and each Child subclass wraps one feature component.
 * Being a back-handler owner lets the rendering code attach back gestures to the owner's handler.
 * Callers observe stack to render the top child and call onBackClicked to step back. The whole
 * interface is marked deprecated with an empty message.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentsComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.root.component.CommentRootComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.html.HtmlViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.video.VideoViewerComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task.COTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.TaskReassignComponent

/**
 * Владелец корневого Decompose stack для задачи CO.
 */
@Deprecated("")
interface COTaskRootComponent : BackHandlerOwner {
    /**
     * The configuration type is a wildcard, so consumers see only the Child instances, not the
     * configurations that produced them.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * Back action that the root content passes to its back-gesture animation as the onBack
     * callback.
     */
    fun onBackClicked()

    /**
     * Sealed so that a when over the children can be exhaustive; each subclass holds exactly one
     * component.
     */
    sealed class Child {
        class Task(val component: COTaskComponent) : Child()
        class Gallery(val component: PhotoViewerComponent) : Child()
        class Scan(val component: ScannerComponent) : Child()
        class Print(val component: PrintPriceTagRootComponent) : Child()
        // Holds the same component type as Print; only the separate subclass tells these two stack
        // entries apart.
        class Layouts(val component: PrintPriceTagRootComponent) : Child()
        class Comment(val component: CommentRootComponent) : Child()
        class Reassign(val component: TaskReassignComponent) : Child()
        class PrintAttachment(val component: PrintAttachmentsComponent) : Child()
        class PdfViewer(val component: PdfViewerComponent) : Child()
        class HtmlViewerChild(val component: HtmlViewerComponent) : Child()
        class VideoViewerChild(val component: VideoViewerComponent) : Child()
    }
}
