/*
 * Runs the navigation stack of a poll task flow, built on Decompose, with the poll task screen at
 * the bottom and, pushed above it on demand, a photo gallery, a print dialog, PDF, HTML and video
 * viewers, a reassign screen and a comment screen. The poll task emits routes, and its handler
 * turns each one into a pushed Config. createChild then turns each Config into its child
 * component. Every child shares the one navigation object, and most of their Back routes go
 * through onBackClicked. That method pops the stack, or hands control to the host's onBack when
 * nothing can be popped. Results travel back down the stack: a print result is posted to the poll
 * task after the pop, and a reassign result goes to the callback stored in its config.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.root.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.root.component.PollTasksRootComponent.Child
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.DefaultPrintAttachmentsComponent
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentsComponent
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.model.UiPrintAttachmentScreenParameters
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentDataTask
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.root.component.DefaultCommentRootComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.html.DefaultHtmlViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.html.HtmlViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.DefaultPdfViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.video.DefaultVideoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.video.VideoViewerComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.platform.core.utils.io.FileUtils
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component.DefaultPollTasksComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.presentation.pollTask.component.PollTasksComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.DefaultTaskReassignComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.TaskReassignComponent

/**
 * taskId seeds the initial PollTask config. openEmployee receives an employee id converted to Long
 * and is called instead of pushing a screen, so employee screens live outside this stack.
 */
@Deprecated("")
class DefaultPollTasksRootComponent(
    componentContext: ComponentContext,
    taskId: String,
    private val onBack: () -> Unit,
    private val openEmployee: (Long) -> Unit
) : PollTasksRootComponent, ComponentContext by componentContext {

    /**
     * All route handlers below push and pop through this one navigation object.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * The serializer lets the stack of configs be saved and restored, so every Config must be
     * serializable. With handleBackButton set, the system back button pops the top child while
     * more than one is on the stack.
     */
    private val _stack = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.PollTask(taskId),
        handleBackButton = true,
        childFactory = ::createChild
    )
    /**
     * Exposes the child stack read-only, as a Value that UI can observe.
     */
    override val stack: Value<ChildStack<*, Child>>
        get() = _stack

    override fun onBackClicked() {
        // When nothing is left to pop, leave the whole poll flow
        navigation.pop { success ->
            if (!success) onBack()
        }
    }

    /**
     * Called by childStack for each config it builds or restores, whether pushed or restored from
     * saved state, with a context scoped to that child.
     */
    private fun createChild(config: Config, componentContext: ComponentContext): Child {
        // The when is exhaustive over the sealed Config, so a new Config subtype will not compile
        // until it gets a branch here.
        return when (config) {
            is Config.PollTask -> Child.PollTask(
                pollTaskComponent(componentContext, config.taskId)
            )

            is Config.PhotoViewer -> Child.PhotoViewer(
                photoViewerComponent(componentContext, config.photos, config.index)
            )

            is Config.Print -> Child.PrintAttachment(
                printAttachmentComponent(componentContext, config.attachmentId, config.params)
            )

            is Config.PdfViewer -> Child.PdfViewer(
                pdfViewerComponent(componentContext, config.uri, config.title)
            )

            is Config.Reassign -> Child.Reassign(
                reassignComponent(
                    componentContext,
                    config.taskId,
                    config.employeeId,
                    config.departmentId,
                    config.onResult
                )
            )

            is Config.Comment -> Child.Comment(
                commentRootComponent(
                    componentContext,
                    config.uiCommentData,
                    config.uiCommentParentDataTask
                )
            )
            is Config.HtmlViewer -> Child.HtmlViewerChild(htmlViewerComponent(config, componentContext))
            is Config.VideoViewer -> Child.VideoViewerChild(videoViewerComponent(config, componentContext))
        }
    }

    /**
     * No route pushes another PollTask and the initial config is a PollTask, so this component is
     * the bottom of the stack. Every screen it opens is pushed above it, except OpenEmployee,
     * which goes to the host.
     */
    private fun pollTaskComponent(componentContext: ComponentContext, taskId: String) =
        DefaultPollTasksComponent(componentContext, { route ->
            when (route) {
                // Since the poll task is at the bottom, this pop fails and the host's onBack runs.
                PollTasksComponent.Route.Back -> onBackClicked()

                is PollTasksComponent.Route.PrintAttachment -> navigation.push(
                    Config.Print(
                        params = route.screenData,
                        attachmentId = route.attachmentId
                    )
                )

                is PollTasksComponent.Route.OpenFile -> navigation.push(
                    Config.PdfViewer(
                        uri = route.path,
                        title = FileUtils.getFileName(route.path)
                    )
                )

                is PollTasksComponent.Route.OpenGallery -> navigation.push(
                    Config.PhotoViewer(
                        photos = route.photos,
                        index = route.photoIndex
                    )
                )

                is PollTasksComponent.Route.Reassign -> navigation.push(
                    Config.Reassign(
                        taskId = route.taskId,
                        employeeId = route.employeeId,
                        departmentId = route.departmentId,
                        onResult = route.result
                    )
                )

                is PollTasksComponent.Route.Comment -> navigation.push(
                    Config.Comment(
                        uiCommentData = route.uiCommentData,
                        uiCommentParentDataTask = route.uiCommentParentDataTask
                    )
                )

                is PollTasksComponent.Route.OpenEmployee -> openEmployee(route.employeeId.toLong())
                is PollTasksComponent.Route.OpenInstruction -> {
                    // Links open in the video viewer, plain instruction text in the HTML viewer
                    if (route.text.isUrl()) {
                        navigation.push(Config.VideoViewer(route.text))
                    } else {
                        navigation.push(Config.HtmlViewer(route.text))
                    }
                }
            }
        }, taskId)

    /**
     * On BackWithResult, the print screen is popped first, and only inside the pop callback is the
     * new active child read. The poll task is then on top and receives the printer name and file
     * name as an intent. The safe cast skips the intent if the active child is not a PollTask.
     */
    private fun printAttachmentComponent(
        componentContext: ComponentContext,
        attachmentId: Int,
        params: UiPrintAttachmentScreenParameters
    ) =
        DefaultPrintAttachmentsComponent(componentContext, attachmentId, params) { route ->
            when (route) {
                // A plain Back pops the print screen without reporting anything to the poll task.
                PrintAttachmentsComponent.Route.Back -> onBackClicked()

                is PrintAttachmentsComponent.Route.BackWithResult -> navigation.pop { success ->
                    if (!success) onBack()
                    // The poll task below is told the printer and file, as PrintAttachmentResultCallback does
                    (stack.value.active.instance as? Child.PollTask)?.component
                        ?.postIntent(PollTasksComponent.Intent.PrintAttachmentResult(route.result.printerName, route.result.filename))
                }
            }
        }

    /**
     * index is the photo the gallery opens on, taken from the OpenGallery route.
     */
    private fun photoViewerComponent(
        componentContext: ComponentContext,
        photos: List<String>,
        index: Int
    ) = DefaultPhotoViewerComponent(componentContext, photos, index) { route ->
        when (route) {
            // Pops directly rather than through onBackClicked, so there is no fallback to onBack.
            // The gallery is never the bottom screen, so the pop has a screen to remove.
            PhotoViewerComponent.Route.Back -> navigation.pop()
        }
    }

    /**
     * The title comes from FileUtils.getFileName of the same path, computed when the route is
     * handled.
     */
    private fun pdfViewerComponent(
        componentContext: ComponentContext,
        uri: String,
        title: String
    ) = DefaultPdfViewerComponent(componentContext, uri, title) { route ->
        when (route) {
            PdfViewerComponent.Route.Back -> onBackClicked()
        }
    }

    private fun htmlViewerComponent(
        config: Config.HtmlViewer,
        componentContext: ComponentContext,
    ): HtmlViewerComponent {
        // The title comes from loadHtmlViewerInstruction, run through the platform runBlocking
        // helper when the child is created, including on restore.
        val text = runBlocking { loadHtmlViewerInstruction() }
        // content is the instruction text the poll task routed here because it was not a URL.
        return DefaultHtmlViewerComponent(
            componentContext = componentContext,
            content = config.instruction,
            title = text
        ) { route ->
            when (route) {
                HtmlViewerComponent.Route.Back -> onBackClicked()
            }
        }
    }

    /**
     * Mirrors the HTML viewer, but receives the instructions that isUrl accepted.
     */
    private fun videoViewerComponent(
        config: Config.VideoViewer,
        componentContext: ComponentContext,
    ): VideoViewerComponent {
        // The title comes from videoViewerInstruction, run through the platform runBlocking helper
        // when the child is created.
        val text = runBlocking { videoViewerInstruction() }
        // The instruction string is passed as the video's uri.
        return DefaultVideoViewerComponent(
            componentContext = componentContext,
            uri = config.instruction,
            title = text
        ) { route ->
            when (route) {
                VideoViewerComponent.Route.Back -> onBackClicked()
            }
        }
    }

    /**
     * onResult comes from the Reassign config, so it is the poll task's callback only while the
     * config was pushed in this session.
     */
    private fun reassignComponent(
        componentContext: ComponentContext,
        taskId: String,
        employeeId: Int,
        departmentId: Int?,
        onResult: (Int) -> Unit
    ) = DefaultTaskReassignComponent(
        componentContext,
        taskId,
        employeeId,
        departmentId
    ) { route ->
        when (route) {
            TaskReassignComponent.Route.Back -> onBackClicked()

            is TaskReassignComponent.Route.Result -> {
                // The pop is requested before onResult runs, so the poll task is back on top when
                // it handles the result.
                onBackClicked()
                // route.result is handed on as an Int; a restored Reassign config makes this a
                // no-op.
                onResult(route.result)
            }
        }
    }

    /**
     * Closing with a result and plain back both just pop; nothing from the comment screen is
     * forwarded to the poll task here.
     */
    private fun commentRootComponent(
        componentContext: ComponentContext,
        initialComment: UiCommentData?,
        initialParent: UiCommentParentData
    ) = DefaultCommentRootComponent(
        componentContext = componentContext,
        onCloseWithResult = { onBackClicked() },
        onBack = { onBackClicked() },
        initialComment = initialComment,
        initialParent = initialParent
    )

    /**
     * Each subtype holds only what its child needs to be rebuilt after state restoration.
     */
    @Serializable
    sealed interface Config {
        // Used only as the initial configuration.
        @Serializable
        data class PollTask(val taskId: String) : Config

        @Serializable
        data class PhotoViewer(val photos: List<String>, val index: Int) : Config

        // attachmentId and params come straight from the PrintAttachment route.
        @Serializable
        data class Print(val params: UiPrintAttachmentScreenParameters, val attachmentId: Int) :
            Config

        // employeeId and departmentId come from the Reassign route; departmentId may be null.
        @Serializable
        data class Reassign(
            val taskId: String,
            val employeeId: Int,
            val departmentId: Int?,
            // Callbacks cannot be saved; a restored config gets a no-op
            @Transient val onResult: (Int) -> Unit = {}
        ) : Config

        // Unlike the other configs this is a plain class, so two instances with the same uri and
        // title are not equal.
        @Serializable
        class PdfViewer(val uri: String, val title: String) : Config

        // uiCommentData may be null; the parent task data is required.
        @Serializable
        data class Comment(
            val uiCommentData: UiCommentData?,
            val uiCommentParentDataTask: UiCommentParentDataTask
        ) : Config

        // Holds raw instruction text that isUrl rejected.
        @Serializable
        data class HtmlViewer(val instruction: String) : Config

        // Holds an instruction string that isUrl accepted.
        @Serializable
        data class VideoViewer(val instruction: String) : Config
    }
}
