/*
 * Hosts the equipment-task screen and the screens it opens in a Decompose child stack, which
 * starts from the task screen for the given task id. The task screen's routes push configurations,
 * and child() turns each configuration into a child component. Children report back through
 * callbacks that pop the stack; scanner, photo and reassign results reach the task screen through
 * lambdas carried in the pushed configuration. Those lambdas are transient fields, so only the
 * remaining fields survive when the stack is saved and restored. Every Back route goes through
 * onBackClicked, which leaves the whole flow via onBack once only the task screen remains.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.DefaultPrintPriceTagRootComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.DefaultPrintSettingsRootComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.DefaultLayoutSelectionComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutsSelectionParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.mapper.UiLayoutMapper
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.DefaultTakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.model.TakePhotoParams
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
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.DefaultTaskReassignComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.TaskReassignComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root.mapper.LayoutTypeMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task.UnaMigrationDefaultEquipmentTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task.UnaMigrationEquipmentTaskComponent

/**
 * Root of the equipment-task flow: owns the navigation stack and builds every child component,
 * with onBack as the only way out to the parent.
 */
@Deprecated("")
class UnaMigrationDefaultEquipmentTaskRootComponent(
    componentContext: ComponentContext,
    taskId: String,
    private val onBack: () -> Unit,
) : UnaMigrationEquipmentTaskRootComponent, ComponentContext by componentContext {

    /**
     * Single navigation source for the stack. All push, pop and navigate calls in this class go
     * through it, so children never touch the stack directly.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * The stack is saved and restored with Config.serializer(), so only serializable Config fields
     * come back after restoration. handleBackButton lets system back pop the top child while more
     * than one child is on the stack.
     */
    override val stack: Value<ChildStack<*, UnaMigrationEquipmentTaskRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.EquipmentTask(taskId),
        handleBackButton = true,
        childFactory = ::child,
    )

    override fun onBackClicked() {
        // pop reports false when only the initial EquipmentTask entry is left, and in that case
        // the parent's onBack closes the whole flow. Example: with the stack [EquipmentTask,
        // Gallery], one call shows the task screen again, and a second call invokes onBack.
        navigation.pop { isSuccess: Boolean ->
            if (!isSuccess) onBack()
        }
    }

    /**
     * Maps each configuration to its Child wrapper by delegating to one factory per type. The when
     * is exhaustive over the sealed Config, so adding a Config subtype requires a branch here.
     */
    internal fun child(
        config: Config,
        componentContext: ComponentContext,
    ): UnaMigrationEquipmentTaskRootComponent.Child = when (config) {
        is Config.EquipmentTask -> UnaMigrationEquipmentTaskRootComponent.Child.EquipmentTask(equipmentTaskComponent(config, componentContext))
        is Config.Gallery -> UnaMigrationEquipmentTaskRootComponent.Child.Gallery(galleryComponent(config, componentContext))
        is Config.Reassign -> UnaMigrationEquipmentTaskRootComponent.Child.ReassignChild(
            reassignComponent(componentContext, config.taskId, config.employeeId, config.departmentId) { resultId ->
                config.onResult.invoke(resultId)
            },
        )

        is Config.Scanner -> {
            UnaMigrationEquipmentTaskRootComponent.Child.ScannerChild(scannerComponent(config, componentContext))
        }

        is Config.TakePhoto -> {
            UnaMigrationEquipmentTaskRootComponent.Child.TakePhotoChild(photoComponent(config, componentContext))
        }

        is Config.HtmlViewer -> {
            UnaMigrationEquipmentTaskRootComponent.Child.HtmlViewerChild(htmlViewerComponent(config, componentContext))
        }

        is Config.VideoViewer -> {
            UnaMigrationEquipmentTaskRootComponent.Child.VideoViewerChild(videoViewerComponent(config, componentContext))
        }

        is Config.LayoutSelection -> {
            UnaMigrationEquipmentTaskRootComponent.Child.LayoutSelectionChild(
                layoutSelectionComponent(
                    config,
                    componentContext
                )
            )
        }

        is Config.PrintSettings -> {
            UnaMigrationEquipmentTaskRootComponent.Child.PrintSettingsChild(printSettingsComponent(componentContext))
        }

        is Config.PrintPriceTag -> {
            UnaMigrationEquipmentTaskRootComponent.Child.PrintPriceTagChild(
                printPriceTagRootComponent(
                    componentContext,
                    config
                )
            )
        }
    }

    /**
     * Wraps the route's price-tag params in the print component's own PrintPriceTag configuration.
     * Both callbacks passed after it lead to onBackClicked, so either exit pops this screen.
     */
    private fun printPriceTagRootComponent(
        componentContext: ComponentContext,
        config: Config.PrintPriceTag
    ): DefaultPrintPriceTagRootComponent = run {
        val updatedConfig =
            DefaultPrintPriceTagRootComponent.Config.PrintPriceTag(params = config.params)
        DefaultPrintPriceTagRootComponent(
            componentContext,
            updatedConfig,
            { onBackClicked() },
            ::onBackClicked,
        )
    }

    /**
     * The print-settings screen takes no parameters from the configuration; its only callback pops
     * it.
     */
    private fun printSettingsComponent(componentContext: ComponentContext): DefaultPrintSettingsRootComponent =
        DefaultPrintSettingsRootComponent(componentContext, ::onBackClicked)

    /**
     * On Back this screen pops itself. Asking for print settings uses pushNew, which pushes only
     * when the top entry is not already an equal configuration; PrintSettings is a data object, so
     * repeated requests do not stack duplicates. When a layout is chosen, the top entry is dropped
     * with navigate, and an object built from this root and the chosen layout is passed as the
     * completion callback, so it runs after the layout screen has been removed.
     */
    private fun layoutSelectionComponent(
        config: Config.LayoutSelection,
        componentContext: ComponentContext,
    ): DefaultLayoutSelectionComponent = DefaultLayoutSelectionComponent(
        componentContext = componentContext,
        onRoute = { route ->
            when (route) {
                LayoutSelectionComponent.Route.Back -> onBackClicked()
                LayoutSelectionComponent.Route.PrintSettings -> {
                    navigation.pushNew(Config.PrintSettings)
                }
            }
        },
        params = config.params,
        onResult = { layout ->
            navigation.navigate({ it.dropLast(1) }, UnaMigrationDefaultEquipmentTaskRootComponentLayoutSelectionPop2(this, layout))
        },
    )

    /**
     * Plain Back just pops. BackWithResult delivers the photos to the configuration's onResult
     * only after a successful pop, so the caller sees the result once the photo screen is gone.
     */
    private fun photoComponent(
        config: Config.TakePhoto,
        componentContext: ComponentContext,
    ): DefaultTakePhotoRootComponent =
        DefaultTakePhotoRootComponent(componentContext, config.params) { route ->
            when (route) {
                TakePhotoRootComponent.Route.Back -> onBackClicked()
                is TakePhotoRootComponent.Route.BackWithResult -> {
                    navigation.pop { isSuccess ->
                        if (isSuccess) {
                            config.onResult.invoke(route.photos)
                        }
                    }
                }
            }
        }

    /**
     * Scanner settings depend on whether a passport is being scanned. The barcodes are passed on
     * from inside the pop completion, which runs whether or not the pop succeeded.
     */
    private fun scannerComponent(
        config: Config.Scanner,
        componentContext: ComponentContext,
    ): ScannerComponent = DefaultScannerComponent(
        componentContext = componentContext,
        onBack = { onBackClicked() },
        settings = equipmentTaskScannerSettings(config.isScanPassport),
        onResult = { barcodes ->
            navigation.pop { config.onResult.invoke(barcodes) }
        },
    )

    /**
     * The reassign result is delivered after onBackClicked, so the reassign screen is already
     * popped when the caller receives the new id. The caller's callback is captured from the
     * configuration in child().
     */
    private fun reassignComponent(
        componentContext: ComponentContext,
        taskId: String,
        employeeId: Int,
        departmentId: Int?,
        onResult: (Int) -> Unit,
    ): TaskReassignComponent = DefaultTaskReassignComponent(
        componentContext = componentContext,
        taskId = taskId,
        employeeId = employeeId,
        departmentId = departmentId,
    ) { route ->
        when (route) {
            TaskReassignComponent.Route.Back -> onBackClicked()
            is TaskReassignComponent.Route.Result -> {
                onBackClicked()
                onResult(route.result)
            }
        }
    }

    /**
     * Builds a PDF viewer for a given uri and title whose only route, Back, pops it.
     */
    private fun pdfViewerComponent(
        componentContext: ComponentContext,
        uri: String,
        title: String,
    ): DefaultPdfViewerComponent = DefaultPdfViewerComponent(
        componentContext = componentContext,
        uri = uri,
        title = title,
    ) { route ->
        when (route) {
            PdfViewerComponent.Route.Back -> onBackClicked()
        }
    }

    private fun htmlViewerComponent(
        config: Config.HtmlViewer,
        componentContext: ComponentContext,
    ): HtmlViewerComponent {
        // The title comes from htmlViewer(), awaited with runBlocking because the child factory
        // must return the component synchronously. The caller's thread stays blocked until it
        // completes.
        val title = runBlocking {
            htmlViewer()
        }
        // The instruction text from the configuration is shown as the viewer's content.
        return DefaultHtmlViewerComponent(
            componentContext = componentContext,
            title = title,
            content = config.instruction,
        ) { route ->
            when (route) {
                HtmlViewerComponent.Route.Back -> {
                    onBackClicked()
                }
            }
        }
    }

    private fun videoViewerComponent(
        config: Config.VideoViewer,
        componentContext: ComponentContext,
    ): VideoViewerComponent {
        // Same blocking title lookup as the HTML viewer, using videoViewerInstruction(). The
        // configuration's instruction is passed as the video uri.
        val title = runBlocking {
            videoViewerInstruction()
        }
        return DefaultVideoViewerComponent(
            componentContext = componentContext,
            title = title,
            uri = config.instruction,
        ) { route ->
            when (route) {
                VideoViewerComponent.Route.Back -> {
                    onBackClicked()
                }
            }
        }
    }

    /**
     * Creates the initial screen and turns each of its routes into a push, except Back. Result
     * callbacks that arrive in a route are copied into the pushed configuration, so the opened
     * child can call them when it finishes.
     */
    private fun equipmentTaskComponent(
        config: Config.EquipmentTask,
        componentContext: ComponentContext,
    ): UnaMigrationEquipmentTaskComponent = UnaMigrationDefaultEquipmentTaskComponent(componentContext, config.taskId) { route ->
        when (route) {
            UnaMigrationEquipmentTaskComponent.Route.Back -> onBackClicked()
            is UnaMigrationEquipmentTaskComponent.Route.Gallery -> {
                navigation.push(
                    Config.Gallery(
                        photos = route.photos,
                        photoIndex = route.position,
                    ),
                )
            }

            is UnaMigrationEquipmentTaskComponent.Route.Reassign -> {
                navigation.push(
                    Config.Reassign(
                        taskId = route.taskId,
                        employeeId = route.employeeId,
                        departmentId = route.departmentId,
                        onResult = route.result,
                    ),
                )
            }

            is UnaMigrationEquipmentTaskComponent.Route.Instruction -> {
                // Content that FileUtils.isUrl accepts opens in the video viewer. Any other string
                // is treated as inline instruction markup and opened in the HTML viewer.
                when {
                    FileUtils.isUrl(route.content) -> {
                        navigation.push(Config.VideoViewer(instruction = route.content))
                    }

                    else -> {
                        navigation.push(Config.HtmlViewer(instruction = route.content))
                    }
                }
            }

            is UnaMigrationEquipmentTaskComponent.Route.Scan -> {
                navigation.push(
                    Config.Scanner(
                        isScanPassport = route.isScanPassport,
                        onResult = route.onResult,
                    ),
                )
            }

            is UnaMigrationEquipmentTaskComponent.Route.TakePhoto -> {
                // Uses default TakePhotoParams and passes the full list of taken photos to the
                // route's callback.
                navigation.push(
                    Config.TakePhoto(params = TakePhotoParams())
                    { result ->
                        route.onResult(result)
                    },
                )
            }

            is UnaMigrationEquipmentTaskComponent.Route.TakePhotoNotInStock -> {
                // Forwards only the first photo taken. If the list is empty, the route's callback
                // is never called.
                navigation.push(
                    Config.TakePhoto(params = TakePhotoParams())
                    { result ->
                        result.firstOrNull()?.let { route.onResult(it) }
                    },
                )
            }

            is UnaMigrationEquipmentTaskComponent.Route.PriceTagLayoutSettings -> {
                // A null layout in the route gives a selection screen with nothing preselected;
                // otherwise the layout is converted with UiLayoutMapper. The pushed configuration
                // keeps its empty default onResult.
                val params = LayoutsSelectionParams(
                    selectedLayout = route.layout?.let {
                        UiLayoutMapper(it)
                    },
                )
                navigation.push(
                    Config.LayoutSelection(
                        params
                    )
                )

            }

            is UnaMigrationEquipmentTaskComponent.Route.PriceTagSettings -> {
                navigation.push(
                    Config.PrintSettings
                )

            }

            is UnaMigrationEquipmentTaskComponent.Route.PrintPriceTags -> {
                // Maps each item in order to a price tag, so an empty itemsForPrint gives empty
                // params. An item's layout stays null when layoutTypeName is null or
                // LayoutTypeMapper yields null. Otherwise it is wrapped as UiLayout with null as
                // the first argument.
                val params = PrintPriceTagParams(
                    priceTags = route.itemsForPrint.map {
                        PrintPriceTagParams.PriceTag(
                            plu = it.plu,
                            name = it.name,
                            photoUrl = it.photoUrl,
                            layout = it.layoutTypeName?.let { layoutTypeName ->
                                LayoutTypeMapper(
                                    layoutTypeName
                                )
                            }?.let { UiLayout(null, it) },
                        )
                    }
                )
                navigation.push(
                    Config.PrintPriceTag(
                        params
                    )
                )

            }
        }
    }

    /**
     * The fully qualified name calls the package-level function of the same name rather than this
     * private method. It runs inside runBlocking so the settings are ready before the scanner
     * component is built.
     */
    private fun equipmentTaskScannerSettings(isScanPassport: Boolean): ScannerSettings =
        runBlocking {
            ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root.equipmentTaskScannerSettings(isScanPassport)
        }

    /**
     * Opens the photo list at photoIndex as given, without range checks here. Its only route,
     * Back, pops it.
     */
    private fun galleryComponent(
        config: Config.Gallery,
        componentContext: ComponentContext,
    ): PhotoViewerComponent = DefaultPhotoViewerComponent(
        componentContext = componentContext,
        photos = config.photos,
        index = config.photoIndex,
    ) { route ->
        when (route) {
            PhotoViewerComponent.Route.Back -> onBackClicked()
        }
    }

    @Serializable
    sealed interface Config {
        /**
         * Unlike the other entries, this is a plain class, so two Scanner entries are equal only
         * when they are the same instance.
         */
        @Serializable
        class Scanner(
            val isScanPassport: Boolean,
            @Transient val onResult: (List<UiBarcode>) -> Unit = {},
        ) : Config

        @Serializable
        data class EquipmentTask(val taskId: String) : Config

        /**
         * departmentId may be null and is passed unchanged to the reassign component.
         */
        @Serializable
        data class Reassign(
            val taskId: String,
            val employeeId: Int,
            val departmentId: Int?,
            @Transient val onResult: (Int) -> Unit = {},
        ) : Config

        @Serializable
        data class Gallery(
            val photos: List<String>,
            val photoIndex: Int,
        ) : Config

        /**
         * onResult receives the list of photo strings reported by BackWithResult.
         */
        @Serializable
        data class TakePhoto(
            val params: TakePhotoParams,
            @Transient val onResult: (List<String>) -> Unit = {},
        ) : Config

        @Serializable
        data class HtmlViewer(val instruction: String) : Config

        @Serializable
        data class VideoViewer(val instruction: String) : Config

        /**
         * Carries the preselected layout; the onResult field is not read in this class, since a
         * chosen layout is handled in layoutSelectionComponent.
         */
        @Serializable
        data class LayoutSelection(
            val params: LayoutsSelectionParams,
            @Transient val onResult: (Layout) -> Unit = {},
        ) : Config

        /**
         * A data object, so every PrintSettings entry is equal to every other one, which is what
         * lets pushNew skip duplicate pushes.
         */
        @Serializable
        data object PrintSettings : Config

        @Serializable
        data class PrintPriceTag(
            val params: PrintPriceTagParams,
        ) : Config
    }
}
