/*
 * Runs the stack navigation for one top-task details flow. It starts at the task screen for the
 * given id and pushes scanner, photo gallery, reassignment, price-tag printing and instruction
 * viewer screens on top of it. Routes emitted by the task component become pushes of Config
 * entries, and childStack builds each screen from its Config through child. Child screens lead
 * back by popping one entry, and onBackClicked hands control to the outer onBack only when the
 * task screen alone remains. Scanner and reassignment results reach the task screen through
 * callbacks carried inside their Config entries.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.root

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
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.html.DefaultHtmlViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.html.HtmlViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.video.DefaultVideoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.video.VideoViewerComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task.DefaultTopTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task.TopTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task.TopTaskComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.DefaultTaskReassignComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.TaskReassignComponent

/**
 * Hosts the child stack. Employee and movements routes go to the outer callbacks instead of
 * pushing a screen here.
 */
@Deprecated("")
@Suppress("FunctionName", "DEPRECATION")
class DefaultTopTaskRootComponent(
    componentContext: ComponentContext,
    taskId: String,
    private val onBack: () -> Unit,
    private val openEmployee: (Long) -> Unit,
    private val openMovements: (String) -> Unit
) : TopTaskRootComponent, ComponentContext by componentContext {
    /**
     * This is the sole command source for the stack; every push and pop in this class goes through
     * it.
     */
    private val navigation = StackNavigation<Config>()
    /**
     * Config.serializer() lets the stack be saved and restored, so every field not marked
     * transient survives. With handleBackButton set, the system back press pops the top entry
     * while more than one entry is present.
     */
    override val stack: Value<ChildStack<*, TopTaskRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.Task(taskId),
        handleBackButton = true,
        childFactory = ::child
    )

    /**
     * Example: with Task and Gallery on the stack, pop succeeds and the gallery closes. With Task
     * alone, pop reports failure and the flow exits. The Back routes of the task, scanner,
     * gallery, reassignment and viewer screens all come here.
     */
    override fun onBackClicked() {
        // Nothing left to pop: leave the whole flow
        navigation.pop { isSuccess ->
            if (!isSuccess) {
                onBack()
            }
        }
    }

    /**
     * Maps each Config to its Child wrapper. The when is exhaustive over the sealed interface, so
     * a new Config needs a branch here. The three print configs share one component type and
     * differ only in its starting configuration.
     */
    private fun child(
        config: Config,
        componentContext: ComponentContext
    ): TopTaskRootComponent.Child =
        when (config) {
            is Config.Task -> TopTaskRootComponent.Child.Task(
                topTaskComponent(config, componentContext)
            )

            is Config.Scan -> TopTaskRootComponent.Child.Scan(
                scannerComponent(config, componentContext)
            )

            is Config.Gallery -> TopTaskRootComponent.Child.Gallery(
                galleryComponent(config, componentContext)
            )

            is Config.Reassign -> TopTaskRootComponent.Child.Reassign(
                reassignComponent(config, componentContext)
            )

            is Config.LayoutSettings -> TopTaskRootComponent.Child.PriceTagLayouts(
                printPriceTagRootComponent(
                    componentContext,
                    DefaultPrintPriceTagRootComponent.Config.PriceTagLayouts(config.params)
                )
            )

            is Config.PrintPriceTag -> TopTaskRootComponent.Child.Print(
                printPriceTagRootComponent(
                    componentContext,
                    DefaultPrintPriceTagRootComponent.Config.PrintPriceTag(config.params)
                )
            )

            is Config.PrinterSettings -> TopTaskRootComponent.Child.PrintSettings(
                printPriceTagRootComponent(
                    componentContext,
                    DefaultPrintPriceTagRootComponent.Config.PrintSettings
                )
            )

            is Config.HtmlViewer -> TopTaskRootComponent.Child.HtmlViewerChild(
                htmlViewerComponent(config, componentContext)
            )

            is Config.VideoViewer -> TopTaskRootComponent.Child.VideoViewerChild(
                videoViewerComponent(config, componentContext)
            )
        }

    /**
     * Translates task routes. Back, employee and movements leave this stack, while every other
     * route pushes a new screen onto it.
     */
    private fun topTaskComponent(config: Config.Task, componentContext: ComponentContext): TopTaskComponent =
        DefaultTopTaskComponent(componentContext, config.taskId) { route ->
            when (route) {
                Route.Back -> onBackClicked()
                is Route.Movements -> openMovements(route.plu)
                is Route.OpenEmployee -> openEmployee(route.employeeId.toLong())
                is Route.Gallery -> {
                    // The photo list and starting position are stored in the Config, so the
                    // gallery reopens at the same photo after a restore.
                    navigation.push(Config.Gallery(route.photos, route.position))
                }

                is Route.Print -> {
                    // Only the price tags from the route are set; any other PrintPriceTagParams
                    // fields keep their defaults.
                    navigation.push(
                        Config.PrintPriceTag(
                            PrintPriceTagParams(
                                priceTags = route.productPriceTags
                            )
                        )
                    )
                }

                Route.PrinterSettings -> navigation.push(Config.PrinterSettings)
                is Route.LayoutSettings -> navigation.push(
                    Config.LayoutSettings(
                        LayoutsSelectionParams(selectedLayout = route.selectedLayout)
                    )
                )

                is Route.Reassign -> {
                    // The result callback travels inside the Config, so the reassignment screen
                    // can report back to the task screen that pushed it.
                    navigation.push(
                        Config.Reassign(route.taskId, route.employeeId, route.departmentId, route.onResult)
                    )
                }

                is Route.Scan -> navigation.push(Config.Scan(route.onResult))
                is Route.OpenInstruction -> {
                    // The same instruction text picks the viewer. Text accepted by isUrl opens the
                    // video viewer, and anything else opens the HTML viewer; both receive the text
                    // unchanged.
                    if (route.text.isUrl()) {
                        navigation.push(Config.VideoViewer(route.text))
                    } else {
                        navigation.push(Config.HtmlViewer(route.text))
                    }
                }
            }
        }

    /**
     * Runs in single-scan mode, and dismissing the scanner goes through onBackClicked. When
     * barcodes arrive, the scanner entry is popped and the callback gets them once the pop
     * completes; the callback ignores whether the pop succeeded.
     */
    private fun scannerComponent(
        config: Config.Scan,
        componentContext: ComponentContext
    ): ScannerComponent = DefaultScannerComponent(
        componentContext,
        { onBackClicked() },
        ScannerSettings(isMultiScan = false),
    ) { barcodes ->
        navigation.pop { config.onResult(barcodes) }
    }


    /**
     * Shows the stored photos starting at photoIndex. Its only route, Back, pops it.
     */
    private fun galleryComponent(
        config: Config.Gallery,
        componentContext: ComponentContext
    ): PhotoViewerComponent =
        DefaultPhotoViewerComponent(
            componentContext,
            config.photos,
            config.photoIndex
        ) { route ->
            when (route) {
                PhotoViewerComponent.Route.Back -> onBackClicked()
            }
        }

    /**
     * Both a finished print and a back press remove just this entry with a plain pop. This returns
     * to the task screen and never calls the outer onBack, even if the pop fails.
     */
    private fun printPriceTagRootComponent(
        componentContext: ComponentContext,
        initialConfig: DefaultPrintPriceTagRootComponent.Config
    ): DefaultPrintPriceTagRootComponent = DefaultPrintPriceTagRootComponent(
        componentContext = componentContext,
        initialConfig = initialConfig,
        onPrintResult = { navigation.pop() },
        onBack = { navigation.pop() },
    )

    private fun reassignComponent(
        config: Config.Reassign,
        componentContext: ComponentContext
    ): TaskReassignComponent = DefaultTaskReassignComponent(
        componentContext,
        config.taskId,
        config.employeeId,
        config.departmentId
    ) { route ->
        when (route) {
            is TaskReassignComponent.Route.Back -> onBackClicked()
            is TaskReassignComponent.Route.Result -> {
                // Popping first closes the reassignment screen, and then the callback delivers the
                // result. After a restore this Config holds the default no-op, so the result is
                // dropped.
                onBackClicked()
                config.onResult(route.result)
            }
        }
    }

    private fun htmlViewerComponent(
        config: Config.HtmlViewer,
        componentContext: ComponentContext
    ): HtmlViewerComponent {
        // The extra viewer content is fully obtained before the component is built, because its
        // value is a constructor argument.
        val html = runBlocking { htmlViewerInstruction() }
        return DefaultHtmlViewerComponent(componentContext, config.instruction, html) { route ->
            when (route) {
                HtmlViewerComponent.Route.Back -> onBackClicked()
            }
        }
    }

    private fun videoViewerComponent(
        config: Config.VideoViewer,
        componentContext: ComponentContext
    ): VideoViewerComponent {
        // As with the HTML viewer, the content is obtained first and passed to the constructor
        // together with the instruction text.
        val html = runBlocking { loadVideoViewerInstruction() }
        return DefaultVideoViewerComponent(componentContext, config.instruction, html) { route ->
            when (route) {
                VideoViewerComponent.Route.Back -> onBackClicked()
            }
        }
    }

    /**
     * Each entry describes one screen on the stack. Task, Gallery, LayoutSettings, PrintPriceTag,
     * HtmlViewer and VideoViewer keep all their fields when the stack is saved. The callback
     * fields of Scan and Reassign are transient and fall back to their defaults.
     */
    @Serializable
    sealed interface Config {
        /**
         * The root entry of the stack. Its taskId is the value passed to the task component.
         */
        @Serializable
        data class Task(val taskId: String) : Config

        // Callbacks are not saved with the stack; restored configs get a no-op
        @Serializable
        data class Scan(@Transient val onResult: (List<UiBarcode>) -> Unit = {}) : Config

        /**
         * photoIndex is passed unchanged to the photo viewer as the starting position.
         */
        @Serializable
        data class Gallery(val photos: List<String>, val photoIndex: Int) : Config

        /**
         * The selected layout from the route is wrapped in these params and opens the print
         * component at its layouts screen.
         */
        @Serializable
        class LayoutSettings(val params: LayoutsSelectionParams) : Config

        /**
         * Opens the print component at its printing screen with the tags to print.
         */
        @Serializable
        data class PrintPriceTag(val params: PrintPriceTagParams) : Config

        /**
         * Has no parameters, so one object serves every push. The print component starts in its
         * settings screen.
         */
        @Serializable
        data object PrinterSettings : Config

        /**
         * The ids are handed unchanged to the reassignment component, and departmentId may be
         * null. A restored onResult does nothing.
         */
        @Serializable
        data class Reassign(
            val taskId: String,
            val employeeId: Int,
            val departmentId: Int?,
            @Transient val onResult: (Int) -> Unit = {}
        ) : Config

        /**
         * The instruction text is shown by the HTML viewer together with the content loaded in
         * htmlViewerComponent.
         */
        @Serializable
        data class HtmlViewer(val instruction: String) : Config

        /**
         * Holds text that isUrl accepted; it is passed to the video viewer as given.
         */
        @Serializable
        data class VideoViewer(val instruction: String) : Config
    }
}
