/*
 * Hosts the navigation for a CO task's details as a Decompose child stack that starts on the task
 * screen. handleRoute turns each route from the task screen into a Config and pushes it.
 * createChild then builds the matching child component. Most children leave through onBackClicked,
 * which pops the stack or, when only the task screen is left, calls onFinish. Scanner and
 * attachment-print results are handed back by popping first and then posting an intent to the
 * child that is now active. Configs are serializable so the stack can be saved and restored, but
 * the reassign callback is transient and is not kept.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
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
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.DefaultPrintPriceTagRootComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutsSelectionParams
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentData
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
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task.COTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.co.presentation.task.DefaultCOTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.DefaultTaskReassignComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.TaskReassignComponent

/**
 * taskId only seeds the first Task config. onFinish is called once back navigation has nothing
 * left to pop or the task screen asks to finish. openEmployee leaves this stack untouched and
 * passes an employee id outward as a Long.
 */
class DefaultCOTaskRootComponent(
    componentContext: ComponentContext,
    private val taskId: String,
    private val onFinish: () -> Unit,
    private val openEmployee: (Long) -> Unit,
) : COTaskRootComponent, ComponentContext by componentContext {

    /**
     * This is the single navigation source for the stack. Every push and pop in this component
     * goes through it, so the order of calls here is the order of screens.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * The serializer lets Decompose save and restore the configuration list. handleBackButton lets
     * the system back gesture pop non-root entries without reaching onBackClicked. childFactory is
     * called once for each configuration that gets a live child.
     */
    private val _stack = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.Task(taskId),
        handleBackButton = true,
        childFactory = ::createChild,
    )

    /**
     * _stack is exposed only as a read-only Value, so callers can observe the stack but cannot
     * navigate it directly.
     */
    override val stack: Value<ChildStack<*, COTaskRootComponent.Child>> = _stack

    /**
     * The when over the sealed Config has no else branch, so adding a Config subtype without a
     * branch here fails to compile. Each child gets the ComponentContext Decompose created for
     * that entry, which ties its lifecycle and saved state to the stack entry.
     */
    private fun createChild(
        config: Config,
        componentContext: ComponentContext,
    ): COTaskRootComponent.Child {
        return when (config) {
            is Config.Task -> {
                // The task screen's routes come back into handleRoute. This is how every other
                // screen in this stack gets opened.
                COTaskRootComponent.Child.Task(
                    component = DefaultCOTaskComponent(
                        componentContext = componentContext,
                        onRoute = ::handleRoute,
                        taskIdCO = config.taskId,
                    ),
                )
            }

            is Config.Gallery -> {
                COTaskRootComponent.Child.Gallery(
                    component = DefaultPhotoViewerComponent(
                        componentContext = componentContext,
                        photos = config.photos,
                        index = config.index,
                        onRoute = { route ->
                            when (route) {
                                // The gallery pops the navigation directly instead of going
                                // through onBackClicked. It is never the root entry, so no finish
                                // check is needed.
                                PhotoViewerComponent.Route.Back -> {
                                    navigation.pop()
                                }
                            }
                        },
                    )
                )
            }

            is Config.Scan -> {
                // Scanner back goes through onBackClicked. Results are delivered only after the
                // pop completes, so _stack.value.active is already the entry below the scanner.
                COTaskRootComponent.Child.Scan(
                    component = DefaultScannerComponent(
                        componentContext = componentContext,
                        onBack = ::onBackClicked,
                        onResult = { barcodes ->
                            // Hands the first scanned barcode to the task screen once the scanner is closed
                            navigation.pop {
                                // With an empty barcode list nothing is posted, but the scanner is
                                // still closed. The safe cast also drops the result if the entry
                                // below the scanner is not the task screen.
                                barcodes.firstOrNull()?.let { barcode ->
                                    (_stack.value.active.instance as? COTaskRootComponent.Child.Task)
                                        ?.component
                                        ?.postIntent(COTaskComponent.Intent.ScanResult(barcode))
                                }
                            }
                        }
                    )
                )
            }

            is Config.Print -> {
                // The print root starts on the price-tag print screen. Any print result only pops
                // this entry, and nothing is reported back to the task screen.
                COTaskRootComponent.Child.Print(
                    component = DefaultPrintPriceTagRootComponent(
                        componentContext = componentContext,
                        initialConfig = DefaultPrintPriceTagRootComponent.Config.PrintPriceTag(
                            params = config.params,
                        ),
                        onPrintResult = { navigation.pop() },
                        onBack = ::onBackClicked,
                    )
                )
            }

            is Config.PdfViewer -> {
                // The PDF viewer is built by pdfViewerComponent from the uri and the title stored
                // in the config.
                COTaskRootComponent.Child.PdfViewer(
                    pdfViewerComponent(componentContext, config.uri, config.title)
                )
            }

            is Config.Layouts -> {
                // This reuses the print root component but starts it on the layout selection
                // screen, seeded with the layout chosen on the task screen.
                COTaskRootComponent.Child.Layouts(
                    component = DefaultPrintPriceTagRootComponent(
                        componentContext = componentContext,
                        initialConfig = DefaultPrintPriceTagRootComponent.Config.PriceTagLayouts(
                            params = config.selectedLayout
                        ),
                        onPrintResult = { navigation.pop() },
                        onBack = ::onBackClicked,
                    )
                )
            }

            is Config.Comment -> {
                // The comment screen is seeded with an optional existing comment and a required
                // parent; a null uiCommentData is passed through as is.
                COTaskRootComponent.Child.Comment(
                    commentRootComponent(componentContext, config.uiCommentData, config.uiCommentParentData),
                )
            }

            is Config.Reassign -> {
                // The trailing lambda is the reassign route handler. A result is forwarded to the
                // callback stored in the config and does not pop the stack.
                COTaskRootComponent.Child.Reassign(
                    component = DefaultTaskReassignComponent(
                        componentContext = componentContext,
                        taskId = config.taskId,
                        employeeId = config.employeeId,
                        departmentId = config.departmentId,
                    ) { route ->
                        when (route) {
                            // After a restore, onResult is the empty default, because the
                            // Transient field is not saved.
                            TaskReassignComponent.Route.Back -> onBackClicked()
                            is TaskReassignComponent.Route.Result -> config.onResult(route.result)
                        }
                    }
                )
            }

            is Config.PrintAttachment -> {
                // The attachment id is passed both on its own and inside params, as the config
                // stores them.
                COTaskRootComponent.Child.PrintAttachment(
                    component = printAttachmentComponent(componentContext, config.attachmentId, config.params)
                )
            }

            is Config.HtmlViewer -> COTaskRootComponent.Child.HtmlViewerChild(
                htmlViewerComponent(config, componentContext),
            )

            is Config.VideoViewer -> COTaskRootComponent.Child.VideoViewerChild(
                videoViewerComponent(config, componentContext),
            )

        }
    }

    /**
     * A pop that fails means the stack held only the task screen. In that case the whole flow ends
     * through onFinish instead of leaving an empty stack. For example, with the stack [Task,
     * Scan], back pops Scan; with [Task] alone, it calls onFinish.
     */
    override fun onBackClicked() {
        navigation.pop { isSuccess ->
            if (!isSuccess) {
                onFinish()
            }
        }
    }

    /**
     * Each task route maps to exactly one action: pop or finish, an external callback, or a push
     * of one Config on top of the current stack.
     */
    private fun handleRoute(route: COTaskComponent.Route) {
        when (route) {
            COTaskComponent.Route.Back -> onBackClicked()
            // Finish bypasses the stack and ends the flow even if other entries exist.
            COTaskComponent.Route.Finish -> onFinish()
            is COTaskComponent.Route.Scan -> {
                // Scan is a data object, so every push uses the same config instance.
                navigation.push(Config.Scan)
            }

            is COTaskComponent.Route.OpenInstruction -> {
                // A URL instruction is opened in the video viewer and any other text in the HTML
                // viewer; the same text is stored as the config's instruction.
                if (route.text.isUrl()) {
                    navigation.push(Config.VideoViewer(instruction = route.text))
                } else {
                    navigation.push(Config.HtmlViewer(instruction = route.text))
                }
            }

            is COTaskComponent.Route.Gallery -> {
                // The gallery opens at currentPosition within photoPaths. The list and the index
                // are stored in the config so that a restored gallery reopens at the same photo.
                navigation.push(
                    Config.Gallery(
                        photos = route.photoPaths,
                        index = route.currentPosition
                    )
                )
            }

            is COTaskComponent.Route.OpenFile -> {
                // The viewer title is derived from the path by FileUtils at push time and kept in
                // the config.
                navigation.push(
                    Config.PdfViewer(
                        uri = route.path,
                        title = FileUtils.getFileName(route.path),
                    )
                )
            }

            is COTaskComponent.Route.OpenEmployee -> {
                // The employee screen is opened by the caller, so this route pushes nothing onto
                // this stack.
                openEmployee(route.employeeId.toLong())
            }

            is COTaskComponent.Route.Print -> {
                // The product price tags from the route are wrapped in PrintPriceTagParams so they
                // can be stored in the serializable config.
                navigation.push(
                    Config.Print(
                        params = PrintPriceTagParams(priceTags = route.productPriceTags),
                    )
                )
            }

            is COTaskComponent.Route.ShowLayoutSettings -> {
                // The currently selected layout is wrapped in LayoutsSelectionParams, which
                // becomes the initial state of the layout selection screen.
                navigation.push(
                    Config.Layouts(
                        selectedLayout = LayoutsSelectionParams(selectedLayout = route.selectedLayout),
                    )
                )
            }

            is COTaskComponent.Route.PrintAttachment -> {
                // Every attachment field from the route is copied into
                // UiPrintAttachmentScreenParameters, so the print screen can be rebuilt from the
                // config alone after a restore.
                navigation.push(
                    Config.PrintAttachment(
                        attachmentId = route.attachmentId,
                        params = UiPrintAttachmentScreenParameters(
                            attachmentId = route.attachmentId,
                            fileName = route.fileName,
                            path = route.path,
                            url = route.url,
                            mimeType = route.mimeType,
                            type = route.type,
                        )
                    )

                )
            }

            is COTaskComponent.Route.OpenComment -> {
                // The comment data and parent data are passed in that order, matching the Comment
                // config's constructor parameters.
                navigation.push(
                    Config.Comment(
                        route.uiCommentData,
                        route.uiCommentParentData
                    )
                )
            }

            is COTaskComponent.Route.Reassign -> navigation.push(
                Config.Reassign(
                    taskId = route.taskId,
                    employeeId = route.employeeId,
                    departmentId = route.departmentId,
                ) { }
            )
        }
    }

    /**
     * Each subtype describes one screen in the stack. Its fields must be serializable, apart from
     * Transient ones, because the whole list is saved by the childStack serializer.
     */
    @Serializable
    sealed interface Config {
        @Serializable
        data class Task(val taskId: String) : Config

        @Serializable
        data class VideoViewer(val instruction: String) : Config

        @Serializable
        data class HtmlViewer(val instruction: String) : Config

        @Serializable
        data class Gallery(val photos: List<String>, val index: Int) : Config

        @Serializable
        data object Scan : Config

        @Serializable
        data class Print(val params: PrintPriceTagParams) : Config

        @Serializable
        data class Layouts(val selectedLayout: LayoutsSelectionParams) : Config

        @Serializable
        class PdfViewer(val uri: String, val title: String) : Config

        /**
         * attachmentId and params are both stored here, and createChild passes both to the print
         * attachment component.
         */
        @Serializable
        data class PrintAttachment(val attachmentId: Int, val params: UiPrintAttachmentScreenParameters) : Config

        @Serializable
        data class Comment(
            val uiCommentData: UiCommentData?,
            val uiCommentParentData: UiCommentParentData,
        ) : Config

        /**
         * onResult is Transient, so it defaults to an empty lambda on deserialization and after
         * any restore.
         */
        @Serializable
        data class Reassign(
            val taskId: String,
            val employeeId: Int,
            val departmentId: Int?,
            @Transient
            val onResult: (Int) -> Unit = {},
        ) : Config
    }

    /**
     * The PDF viewer's only route is Back, which goes through onBackClicked so the pop-or-finish
     * rule applies.
     */
    private fun pdfViewerComponent(
        componentContext: ComponentContext,
        uri: String,
        title: String,
    ): DefaultPdfViewerComponent {
        return DefaultPdfViewerComponent(
            componentContext = componentContext,
            uri = uri,
            title = title,
        ) { route ->
            when (route) {
                PdfViewerComponent.Route.Back -> onBackClicked()
            }
        }
    }

    /**
     * The instruction text becomes the HTML content, while the title comes from the blocking call
     * below and not from the config.
     */
    private fun htmlViewerComponent(
        config: Config.HtmlViewer,
        componentContext: ComponentContext,
    ): HtmlViewerComponent {
        // The title is loaded synchronously, so the calling thread waits until it is read before
        // the component exists.
        val title = runBlocking(block = htmlViewerInstruction)
        return DefaultHtmlViewerComponent(
            componentContext = componentContext,
            content = config.instruction,
            title = title,
            onRoute = { route ->
                when (route) {
                    HtmlViewerComponent.Route.Back -> onBackClicked()
                }
            },
        )
    }

    /**
     * The instruction string is passed as the video uri, matching the URL check that chose this
     * screen in handleRoute.
     */
    private fun videoViewerComponent(
        config: Config.VideoViewer,
        componentContext: ComponentContext,
    ): VideoViewerComponent {
        // The title is loaded synchronously, so the calling thread waits until it is read before
        // the component exists.
        val title = runBlocking(block = videoViewerInstruction)
        return DefaultVideoViewerComponent(
            componentContext = componentContext,
            uri = config.instruction,
            title = title,
            onRoute = { route ->
                when (route) {
                    VideoViewerComponent.Route.Back -> onBackClicked()
                }
            },
        )
    }

    private fun printAttachmentComponent(
        componentContext: ComponentContext,
        attachmentId: Int,
        params: UiPrintAttachmentScreenParameters,
    ): DefaultPrintAttachmentsComponent {
        // Plain Back goes through onBackClicked. BackWithResult pops first and then reports the
        // printed file name and printer name to the task screen, if that is now the active entry.
        return DefaultPrintAttachmentsComponent(
            componentContext = componentContext,
            attachmentId = attachmentId,
            params = params
        ) { route ->
            when (route) {
                is PrintAttachmentsComponent.Route.Back -> onBackClicked()
                is PrintAttachmentsComponent.Route.BackWithResult -> navigation.pop {
                    // Hands the print result to the task screen once the print screen is closed
                    (_stack.value.active.instance as? COTaskRootComponent.Child.Task)
                        ?.component
                        ?.postIntent(COTaskComponent.Intent.AttachmentPrinted(route.result.filename, route.result.printerName))
                }
            }
        }
    }

    /**
     * This only wires an existing comment and its parent into the comment root component.
     */
    private fun commentRootComponent(
        componentContext: ComponentContext,
        initialComment: UiCommentData?,
        initialParent: UiCommentParentData

    ): DefaultCommentRootComponent {
        // Both exits are handled identically by onBackClicked, so a closing result is not
        // forwarded to the task screen.
        return DefaultCommentRootComponent(
            componentContext = componentContext,
            initialComment = initialComment,
            initialParent = initialParent,
            onBack = { onBackClicked() },
            onCloseWithResult = { onBackClicked() }
        )
    }
}
