/*
 * Hosts a manual task screen and the screens it opens, using a Decompose child stack for
 * full-screen children and a child slot for one bottom sheet. The manual task component reports
 * routes through a callback. Each route pushes a Config onto the stack, activates the bottom
 * sheet, or calls a callback supplied by the parent. Most children hand back results by popping
 * the stack; the pop callback then posts an intent to the manual task component that is active
 * again. Stack configurations are serialized for restoration, but bottom sheet state and the
 * function-typed callbacks inside configs are not kept.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.DefaultPrintAttachmentsComponent
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentsComponent
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.model.UiPrintAttachmentScreenParameters
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.DefaultPrintPriceTagRootComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.DefaultPrintSettingsRootComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.DefaultLayoutSelectionComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutsSelectionParams
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentData
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentParentDataTask
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.root.component.DefaultCommentRootComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.html.DefaultHtmlViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.html.HtmlViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.video.DefaultVideoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.video.VideoViewerComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.platform.core.utils.io.FileUtils
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.DefaultReassignComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.analitycs.ManualTaskScreen
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.DefaultManualTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.ManualTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.DefaultTaskReassignComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.TaskReassignComponent

/**
 * Root component for one task. systemCode is passed to the manual task component, and taskId seeds
 * the stack's first configuration. The three lambdas take control out of this component: onBack
 * runs when the stack cannot pop any further, openEmployee receives an employee id converted to
 * Long, and openOos takes no arguments.
 */
class DefaultManualTaskRootComponent(
    private val systemCode: TaskSystemCode,
    taskId: String,
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
    private val openEmployee: (Long) -> Unit,
    private val openOos: () -> Unit
) : ManualTaskRootComponent, ComponentContext by componentContext {

    /**
     * Drives the single bottom sheet slot. activate shows a sheet for a BottomSheetConfig and
     * dismiss clears it; at most one sheet exists at a time.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    // Bottom sheet state is not saved, so no serializer is given
    override val bottomSheetSlot: Value<ChildSlot<*, ManualTaskRootComponent.BottomSheet>> =
        childSlot(
            source = bottomSheetNavigation,
            serializer = null,
            key = "BottomSheetSlot",
            handleBackButton = true,
            childFactory = ::createBottomSheetChild
        )

    /**
     * Drives the full-screen stack. The route handlers below call push, pushNew and pop on it.
     */
    private val navigation = StackNavigation<Config>()
    private val _stack = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.ManualTask(id = taskId),
        handleBackButton = true,
        childFactory = ::createChild
    )
    /**
     * Exposed under the ManualTaskRootComponent contract with a wildcard configuration type, so
     * callers see only the Child instances.
     */
    override val stack: Value<ChildStack<*, ManualTaskRootComponent.Child>> = _stack

    /**
     * Pops the top child. If the stack holds only its initial ManualTask entry, pop reports
     * failure and the parent's onBack runs instead. For example, with stack [ManualTask,
     * PhotoViewer] one call returns to ManualTask, and a second call exits through onBack.
     */
    override fun onBackClicked() = navigation.pop { isSuccess ->
        if (!isSuccess) onBack()
    }

    /**
     * Maps each Config to its Child wrapper and builds the matching component with the context
     * Decompose supplies. Because Config is sealed, the when is exhaustive, so a new Config
     * subtype will not compile until it gets a branch here.
     */
    internal fun createChild(
        config: Config,
        componentContext: ComponentContext
    ): ManualTaskRootComponent.Child =
        when (config) {
            is Config.ManualTask ->
                ManualTaskRootComponent.Child.ManualTask(
                    manualTaskComponent(
                        config,
                        componentContext
                    )
                )

            is Config.PhotoViewer -> ManualTaskRootComponent.Child.PhotoViewer(
                photoViewerComponent(
                    componentContext = componentContext,
                    photos = config.photos,
                    index = config.index
                )
            )

            is Config.Print -> ManualTaskRootComponent.Child.PrintAttachment(
                printAttachmentComponent(
                    componentContext = componentContext,
                    attachmentId = config.attachmentId,
                    config.params
                )
            )

            is Config.Reassign -> ManualTaskRootComponent.Child.Reassign(
                reassignComponent(
                    componentContext = componentContext,
                    taskId = config.taskId,
                    employeeId = config.employeeId,
                    departmentId = config.departmentId,
                    onResult = config.onResult
                )
            )

            is Config.Comment -> ManualTaskRootComponent.Child.Comment(
                commentRootComponent(
                    componentContext = componentContext,
                    initialComment = config.uiCommentData,
                    initialParent = config.uiCommentParentDataTask
                )
            )

            is Config.PrintPriceTag ->
                ManualTaskRootComponent.Child.PrintPriceTag(
                    printPriceTagComponent(
                        config = config,
                        componentContext = componentContext
                    )
                )

            is Config.LayoutSelection ->
                ManualTaskRootComponent.Child.LayoutSelection(
                    layoutSelectionComponent(
                        config = config,
                        componentContext = componentContext
                    )
                )

            is Config.PrintSettings ->
                ManualTaskRootComponent.Child.PrintSettings(
                    printSettingsComponent(
                        componentContext = componentContext
                    )
                )

            is Config.Scanner ->
                ManualTaskRootComponent.Child.Scanner(
                    scannerComponent(
                        componentContext = componentContext
                    )
                )

            is Config.HtmlViewer ->
                ManualTaskRootComponent.Child.HtmlViewer(
                    htmlViewerComponent(
                        config = config,
                        componentContext = componentContext
                    )
                )

            is Config.VideoViewer ->
                ManualTaskRootComponent.Child.VideoViewer(
                    videoViewerComponent(
                        config = config,
                        componentContext = componentContext
                    )
                )
        }

    /**
     * Builds the main task component and translates each of its routes into navigation. Layouts
     * and Scan use pushNew, which adds nothing when the top configuration is already equal to the
     * new one. Other screens use push and can stack repeats.
     */
    private fun manualTaskComponent(config: Config.ManualTask, componentContext: ComponentContext) =
        DefaultManualTaskComponent(config.id, componentContext, systemCode) { route ->
            when (route) {
                is ManualTaskComponent.Route.Back -> onBackClicked()
                is ManualTaskComponent.Route.OpenOos -> openOos.invoke()
                is ManualTaskComponent.Route.Layouts ->
                    navigation.pushNew(
                        Config.LayoutSelection(
                            params = route.layout
                        )
                    )

                is ManualTaskComponent.Route.OpenComment -> navigation.push(
                    Config.Comment(
                        uiCommentParentDataTask = route.uiCommentParentData,
                        uiCommentData = route.uiCommentData
                    )
                )

                is ManualTaskComponent.Route.OpenEmployee -> openEmployee(route.id.toLong())
                is ManualTaskComponent.Route.OpenGallery -> navigation.push(
                    Config.PhotoViewer(
                        photos = route.photos,
                        index = route.selectedIndex
                    )
                )

                is ManualTaskComponent.Route.OpenPrintPriceTag ->
                    navigation.push(Config.PrintPriceTag(params = route.params))

                is ManualTaskComponent.Route.PrintAttachment -> navigation.push(
                    Config.Print(
                        params =
                        UiPrintAttachmentScreenParameters(
                            attachmentId = route.attachmentId,
                            fileName = route.fileName,
                            path = route.path,
                            url = route.url,
                            mimeType = route.mimeType,
                            type = route.type
                        ),
                        attachmentId = route.attachmentId
                    )
                )

                is ManualTaskComponent.Route.Reassign -> navigation.push(
                    Config.Reassign(
                        taskId = route.taskId,
                        employeeId = route.employeeId,
                        departmentId = route.departmentId,
                        onResult = {
                            navigation.pop {
                                // Runs after the Reassign screen is popped, so the active child is
                                // normally the manual task again. If it is not, the safe call
                                // skips the intent.
                                activeManualTaskComponent()?.postIntent(ManualTaskComponent.Intent.Reassigned)
                            }
                        }
                    )
                )

                is ManualTaskComponent.Route.DigitalCoreReassign -> bottomSheetNavigation.activate(
                    BottomSheetConfig.ReassignBottomSheet(
                        sapId = route.sapId,
                        taskId = route.taskId,
                        assignedEmployeeId = route.employeeId.toLong(),
                        onResult = {
                            activeManualTaskComponent()?.postIntent(
                                ManualTaskComponent.Intent.Init(
                                    route.taskId,
                                    TaskSystemCode.DIGITAL_CORE
                                )
                            )
                        }
                    )
                )

                // Scanner is a data object, so every Scanner config is equal, and pushNew adds no
                // second scanner while one is on top.
                ManualTaskComponent.Route.Scan -> navigation.pushNew(Config.Scanner)
                is ManualTaskComponent.Route.Instructions -> {
                    // The instruction text picks the viewer: text that FileUtils.isUrl accepts
                    // opens in the video viewer as its uri, and any other text opens in the HTML
                    // viewer as its content.
                    if (FileUtils.isUrl(route.text)) {
                        navigation.push(Config.VideoViewer(instruction = route.text))
                    } else {
                        navigation.push(Config.HtmlViewer(instruction = route.text))
                    }
                }
            }
        }

    /**
     * Back only pops the print screen. BackWithResult also tells the manual task which file was
     * printed and on which printer.
     */
    private fun printAttachmentComponent(
        componentContext: ComponentContext,
        attachmentId: Int,
        params: UiPrintAttachmentScreenParameters
    ) = DefaultPrintAttachmentsComponent(
        componentContext = componentContext,
        attachmentId = attachmentId,
        params = params
    ) { route ->
        when (route) {
            is PrintAttachmentsComponent.Route.Back -> onBackClicked()
            is PrintAttachmentsComponent.Route.BackWithResult ->
                navigation.pop {
                    // Posted only after the pop finishes, so the intent reaches the component now
                    // on top, or nothing if that is not a manual task.
                    activeManualTaskComponent()?.postIntent(
                        ManualTaskComponent.Intent.AttachmentPrinted(route.result.filename, route.result.printerName)
                    )
                }
        }
    }

    /**
     * Opens on the photo at index within photos, both taken from the PhotoViewer config.
     */
    private fun photoViewerComponent(
        componentContext: ComponentContext,
        photos: List<String>,
        index: Int
    ) = DefaultPhotoViewerComponent(componentContext, photos, index) { route ->
        when (route) {
            // Uses navigation.pop directly rather than onBackClicked. This viewer is never the
            // stack's initial entry, so the fallback to onBack is not needed here.
            PhotoViewerComponent.Route.Back -> navigation.pop()
        }
    }

    private fun reassignComponent(
        componentContext: ComponentContext,
        taskId: String,
        employeeId: Int,
        departmentId: Int?,
        onResult: (Int) -> Unit
    ): TaskReassignComponent = DefaultTaskReassignComponent(componentContext, taskId, employeeId, departmentId) { route ->
        when (route) {
            is TaskReassignComponent.Route.Back -> onBackClicked()
            is TaskReassignComponent.Route.Result -> onResult(route.result)
        }
    }

    /**
     * Builds the bottom sheet child for the slot. The sheet's own dismissal clears the slot
     * through onDismissed. Its route callback is empty, so the sheet's routes are ignored.
     */
    internal fun createBottomSheetChild(
        config: BottomSheetConfig,
        componentContext: ComponentContext
    ): ManualTaskRootComponent.BottomSheet {
        // ReassignBottomSheet is the one BottomSheetConfig subtype declared here, and the else
        // branch throws for any other config.
        val child = when (config) {
            is BottomSheetConfig.ReassignBottomSheet -> ManualTaskRootComponent.BottomSheet.Reassign(
                DefaultReassignComponent(
                    componentContext = componentContext,
                    taskId = config.taskId,
                    screenName = ManualTaskScreen,
                    assignedEmployeeIdParam = config.assignedEmployeeId,
                    onRoute = {},
                    onDismissed = { bottomSheetNavigation.dismiss() },
                    onResult = config.onResult
                )
            )

            else -> error("Unsupported bottom sheet config: $config")
        }
        // The slot shows whatever child this returns.
        return child
    }

    /**
     * Opens the comment editor for a parent task, with an optional existing comment. Plain back
     * only pops; closing with a result also notifies the task.
     */
    private fun commentRootComponent(
        componentContext: ComponentContext,
        initialComment: UiCommentData?,
        initialParent: UiCommentParentData
    ) = DefaultCommentRootComponent(
        componentContext = componentContext,
        initialComment = initialComment,
        initialParent = initialParent,
        onBack = ::onBackClicked,
        onCloseWithResult = {
            navigation.pop {
                // Tells the manual task a comment was sent, once the comment screen has left the
                // stack.
                activeManualTaskComponent()?.postIntent(ManualTaskComponent.Intent.CommentSent)
            }
        }
    )

    /**
     * Both a print result and back only pop the screen; the manual task receives no intent from
     * this child.
     */
    private fun printPriceTagComponent(
        config: Config.PrintPriceTag,
        componentContext: ComponentContext
    ) = DefaultPrintPriceTagRootComponent(
        componentContext = componentContext,
        params = config.params,
        onPrintResult = { onBackClicked() },
        onBack = ::onBackClicked
    )

    /**
     * Layout selection can push print settings on top of itself. A chosen layout is returned to
     * the task after this screen is popped.
     */
    private fun layoutSelectionComponent(
        config: Config.LayoutSelection,
        componentContext: ComponentContext,
    ): DefaultLayoutSelectionComponent {
        // The params come from the Layouts route, which stored them in the LayoutSelection config.
        return DefaultLayoutSelectionComponent(
            componentContext = componentContext,
            onRoute = { route: LayoutSelectionComponent.Route ->
                when (route) {
                    // With print settings open above this screen, onBackClicked pops the top
                    // entry, whichever screen that is.
                    LayoutSelectionComponent.Route.Back -> onBackClicked()
                    // pushNew leaves the stack as it is when PrintSettings is already on top.
                    LayoutSelectionComponent.Route.PrintSettings -> navigation.pushNew(Config.PrintSettings)
                }
            },
            params = config.params,
            onResult = { layout ->
                navigation.pop {
                    activeManualTaskComponent()?.postIntent(ManualTaskComponent.Intent.SelectedLayout(layout))
                }
            }
        )
    }

    /**
     * Back is the only exit this component is given.
     */
    private fun printSettingsComponent(
        componentContext: ComponentContext
    ) = DefaultPrintSettingsRootComponent(componentContext, ::onBackClicked)

    /**
     * Builds the scanner with settings read before construction. Scanned codes are returned to the
     * task after the scanner is popped.
     */
    private fun scannerComponent(
        componentContext: ComponentContext
    ): DefaultScannerComponent {
        // runBlocking waits for loadScannerSettings to finish before the component is built, so
        // the calling thread is held until then.
        val settings = runBlocking { loadScannerSettings() }
        val onBack = ::onBackClicked
        // The local onBack is a bound reference to onBackClicked, passed as the scanner's back
        // action.
        return DefaultScannerComponent(componentContext, onBack, settings) { codeList ->
            navigation.pop {
                // Only the first scanned code is posted as ScanResult. An empty list still pops
                // the scanner but posts nothing.
                codeList.firstOrNull()?.let { activeManualTaskComponent()?.postIntent(ManualTaskComponent.Intent.ScanResult(it)) }
            }
        }
    }

    /**
     * The config's instruction text becomes the viewer's content, and the value loaded here
     * becomes its title.
     */
    private fun htmlViewerComponent(
        config: Config.HtmlViewer,
        componentContext: ComponentContext
    ): HtmlViewerComponent {
        // Loaded synchronously through runBlocking before the viewer is built.
        val content = runBlocking { loadHtmlViewerInstruction() }
        val instruction = config.instruction
        return DefaultHtmlViewerComponent(
            componentContext = componentContext,
            content = instruction,
            title = content,
            onRoute = { when (it) { HtmlViewerComponent.Route.Back -> onBackClicked() } }
        )
    }

    /**
     * The config's instruction text becomes the video uri, and the value loaded here becomes the
     * title.
     */
    private fun videoViewerComponent(
        config: Config.VideoViewer,
        componentContext: ComponentContext
    ): VideoViewerComponent {
        // Same synchronous load pattern as the HTML viewer: construction waits on runBlocking.
        val content = runBlocking { loadVideoViewerInstruction() }
        val instruction = config.instruction
        return DefaultVideoViewerComponent(
            componentContext = componentContext,
            uri = instruction,
            title = content,
            onRoute = { route ->
                when (route) {
                    VideoViewerComponent.Route.Back -> onBackClicked()
                }
            }
        )
    }

    /**
     * Returns the manual task component only while it is the top of the stack, otherwise null.
     * Every caller posts intents through a safe call, so a result that arrives while another
     * screen is on top is dropped.
     */
    internal fun activeManualTaskComponent(): ManualTaskComponent? {
        // Reads the stack's current value, so when called inside a pop callback it sees the stack
        // after the pop.
        val active = stack.value.active.instance
        val manualTaskChild = active as? ManualTaskRootComponent.Child.ManualTask
        return manualTaskChild?.component
    }

    @Serializable
    sealed interface Config {
        /**
         * Holds the task id the manual task component is created with.
         */
        @Serializable
        data class ManualTask(val id: String) : Config

        /**
         * Photo references plus the index of the photo to show first.
         */
        @Serializable
        data class PhotoViewer(
            val photos: List<String>,
            val index: Int
        ) : Config

        /**
         * Carries the attachment id twice: inside params and on its own, both filled from the same
         * route value.
         */
        @Serializable
        data class Print(
            val params: UiPrintAttachmentScreenParameters,
            val attachmentId: Int
        ) : Config

        @Serializable
        data class Reassign(
            val taskId: String,
            val employeeId: Int,
            val departmentId: Int?,
            @Transient
            val onResult: (Int) -> Unit = {}
        ) : Config

        /**
         * The existing comment may be null. The parent must be a task-level parent.
         */
        @Serializable
        data class Comment(
            val uiCommentData: UiCommentData?,
            val uiCommentParentDataTask: UiCommentParentDataTask
        ) : Config

        /**
         * Price tag print parameters passed straight through from the route.
         */
        @Serializable
        data class PrintPriceTag(val params: PrintPriceTagParams) : Config

        /**
         * Layout parameters taken from the Layouts route.
         */
        @Serializable
        data class LayoutSelection(
            val params: LayoutsSelectionParams
        ) : Config

        /**
         * Carries no data; every PrintSettings config is equal, which is what lets pushNew skip a
         * repeat.
         */
        @Serializable
        data object PrintSettings : Config

        /**
         * Carries no data, for the same reason as PrintSettings.
         */
        @Serializable
        data object Scanner : Config

        /**
         * Non-URL instruction text for the HTML viewer.
         */
        @Serializable
        data class HtmlViewer(val instruction: String) : Config

        /**
         * Instruction text accepted by FileUtils.isUrl, used as the video uri.
         */
        @Serializable
        data class VideoViewer(val instruction: String) : Config
    }

    @Serializable
    sealed interface BottomSheetConfig {
        @Serializable
        data class ReassignBottomSheet(
            val sapId: String,
            val taskId: String,
            val assignedEmployeeId: Long?,
            @Transient
            val onResult: (Long) -> Unit = {},
        ) : BottomSheetConfig
    }
}
