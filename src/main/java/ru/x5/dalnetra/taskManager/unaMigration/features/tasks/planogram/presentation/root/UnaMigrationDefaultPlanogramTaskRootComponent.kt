/*
 * Runs the navigation of a planogram task flow as a Decompose child stack that starts on the task
 * screen for the given task id. Routes from the task and product info screens push viewer,
 * scanner, photo, reassign, movement, layout selection and printing screens. The child method
 * turns each configuration into one child component, and the children's back routes lead into
 * onBackClicked, which pops the stack or, at the root, calls onBack. Scanner, photo and reassign
 * results return through callbacks held in their configurations and run after the pop, a chosen
 * layout returns as an intent posted to the task component, and employee opening is handed to the
 * parent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root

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
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.DefaultPrintAttachmentsComponent
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentsComponent
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.model.UiPrintAttachmentScreenParameters
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.DefaultPrintPriceTagRootComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.DefaultPrintSettingsRootComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.DefaultLayoutSelectionComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutsSelectionParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayout
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.mapper.UiLayoutMapper
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.mapper.LayoutMapperFromUi
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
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
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.DefaultMovementListComponent
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.MovementListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.productInfo.UnaMigrationDefaultProductInfoComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.productInfo.UnaMigrationProductInfoComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.productInfo.model.PlanogramTaskProductInfoScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.root.mapper.LayoutTypeMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.UnaMigrationDefaultPlanogramTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.UnaMigrationPlanogramTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.DefaultTaskReassignComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.TaskReassignComponent

/**
 * Root of the task flow. onBack is called only when the task screen itself is closed, because
 * nothing is left below it to pop. openEmployee receives employee ids from the task screen and
 * opens them outside this stack.
 */
@Deprecated("")
internal class UnaMigrationDefaultPlanogramTaskRootComponent(
    componentContext: ComponentContext,
    taskId: String,
    private val onBack: () -> Unit,
    private val openEmployee: (Long) -> Unit,
) : UnaMigrationPlanogramTaskRootComponent, ComponentContext by componentContext {

    /**
     * The only way the stack changes: every route handler below pushes or pops through this
     * object, and childStack listens to it.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * The stack opens on the task screen for taskId. Configurations are saved with
     * Config.serializer() and rebuilt through child when state is restored. With handleBackButton
     * set, the system back button pops the top child while more than one entry is on the stack.
     */
    override val stack: Value<ChildStack<*, UnaMigrationPlanogramTaskRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = Config.PlanogramTask(taskId),
            handleBackButton = true,
            childFactory = ::child,
        )

    /**
     * Shared exit for every child, as well as the public back action. pop reports false when only
     * the root configuration is left, so a back on the task screen closes the whole flow through
     * onBack rather than leaving an empty stack.
     */
    override fun onBackClicked() {
        navigation.pop { success ->
            if (!success) {
                onBack()
            }
        }
    }

    /**
     * Called by childStack for each configuration that enters the stack and again when saved state
     * is restored. Each branch wraps the matching factory's component in its Child type, and the
     * when covers every Config subtype, so a new configuration must get a branch here.
     */
    private fun child(config: Config, componentContext: ComponentContext): UnaMigrationPlanogramTaskRootComponent.Child =
        when (config) {
            is Config.PlanogramTask -> {
                // The root screen. Most of the pushes in this flow come from its routes.
                UnaMigrationPlanogramTaskRootComponent.Child.PlanogramTask(
                    planogramTaskComponent(
                        config = config,
                        componentContext = componentContext
                    )
                )
            }

            is Config.ProductInfo -> {
                // Product info screens can push galleries and movement lists on top of themselves.
                UnaMigrationPlanogramTaskRootComponent.Child.ProductInfo(
                    productInfoComponent(
                        config = config,
                        componentContext = componentContext,
                    )
                )
            }

            is Config.MovementListInfo -> {
                // Only the PLU is passed, so the movement list loads its data from that code
                // alone.
                UnaMigrationPlanogramTaskRootComponent.Child.MovementList(
                    movementsListComponent(componentContext, config.plu)
                )
            }

            is Config.Gallery -> {
                // Photo viewer opened from the task screen or from product info.
                UnaMigrationPlanogramTaskRootComponent.Child.Gallery(
                    galleryComponent(
                        config = config,
                        componentContext = componentContext
                    )
                )
            }

            is Config.HtmlViewer -> {
                // Shows HTML instructions. Instruction text that is not a URL lands here.
                UnaMigrationPlanogramTaskRootComponent.Child.HtmlViewerChild(
                    htmlViewerComponent(
                        config,
                        componentContext
                    )
                )
            }

            is Config.VideoViewer -> {
                // Instruction content that FileUtils.isUrl accepts lands here and is played as a
                // video.
                UnaMigrationPlanogramTaskRootComponent.Child.VideoViewerChild(
                    videoViewerComponent(
                        config,
                        componentContext
                    )
                )
            }

            is Config.PdfViewer -> {
                // The title is the file name taken from the path when the task screen pushed this
                // configuration.
                UnaMigrationPlanogramTaskRootComponent.Child.PdfViewerChild(
                    pdfViewerComponent(
                        componentContext = componentContext,
                        uri = config.uri,
                        title = config.title
                    )
                )
            }

            is Config.Reassign -> {
                // The result callback is read from the configuration. After a restore it is the
                // empty default, because it is marked @Transient.
                UnaMigrationPlanogramTaskRootComponent.Child.ReassignChild(
                    reassignComponent(
                        componentContext = componentContext,
                        taskId = config.taskId,
                        employeeId = config.employeeId,
                        departmentId = config.departmentId,
                        onResult = config.onResult,
                    )
                )
            }

            is Config.Scanner -> {
                // Scanned barcodes go back through the callback held in this configuration.
                UnaMigrationPlanogramTaskRootComponent.Child.ScannerChild(
                    scannerComponent(
                        config,
                        componentContext
                    )
                )
            }

            is Config.TakePhoto -> {
                // Taken photos go back through the callback held in this configuration.
                UnaMigrationPlanogramTaskRootComponent.Child.TakePhotoChild(
                    photoComponent(
                        config = config,
                        componentContext = componentContext
                    )
                )
            }

            is Config.LayoutSelection -> {
                // The chosen layout does not go through the configuration's callback.
                // layoutSelectionComponent posts it to the task component instead.
                UnaMigrationPlanogramTaskRootComponent.Child.LayoutSelectionChild(
                    layoutSelectionComponent(
                        config = config,
                        componentContext = componentContext,
                    )
                )
            }

            is Config.PrintSettings -> {
                // Reached from layout selection only, through pushNew.
                UnaMigrationPlanogramTaskRootComponent.Child.PrintSettingsChild(
                    printSettingsComponent(
                        componentContext = componentContext
                    )
                )
            }

            is Config.PrintAttachment -> {
                // Opened with one attachment's parameters from the task screen.
                UnaMigrationPlanogramTaskRootComponent.Child.PrintAttachmentChild(
                    printAttachmentComponent(
                        config = config,
                        componentContext = componentContext
                    )
                )
            }

            is Config.PrintPriceTag -> {
                // Wraps its own nested root component, which starts on the price tag print
                // configuration.
                UnaMigrationPlanogramTaskRootComponent.Child.PrintPriceTagChild(
                    printPriceTagRootComponent(componentContext, config)
                )
            }
        }

    /**
     * A finished print and a back press both close the screen through onBackClicked. The print
     * result itself is not passed on.
     */
    private fun printPriceTagRootComponent(
        componentContext: ComponentContext,
        config: Config.PrintPriceTag,
    ): DefaultPrintPriceTagRootComponent = DefaultPrintPriceTagRootComponent(
        componentContext = componentContext,
        initialConfig = DefaultPrintPriceTagRootComponent.Config.PrintPriceTag(params = config.params),
        onPrintResult = { onBackClicked() },
        onBack = ::onBackClicked,
    )

    /**
     * Both routes close the screen the same way through onBackClicked. BackWithResult carries
     * nothing further to the task screen.
     */
    private fun printAttachmentComponent(
        config: Config.PrintAttachment,
        componentContext: ComponentContext,
    ): DefaultPrintAttachmentsComponent = DefaultPrintAttachmentsComponent(
        componentContext,
        config.id,
        config.params
    ) { route ->
        when (route) {
            is PrintAttachmentsComponent.Route.Back -> {
                // Plain back closes the attachment screen.
                onBackClicked()
            }

            is PrintAttachmentsComponent.Route.BackWithResult -> {
                // Back with a result also only closes the screen.
                onBackClicked()
            }
        }
    }

    /**
     * The settings root gets onBackClicked as its single exit.
     */
    private fun printSettingsComponent(componentContext: ComponentContext) =
        DefaultPrintSettingsRootComponent(componentContext, ::onBackClicked)

    /**
     * Selection screen for the price tag layout, preselected from params. The result goes through
     * a pop and not through Config.LayoutSelection.onResult. Only the task screen pushes this
     * configuration, so after the pop the active child should be the task screen. If it is not,
     * the safe cast gives null and the layout is dropped.
     */
    private fun layoutSelectionComponent(
        config: Config.LayoutSelection,
        componentContext: ComponentContext,
    ) = DefaultLayoutSelectionComponent(
        componentContext = componentContext,
        onRoute = {
            when (it) {
                // Back leaves the selection without posting a layout.
                LayoutSelectionComponent.Route.Back -> {
                    // Closes the selection screen.
                    onBackClicked()
                }

                // pushNew skips the push when the top configuration already equals PrintSettings.
                // Because PrintSettings is a data object, a repeated tap does not stack a second
                // settings screen.
                LayoutSelectionComponent.Route.PrintSettings -> {
                    // Stacks print settings above the selection screen.
                    navigation.pushNew(Config.PrintSettings)
                }
            }
        },
        params = config.params,
        onResult = { layout ->
            // Hands the chosen layout to the task screen once the selection screen is closed
            navigation.pop {
                (stack.value.active.instance as? UnaMigrationPlanogramTaskRootComponent.Child.PlanogramTask)
                    ?.component
                    ?.postIntent(UnaMigrationPlanogramTaskComponent.Intent.PriceTagLayoutSelected(LayoutMapperFromUi(layout)))
            }
        }
    )

    /**
     * Back without a result just closes the screen. BackWithResult pops first and then hands the
     * photos to the callback from the configuration, so the caller gets them with its own screen
     * active again.
     */
    private fun photoComponent(
        config: Config.TakePhoto,
        componentContext: ComponentContext
    ): DefaultTakePhotoRootComponent =
        DefaultTakePhotoRootComponent(componentContext, config.params) { route ->
            when (route) {
                // Plain back, no photos delivered.
                TakePhotoRootComponent.Route.Back -> onBackClicked()
                is TakePhotoRootComponent.Route.BackWithResult -> {
                    // The photo screen is removed before the result is delivered.
                    navigation.pop {
                        // Runs in the pop completion callback. After a restore it is the empty
                        // default lambda.
                        config.onResult.invoke(route.photos)
                    }
                }
            }
        }

    /**
     * The second argument is the back handler and the trailing lambda receives scanned barcodes.
     * Settings are built fresh each time the scanner child is created.
     */
    private fun scannerComponent(config: Config.Scanner, componentContext: ComponentContext): ScannerComponent =
        DefaultScannerComponent(componentContext, {
            // A back from the scanner closes it without a result.
            onBackClicked()
        }, planogramTaskScannerSettings()) { barcodes ->
            navigation.pop {
                // Barcodes are delivered only after the scanner has left the stack.
                config.onResult.invoke(barcodes)
            }
        }

    /**
     * Both routes close the reassign screen. On Result, onBackClicked runs before onResult, so the
     * screen is popped and then the caller receives the integer result.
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
        onRoute = { route ->
            when (route) {
                // Back closes the screen without calling onResult.
                TaskReassignComponent.Route.Back -> onBackClicked()
                is TaskReassignComponent.Route.Result -> {
                    // Pops first so that the result reaches a caller whose screen is on top again.
                    onBackClicked()
                    // Forwards the reassign result to the callback that came with the route.
                    onResult(route.result)
                }
            }
        }
    )

    /**
     * Any route from the viewer closes it. uri and title come straight from the configuration.
     */
    private fun pdfViewerComponent(componentContext: ComponentContext, uri: String, title: String): PdfViewerComponent {
        return DefaultPdfViewerComponent(
            componentContext = componentContext,
            uri = uri,
            title = title,
            onRoute = { onBackClicked() },
        )
    }

    /**
     * The title string is loaded with a blocking call while the child is being created, so
     * creation waits for loadHtmlViewerInstruction. The HTML to show is the instruction stored in
     * the configuration.
     */
    private fun htmlViewerComponent(
        config: Config.HtmlViewer,
        componentContext: ComponentContext
    ): HtmlViewerComponent {
        // Blocks until the title text is available.
        val htmlViewerText = runBlocking {
            loadHtmlViewerInstruction()
        }
        // The blocked title and the configuration content are combined here.
        return DefaultHtmlViewerComponent(
            componentContext = componentContext,
            content = config.instruction,
            title = htmlViewerText,
            onRoute = { onBackClicked() }
        )
    }

    /**
     * Same pattern as the HTML viewer. The title comes from a blocking call, and the instruction
     * is used as the video URI.
     */
    private fun videoViewerComponent(
        config: Config.VideoViewer,
        componentContext: ComponentContext
    ): VideoViewerComponent {
        // Blocks until the title text is available.
        val videoViewerText = runBlocking {
            videoViewerInstructionString()
        }
        // Any route from the video viewer closes it.
        return DefaultVideoViewerComponent(
            componentContext = componentContext,
            uri = config.instruction,
            title = videoViewerText,
            onRoute = { onBackClicked() }
        )
    }

    /**
     * Root task screen. Its routes decide almost every push in this flow, and callback-carrying
     * routes hand their lambdas to the pushed configurations.
     */
    private fun planogramTaskComponent(
        config: Config.PlanogramTask,
        componentContext: ComponentContext
    ): UnaMigrationPlanogramTaskComponent = UnaMigrationDefaultPlanogramTaskComponent(
        componentContext = componentContext,
        taskId = config.taskId,
        onRoute = { route ->
            when (route) {
                is UnaMigrationPlanogramTaskComponent.Route.Gallery -> {
                    // position is the photo to open first in the gallery.
                    navigation.push(Config.Gallery(route.photos, route.position))
                }

                // Back from the task screen reaches onBackClicked, which calls onBack because the
                // task screen is the root.
                UnaMigrationPlanogramTaskComponent.Route.Back -> onBackClicked()
                is UnaMigrationPlanogramTaskComponent.Route.Instruction -> {
                    // Instruction content is classified by FileUtils.isUrl. A value it accepts is
                    // played as a video, and anything else, such as inline markup, is shown as
                    // HTML.
                    if (FileUtils.isUrl(route.content)) {
                        // The content is the video URI.
                        navigation.push(Config.VideoViewer(route.content))
                    } else {
                        // The content is the HTML itself.
                        navigation.push(Config.HtmlViewer(route.content))
                    }
                }

                is UnaMigrationPlanogramTaskComponent.Route.OpenEmployee -> {
                    // Not pushed here. The id is widened to Long for the parent's callback.
                    openEmployee(route.employeeId.toLong())
                }

                is UnaMigrationPlanogramTaskComponent.Route.OpenFile -> {
                    // The viewer title is the file name from the path, worked out once at push
                    // time and saved with the configuration.
                    navigation.push(
                        Config.PdfViewer(
                            uri = route.path,
                            title = FileUtils.getFileName(route.path)
                        )
                    )
                }

                is UnaMigrationPlanogramTaskComponent.Route.PriceTagLayoutSettings -> {
                    // A null layout stays null, so the selection opens with nothing preselected.
                    // Otherwise UiLayoutMapper converts it for the selection screen.
                    val layout = route.layout?.let { uiPriceTagLayout ->
                        UiLayoutMapper.invoke(uiPriceTagLayout)
                    }
                    // Only the preselected layout is set in the parameters.
                    val params = LayoutsSelectionParams(
                        selectedLayout = layout,
                    )
                    // The configuration's onResult keeps its default. The chosen layout comes back
                    // through layoutSelectionComponent.
                    navigation.push(Config.LayoutSelection(params))
                }

                is UnaMigrationPlanogramTaskComponent.Route.PrintAttachment -> {
                    // Copies the attachment's fields one to one into the print screen parameters.
                    val params = UiPrintAttachmentScreenParameters(
                        attachmentId = route.attachment.attachmentId,
                        fileName = route.attachment.fileName,
                        path = route.attachment.path,
                        url = route.attachment.url,
                        mimeType = route.attachment.mimeType,
                        type = route.attachment.type
                    )
                    // The attachment id is stored next to the parameters in the configuration.
                    navigation.push(
                        Config.PrintAttachment(
                            id = route.attachment.attachmentId,
                            params = params
                        )
                    )
                }

                is UnaMigrationPlanogramTaskComponent.Route.PrintPriceTags -> {
                    // Each item maps to one price tag. An item whose layoutTypeName is null gets a
                    // null layout. Otherwise LayoutTypeMapper resolves the type, and a non-null
                    // type is wrapped in a UiLayout with no name.
                    val priceTags = route.itemsForPrint.map { priceTag ->
                        PrintPriceTagParams.PriceTag(
                            plu = priceTag.plu,
                            name = priceTag.name,
                            photoUrl = priceTag.photoUrl,
                            layout = priceTag.layoutTypeName?.let { layoutTypeName ->
                                LayoutTypeMapper.invoke(layoutTypeName)
                            }?.let { layoutType ->
                                UiLayout(name = null, type = layoutType)
                            }
                        )
                    }
                    // All mapped tags go to one print screen.
                    val params = PrintPriceTagParams(
                        priceTags = priceTags
                    )
                    // Saved with the configuration so the list survives a restore.
                    navigation.push(Config.PrintPriceTag(params))
                }

                is UnaMigrationPlanogramTaskComponent.Route.ProductInfo -> {
                    // The screen data travels inside the serializable configuration.
                    navigation.push(Config.ProductInfo(route.screenData))
                }

                is UnaMigrationPlanogramTaskComponent.Route.Reassign -> {
                    // The task screen's result callback rides along in the @Transient field.
                    navigation.push(
                        Config.Reassign(
                            route.taskId,
                            route.employeeId,
                            route.departmentId,
                            onResult = route.result
                        )
                    )
                }

                is UnaMigrationPlanogramTaskComponent.Route.Scan -> navigation.push(
                    Config.Scanner(
                        onResult = route.onResult
                    )
                )

                is UnaMigrationPlanogramTaskComponent.Route.TakePhoto -> {
                    // Opens the camera with default TakePhotoParams and the caller's callback.
                    navigation.push(
                        Config.TakePhoto(
                            params = TakePhotoParams(),
                            onResult = route.onResult,
                        )
                    )
                }
            }
        },
    )

    /**
     * The accepted formats are the product-or-price-tag formats converted by enum name, so
     * UiBarcodeFormat.valueOf throws IllegalArgumentException for any name it lacks. Both texts
     * are loaded with blocking calls.
     */
    private fun planogramTaskScannerSettings(): ScannerSettings {
        return ScannerSettings(
            availableBarcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats.map { UiBarcodeFormat.valueOf(it.name) },
            title = runBlocking {
                scanProductOrPriceTagString()
            },
            topAreaDescription = runBlocking {
                enterBarcodeOrPluText()
            },
        )
    }

    /**
     * Product info can open a gallery or the movement list for its PLU, and back closes it.
     */
    private fun productInfoComponent(
        config: Config.ProductInfo,
        componentContext: ComponentContext
    ): UnaMigrationProductInfoComponent = UnaMigrationDefaultProductInfoComponent(
        componentContext,
        onRoute = {
            when (it) {
                is UnaMigrationProductInfoComponent.Route.Gallery -> {
                    // Gallery above product info, so back returns to product info.
                    navigation.push(Config.Gallery(it.photos, it.position))
                }

                // Returns to whatever pushed product info.
                UnaMigrationProductInfoComponent.Route.Back -> onBackClicked()

                is UnaMigrationProductInfoComponent.Route.Movements -> {
                    // Pushes the movement list for this product's PLU.
                    navigation.push(Config.MovementListInfo(it.plu))
                }
            }
        },
        productInfo = config.productInfo
    )

    /**
     * Any route from the movement list closes it.
     */
    private fun movementsListComponent(
        componentContext: ComponentContext,
        plu: String
    ): MovementListComponent =
        DefaultMovementListComponent(
            componentContext = componentContext,
            plu = plu,
            onRoute = { onBackClicked() },
        )

    /**
     * photoIndex sets the photo the viewer opens on, and any route closes the viewer.
     */
    private fun galleryComponent(
        config: Config.Gallery,
        componentContext: ComponentContext
    ): PhotoViewerComponent = DefaultPhotoViewerComponent(
        componentContext = componentContext,
        photos = config.photos,
        index = config.photoIndex,
        onRoute = { onBackClicked() },
    )

    @Serializable
    private sealed interface Config {
        // Root configuration built from the constructor's taskId.
        @Serializable
        data class PlanogramTask(val taskId: String) : Config

        // Carries the full product screen data.
        @Serializable
        data class ProductInfo(
            val productInfo: PlanogramTaskProductInfoScreenData
        ) : Config

        // A plain class rather than a data class, so two instances with the same plu are not
        // equal.
        @Serializable
        class MovementListInfo(val plu: String) : Config

        // photoIndex is the starting position within photos.
        @Serializable
        data class Gallery(val photos: List<String>, val photoIndex: Int) : Config

        // Holds the HTML content itself.
        @Serializable
        data class HtmlViewer(val instruction: String) : Config

        // A plain class, so equality is by instance.
        @Serializable
        class PdfViewer(val uri: String, val title: String) : Config

        // Holds the video URI.
        @Serializable
        data class VideoViewer(val instruction: String) : Config

        // departmentId may be null and is passed through unchanged.
        @Serializable
        data class Reassign(
            val taskId: String,
            val employeeId: Int,
            val departmentId: Int?,
            @Transient val onResult: ((Int) -> Unit) = {},
        ) : Config

        // Its only field is transient, so the saved form holds nothing.
        @Serializable
        class Scanner(
            @Transient val onResult: ((List<UiBarcode>) -> Unit) = {},
        ) : Config

        // Only params is saved. The photo callback is not.
        @Serializable
        data class TakePhoto(
            val params: TakePhotoParams,
            @Transient val onResult: ((List<String>) -> Unit) = {},
        ) : Config

        // The callback has a default and is not set by the push in this flow.
        @Serializable
        data class LayoutSelection(
            val params: LayoutsSelectionParams,
            @Transient val onResult: ((Layout) -> Unit) = {},
        ) : Config

        // No arguments, so every instance is the same object. This is what lets pushNew detect it
        // on top.
        @Serializable
        data object PrintSettings : Config

        // id repeats params.attachmentId.
        @Serializable
        data class PrintAttachment(
            val id: Int,
            val params: UiPrintAttachmentScreenParameters,
        ) : Config

        // Holds the mapped price tags for printing.
        @Serializable
        data class PrintPriceTag(val params: PrintPriceTagParams) : Config
    }
}
