/*
 * Declares the root that holds a poll task screen and its side screens in one navigation stack.
 * Callers observe stack and draw each entry by its Child type, and they send back presses to
 * onBackClicked. The back handler from BackHandlerOwner is what gesture-driven back uses.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.root.component

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentsComponent
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.root.component.DefaultCommentRootComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.html.HtmlViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.video.VideoViewerComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component.PollTasksComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.TaskReassignComponent

@Deprecated("")
interface PollTasksRootComponent : BackHandlerOwner {

    /**
     * The configuration type is a star projection, so consumers can read only the Child instances
     * and never the configs.
     */
    val stack: Value<ChildStack<*, Child>>

    fun onBackClicked()

    /**
     * Closed set of screens the stack can hold, each wrapping the component that drives it. Adding
     * a subclass breaks the when in Content until a matching branch is added.
     */
    sealed class Child {
        class PollTask(val component: PollTasksComponent) : Child()
        class Reassign(val component: TaskReassignComponent) : Child()
        class HtmlViewerChild(val component: HtmlViewerComponent) : Child()
        class PdfViewer(val component: PdfViewerComponent) : Child()
        class PrintAttachment(val component: PrintAttachmentsComponent) : Child()
        class Comment(val component: DefaultCommentRootComponent) : Child()
        class PhotoViewer(val component: PhotoViewerComponent) : Child()
        class VideoViewerChild(val component: VideoViewerComponent) : Child()
    }
}
