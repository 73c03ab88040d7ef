/*
 * Hosts the screens of one ICT task: a navigation stack that starts on the task screen, plus a
 * single bottom-sheet slot. The task component reports routes through handleRoute, which pushes a
 * config onto the stack or activates the sheet. createChild and createBottomSheetChild turn each
 * config into a child and wire its back or result callbacks to pop the stack or dismiss the sheet.
 * Popping past the root task screen calls onFinish, so the host closes this flow.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.root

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
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.DefaultPrintAttachmentsComponent
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentsComponent
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.model.UiPrintAttachmentScreenParameters
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.DefaultTakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.model.TakePhotoParams
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.DefaultPdfViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.reassign.DefaultReassignComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.DefaultIctTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.IctTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.model.IctTaskScreen
import ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.webview.DescriptionLinkComponent

class DefaultIctTaskRootComponent(
    componentContext: ComponentContext,
    private val taskId: String,
    private val onFinish: () -> Unit,
) : IctTaskRootComponent, ComponentContext by componentContext {

    /**
     * Drives the full-screen stack; every child screen returns by popping it.
     */
    private val navigation = StackNavigation<Config>()
    /**
     * Drives the bottom sheet, which holds at most one child at a time, independently of the
     * stack.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    private val _stack = childStack(
        source = navigation,
        serializer = null,
        initialConfiguration = Config.Task(taskId = taskId),
        handleBackButton = true,
        childFactory = ::createChild,
    )

    override val stack: Value<ChildStack<*, IctTaskRootComponent.Child>>
        get() = _stack

    /**
     * The key names this slot inside the component context, apart from the stack. The slot starts
     * empty until a reassign route activates it.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, IctTaskRootComponent.BottomSheet>> =
        childSlot(
            source = bottomSheetNavigation,
            serializer = null,
            handleBackButton = true,
            key = "BottomSheetSlot",
            childFactory = ::createBottomSheetChild,
        )

    /**
     * When only the task screen is left, pop does not succeed and the callback gets false. That
     * case is treated as leaving the flow, so onFinish is called instead of changing the stack.
     */
    override fun onBackClicked() {
        navigation.pop { isSuccess ->
            if (!isSuccess) {
                onFinish()
            }
        }
    }

    /**
     * Builds the child for each stack config. Every non-root child is given a way to pop itself,
     * and only the task child receives handleRoute.
     */
    private fun createChild(
        config: Config,
        componentContext: ComponentContext,
    ): IctTaskRootComponent.Child = when (config) {
        is Config.Task -> IctTaskRootComponent.Child.Task(
            component = DefaultIctTaskComponent(
                componentContext = componentContext,
                taskId = config.taskId,
                handleRoute = ::handleRoute
            )
        )

        is Config.Gallery -> IctTaskRootComponent.Child.Gallery(
            DefaultPhotoViewerComponent(
                componentContext = componentContext,
                photos = config.photos,
                index = config.index,
                onRoute = {
                    if (it == PhotoViewerComponent.Route.Back) {
                        // The viewer's other routes are ignored here; only Back removes it from
                        // the stack.
                        navigation.pop()
                    }
                }
            )
        )

        is Config.PdfViewer -> {
            IctTaskRootComponent.Child.PdfViewer(
                component = DefaultPdfViewerComponent(
                    componentContext = componentContext,
                    uri = config.uri,
                    title = config.title,
                    onRoute = { route ->
                        when (route) {
                            PdfViewerComponent.Route.Back -> navigation.pop()
                        }
                    }
                )
            )
        }

        is Config.DescriptionLink -> {
            // The pop reference is passed as the component's close callback, so closing the page
            // returns to the previous screen.
            IctTaskRootComponent.Child.DescriptionLink(
                DescriptionLinkComponent(componentContext, config.url, navigation::pop)
            )
        }

        is Config.TakePhoto -> IctTaskRootComponent.Child.TakePhoto(
            component = photoComponent(config, componentContext)
        )

        is Config.PrintAttachments -> {
            // A config without complete screen data still opens the screen, using placeholder
            // parameters that keep the attachment id and have empty strings and an UNKNOWN type.
            // Both routes only pop, so a BackWithResult result is not delivered to any other
            // screen.
            val context = DefaultPrintAttachmentsComponent(
                componentContext = componentContext,
                attachmentId = config.attachmentId,
                params = config.completeScreenData ?: UiPrintAttachmentScreenParameters(
                    attachmentId = config.attachmentId,
                    fileName = "",
                    path = "",
                    url = "",
                    mimeType = "",
                    type = AttachmentType.UNKNOWN
                ),
                onRoute = { route ->
                    when (route) {
                        is PrintAttachmentsComponent.Route.Back -> navigation.pop()
                        is PrintAttachmentsComponent.Route.BackWithResult -> navigation.pop()
                    }
                },
            )

            IctTaskRootComponent.Child.PrintAttachments(context)
        }
    }

    /** Handles routes from the task component. */
    private fun handleRoute(route: IctTaskComponent.Route) = when (route) {
        // Behaves like the system back button: from the root task screen it ends the flow through
        // onFinish.
        IctTaskComponent.Route.Back -> {
            onBackClicked()
        }

        is IctTaskComponent.Route.GalleryScreen -> {
            // The photo index is the position in the list at which the viewer opens.
            navigation.push(Config.Gallery(route.photos, route.photoIndex))
        }

        is IctTaskComponent.Route.PdfViewerScreen -> {
            navigation.push(
                Config.PdfViewer(uri = route.uri, title = route.title)
            )
        }

        is IctTaskComponent.Route.WebViewScreen -> {
            navigation.push(
                Config.DescriptionLink(url = route.url)
            )
        }

        is IctTaskComponent.Route.OnTaskPhotoAttach -> {
            // The result callback is stored in the config so the photo screen can hand photos back
            // to the task. Only the first photo is sent, and it is null when the list is empty.
            navigation.push(
                Config.TakePhoto(
                    params = TakePhotoParams(),
                    onResult = { photos ->
                        navigation.pop {
                            // The callback runs whether or not this pop succeeded. It reads
                            // whichever child is active once the pop completes.
                            val model = stack.value.active.instance
                            val parentComponent = model as? IctTaskRootComponent.Child.Task
                            val intent = IctTaskComponent.Intent.OnTaskPhotoResult(
                                photoUrl = photos.firstOrNull(),
                                subtaskId = route.subtaskId
                            )
                            // The safe cast means the intent is delivered only when the active
                            // child is the task screen. Otherwise it is dropped.
                            parentComponent?.component?.postIntent(intent)
                        }
                    }
                )
            )
        }

        is IctTaskComponent.Route.PrintAttachmentsScreen -> {
            // The route's screen data goes into completeScreenData. The config's screenData keeps
            // its empty default.
            val completeScreenData = route.screenData
            navigation.push(
                Config.PrintAttachments(
                    route.attachmentId,
                    completeScreenData = completeScreenData
                )
            )
        }

        is IctTaskComponent.Route.ReassignBottomSheet -> {
            // The route's onResult is passed through unchanged, so the reassign outcome goes
            // straight back to whoever raised the route.
            bottomSheetNavigation.activate(
                BottomSheetConfig.Reassign(
                    sapId = route.sapId,
                    taskId = route.taskId,
                    assignedEmployeeId = route.assignedEmployeeId,
                    onResult = route.onResult,
                )
            )
        }
    }

    /**
     * Adapts the photo component's routes to this stack.
     */
    private fun photoComponent(
        config: Config.TakePhoto,
        componentContext: ComponentContext
    ): DefaultTakePhotoRootComponent = DefaultTakePhotoRootComponent(
        componentContext = componentContext,
        params = config.params,
        onRoute = { route ->
            when (route) {
                // Back goes through onBackClicked. Because the task screen is always below this
                // one, the pop succeeds and the flow stays open.
                TakePhotoRootComponent.Route.Back -> onBackClicked()
                is TakePhotoRootComponent.Route.BackWithResult -> {
                    // The pop completes before the stored callback receives the photos, so that
                    // callback sees the stack without the photo screen.
                    navigation.pop {
                        config.onResult(route.photos)
                    }
                }
            }
        },
    )

    /**
     * Builds the sheet child. Any config other than Reassign throws IllegalStateException through
     * error.
     */
    private fun createBottomSheetChild(
        config: BottomSheetConfig,
        componentContext: ComponentContext
    ): IctTaskRootComponent.BottomSheet = when (config) {
        is BottomSheetConfig.Reassign -> {
            // Dismissal clears the slot through the same bottomSheetNavigation, and the
            // component's routes are ignored.
            val component = DefaultReassignComponent(
                componentContext = componentContext,
                taskId = config.taskId,
                screenName = IctTaskScreen,
                assignedEmployeeIdParam = config.assignedEmployeeId,
                onRoute = {},
                onDismissed = bottomSheetNavigation::dismiss,
                onResult = config.onResult,
            )

            IctTaskRootComponent.BottomSheet.Reassign(component)
        }

        else -> error("Unsupported bottom sheet config: $config")
    }

    /**
     * Each subtype identifies one stack screen. As data classes they compare by value.
     */
    @Serializable
    sealed interface Config {
        @Serializable
        data class Task(val taskId: String) : Config

        @Serializable
        data class Gallery(val photos: List<String>, val index: Int) : Config

        @Serializable
        data class PdfViewer(val uri: String, val title: String) : Config

        @Serializable
        data class DescriptionLink(val url: String) : Config

        /**
         * The callback defaults to a no-op, so a TakePhoto config created without one reports
         * photos nowhere.
         */
        @Serializable
        data class TakePhoto(
            val params: TakePhotoParams,
            @Transient
            val onResult: (List<String>) -> Unit = {},
        ) : Config

        /**
         * When completeScreenData is null, createChild substitutes placeholder parameters.
         */
        @Serializable
        data class PrintAttachments(
            val attachmentId: Int, val screenData: String = "",
            val completeScreenData: UiPrintAttachmentScreenParameters? = null
        ) : Config
    }
}
