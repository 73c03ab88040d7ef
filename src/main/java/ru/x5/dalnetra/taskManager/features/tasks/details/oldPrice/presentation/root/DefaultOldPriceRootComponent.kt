/*
 * Runs the navigation stack for one old-price task. It opens on the task screen for the given id
 * and pushes scanner, price-tag printing, layout selection, gallery, reassignment and instruction
 * viewer screens when the task screen emits routes. Each Config variant is serializable so the
 * stack can be saved and restored. child turns a config into a component and wires that
 * component's back and result callbacks to pop the stack. handleRoute is where task routes become
 * pushes, and onBackClicked pops before it falls back to the parent's onBack.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.DefaultPrintPriceTagRootComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutsSelectionParams
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.html.DefaultHtmlViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.html.HtmlViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.video.DefaultVideoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.video.VideoViewerComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.platform.core.utils.io.FileUtils
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task.DefaultOldPriceTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task.OldPriceTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.DefaultTaskReassignComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.TaskReassignComponent

/**
 * taskId only seeds the first configuration. onBack is called when there is nothing left to pop.
 * openEmployee receives the employee id converted with toLong.
 */
@Deprecated("")
class DefaultOldPriceRootComponent(
    componentContext: ComponentContext,
    taskId: String,
    private val onBack: () -> Unit,
    private val openEmployee: (Long) -> Unit,
) : OldPriceTaskRootComponent,
    ComponentContext by componentContext {

    /**
     * Every push and pop in this class goes through this navigation, and it is the only source
     * feeding stack.
     */
    private val navigation = StackNavigation<Config>()
    /**
     * The serializer lets the configurations be saved and rebuilt, and ::child recreates each
     * component from its config. handleBackButton lets the system back gesture pop pushed
     * children.
     */
    override val stack: Value<ChildStack<*, OldPriceTaskRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = Config.Task(taskId),
            handleBackButton = true,
            childFactory = ::child,
        )

    /**
     * Pops first and calls the parent only if the pop fails. With a stack of [Task, Scan] it pops
     * back to [Task]. With [Task] alone the pop fails and onBack leaves the flow.
     */
    override fun onBackClicked() {
        navigation.pop { isSuccess ->
            if (!isSuccess) onBack()
        }
    }

    /**
     * Anything stored in a config must survive serialization, because restored stacks are rebuilt
     * from these values alone.
     */
    @Serializable
    private sealed interface Config {

        @Serializable
        data class Task(val taskId: String) : Config

        @Serializable
        data object Scan : Config

        @Serializable
        data class Print(val params: PrintPriceTagParams) : Config

        @Serializable
        data class Layouts(val params: LayoutsSelectionParams) : Config

        @Serializable
        data class Gallery(val photos: List<String>, val photoIndex: Int) : Config

        @Serializable
        data class Reassign(
            val taskId: String,
            val employeeId: Int,
            val departmentId: Int?,
            @Transient
            val onResult: ((Int) -> Unit) = {},
        ) : Config

        /**
         * For HtmlViewer, instruction is the content itself.
         */
        @Serializable
        data class HtmlViewer(val instruction: String) : Config

        /**
         * For VideoViewer, instruction is used as the URI.
         */
        @Serializable
        data class VideoViewer(val instruction: String) : Config
    }

    /**
     * Called by childStack for each configuration as it is created or restored. The when covers
     * every Config variant.
     */
    private fun child(
        config: Config,
        componentContext: ComponentContext
    ): OldPriceTaskRootComponent.Child =
        when (config) {

            is Config.Task -> {
                // The task screen gets ::handleRoute as its route callback, so each of its
                // navigation requests comes back into this class.
                val component = DefaultOldPriceTaskComponent(
                    componentContext = componentContext,
                    taskId = config.taskId,
                    ::handleRoute,
                )
                OldPriceTaskRootComponent.Child.Task(component = component)
            }

            is Config.Scan -> {
                // Settings are obtained while the child is being created, before the scanner
                // component exists.
                val settings = oldPriceScannerSettings()
                // The result lambda pops the scanner first. In the pop callback,
                // stack.value.active is the screen now on top. If it is the Task child, the
                // barcodes are posted to it as an array. If the top is anything else, the safe
                // cast yields null and the barcodes are dropped.
                val component = DefaultScannerComponent(
                    componentContext = componentContext,
                    onBack = ::onBackClicked,
                    settings = settings,
                ) { barcodes ->
                    // Close the scanner and hand the scanned barcodes to the task screen.
                    navigation.pop { isSuccess ->
                        if (isSuccess) {
                            (stack.value.active.instance as? OldPriceTaskRootComponent.Child.Task)
                                ?.component
                                ?.postIntent(OldPriceTaskComponent.Intent.AdditionalProductList(barcodes.toTypedArray()))
                        }
                    }
                }
                OldPriceTaskRootComponent.Child.Scan(
                    component = component,
                )
            }

            is Config.Print -> {
                // onPrintResult pops directly rather than calling onBackClicked, so a print result
                // never reaches the parent's onBack. Pressing back still can.
                val component = DefaultPrintPriceTagRootComponent(
                    componentContext = componentContext,
                    initialConfig = DefaultPrintPriceTagRootComponent.Config.PrintPriceTag(
                        config.params
                    ),
                    onPrintResult = {
                        navigation.pop()
                    },
                    onBack = ::onBackClicked
                )
                OldPriceTaskRootComponent.Child.Print(
                    component = component,
                )
            }

            is Config.Layouts -> {
                // Same print root component as Print, but it starts at the layouts configuration
                // instead of the print screen.
                val component = DefaultPrintPriceTagRootComponent(
                    componentContext = componentContext,
                    initialConfig = DefaultPrintPriceTagRootComponent.Config.PriceTagLayouts(
                        params = config.params
                    ),
                    onPrintResult = {
                        navigation.pop()
                    },
                    onBack = ::onBackClicked
                )
                OldPriceTaskRootComponent.Child.Layouts(
                    component = component,
                )
            }

            is Config.Gallery -> {
                // photoIndex picks which photo of the list opens first. Back from the viewer pops
                // like any other back.
                val component = DefaultPhotoViewerComponent(
                    componentContext = componentContext,
                    photos = config.photos,
                    index = config.photoIndex,
                    onRoute = { route ->
                        when (route) {
                            is PhotoViewerComponent.Route.Back -> onBackClicked()
                        }
                    }
                )
                OldPriceTaskRootComponent.Child.Gallery(
                    component = component,
                )
            }

            is Config.Reassign -> {
                // Both routes close the screen with onBackClicked. On Result the pop is requested
                // before onResult runs, so the callback fires after the reassignment screen has
                // been asked to close.
                val component = DefaultTaskReassignComponent(
                    componentContext = componentContext,
                    taskId = config.taskId,
                    employeeId = config.employeeId,
                    departmentId = config.departmentId,
                    onRoute = { route ->
                        when (route) {
                            is TaskReassignComponent.Route.Back -> onBackClicked()
                            is TaskReassignComponent.Route.Result -> {
                                onBackClicked()
                                config.onResult.invoke(route.result)
                            }
                        }
                    }
                )
                OldPriceTaskRootComponent.Child.Reassign(
                    component = component
                )
            }

            is Config.HtmlViewer -> {
                // Building the viewer is delegated to htmlViewerComponent, which also fetches the
                // title.
                val component = htmlViewerComponent(config, componentContext)
                OldPriceTaskRootComponent.Child.HtmlViewer(component)
            }

            is Config.VideoViewer -> {
                // Building the viewer is delegated to videoViewerComponent, which also fetches the
                // title.
                val component = videoViewerComponent(config, componentContext)
                OldPriceTaskRootComponent.Child.VideoViewer(component)
            }
        }

    /**
     * Finish and Back are handled the same way, as a back press. OpenEmployee leaves this stack
     * and goes to the parent callback. Every other route pushes a new config built from the
     * route's fields.
     */
    private fun handleRoute(route: OldPriceTaskComponent.Route) {
        when (route) {
            OldPriceTaskComponent.Route.Finish -> onBackClicked()
            OldPriceTaskComponent.Route.Back -> onBackClicked()
            is OldPriceTaskComponent.Route.OpenEmployee -> openEmployee(route.employeeId.toLong())
            is OldPriceTaskComponent.Route.Scan -> navigation.push(Config.Scan)
            is OldPriceTaskComponent.Route.Print -> navigation.push(
                Config.Print(
                    PrintPriceTagParams(
                        priceTags = route.productPriceTags
                    )
                )
            )

            is OldPriceTaskComponent.Route.LayoutSettings -> navigation.push(
                Config.Layouts(
                    LayoutsSelectionParams(
                        selectedLayout = route.selectedLayout
                    )
                )
            )

            is OldPriceTaskComponent.Route.Gallery -> navigation.push(
                Config.Gallery(
                    photos = route.photos,
                    photoIndex = route.position,
                )
            )

            is OldPriceTaskComponent.Route.Reassign -> navigation.push(
                Config.Reassign(
                    taskId = route.taskId,
                    employeeId = route.employeeId,
                    departmentId = route.departmentId,
                    onResult = route.onResult,
                )
            )
            is OldPriceTaskComponent.Route.Instruction -> {
                // FileUtils.isUrl decides the viewer type. Text it accepts as a URL opens the
                // video viewer, and any other text is shown as HTML content.
                val url = FileUtils.isUrl(route.text)
                if (url) {
                    navigation.push(Config.VideoViewer(route.text))
                } else {
                    navigation.push(Config.HtmlViewer(route.text))
                }
            }
        }
    }

    /**
     * Returns the ScannerSettings produced by runBlocking with OldPriceScannerSettingsProvider as
     * the block. The result is returned directly, so the scanner has its settings at construction.
     */
    private fun oldPriceScannerSettings(): ScannerSettings {
        return runBlocking(block = OldPriceScannerSettingsProvider())
    }

    private fun htmlViewerComponent(
        config: Config.HtmlViewer,
        componentContext: ComponentContext,
    ): HtmlViewerComponent {
        // The viewer title comes from the HtmlViewerInstruction block, not from the config, so it
        // is fetched again each time the child is created.
        val taskName = runBlocking(block = HtmlViewerInstruction())
        return DefaultHtmlViewerComponent(
            componentContext = componentContext,
            content = config.instruction,
            title = taskName,
            onRoute = { route ->
                when (route) {
                    // Back from the HTML viewer goes through onBackClicked, which pops it, or
                    // calls the parent if the pop fails.
                    HtmlViewerComponent.Route.Back -> onBackClicked()
                }
            }
        )
    }

    private fun videoViewerComponent(
        config: Config.VideoViewer,
        componentContext: ComponentContext,
    ): VideoViewerComponent {
        // As with the HTML viewer, the title is fetched through runBlocking each time this child
        // is created or restored.
        val taskName = runBlocking(block = VideoViewerInstruction())
        return DefaultVideoViewerComponent(
            componentContext = componentContext,
            uri = config.instruction,
            title = taskName,
            onRoute = { route ->
                when (route) {
                    // Back from the video viewer pops the stack through onBackClicked, the same
                    // path the system back button uses.
                    VideoViewerComponent.Route.Back -> onBackClicked()
                }
            }
        )
    }
}
