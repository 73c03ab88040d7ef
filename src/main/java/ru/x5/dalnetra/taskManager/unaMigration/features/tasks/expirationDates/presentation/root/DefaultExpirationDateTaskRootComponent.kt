/*
 * Runs the expiration-date task flow as a Decompose child stack that starts on the task screen and
 * pushes reassignment, product, gallery, scanner and instruction-viewer screens on top of it.
 * Every screen reports through an onRoute callback, or an onResult or onBack callback for the
 * scanner. The root turns each report into a push onto the shared StackNavigation, a pop through
 * onBackClicked, or one of the constructor callbacks that leave this flow. Result callbacks that
 * were handed in with a route travel inside the pushed Config and are called only after the child
 * screen has been popped.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.root.ExpirationDateTaskRootComponent.Child
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.html.DefaultHtmlViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.html.HtmlViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.video.DefaultVideoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.video.VideoViewerComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo.DefaultExpirationDateProductComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo.ExpirationDateProductComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task.DefaultExpirationDateTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task.ExpirationDateTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.DefaultTaskReassignComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.TaskReassignComponent

/**
 * The taskId seeds the first stack entry. The five function parameters are the only exits from the
 * flow: onBack fires when the last entry cannot be popped, and the others are called directly for
 * routes handled outside this stack.
 */
@Deprecated("")
class DefaultExpirationDateTaskRootComponent(
    componentContext: ComponentContext,
    taskId: String,
    private val onBack: () -> Unit,
    private val openMarkdownDetail: () -> Unit,
    private val openMarkdownPreDetailScan: () -> Unit,
    private val openEmployee: (employeeId: Long) -> Unit,
    private val openMovements: (plu: String) -> Unit,
) : ExpirationDateTaskRootComponent,
    ComponentContext by componentContext {

    /**
     * The stack's only navigation source; every push and pop in this class goes through it.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * The Config serializer lets the stack save and restore its entries. With handleBackButton
     * set, the system back action pops pushed children itself, while onBackClicked covers back
     * requests sent by the screens.
     */
    override val stack: Value<ChildStack<*, Child>> = childStack(
        source = navigation,
        initialConfiguration = Config.Task(taskId),
        serializer = Config.serializer(),
        handleBackButton = true,
        childFactory = ::child,
    )

    override fun onBackClicked() {
        // Nothing left to pop: leave the whole flow
        navigation.pop { isSuccess ->
            if (!isSuccess) onBack()
        }
    }

    /**
     * childStack calls this factory for each entry it creates or restores. Each Config subtype
     * maps to exactly one Child wrapper, so adding a subtype also requires a branch here.
     */
    private fun child(config: Config, componentContext: ComponentContext): Child {
        return when (config) {
            is Config.Task -> Child.Task(component = taskComponent(config, componentContext))
            is Config.Reassign -> Child.Reassign(
                component = reassignComponent(
                    config,
                    componentContext
                )
            )

            is Config.Product -> Child.ProductInfo(
                component = productComponent(
                    config,
                    componentContext
                )
            )

            is Config.Gallery -> Child.Gallery(component = galleryComponent(config, componentContext))
            is Config.Scan -> Child.Scan(component = scannerComponent(config, componentContext))
            is Config.HtmlViewer -> Child.HtmlViewerChild(
                component = htmlViewerComponent(
                    config,
                    componentContext
                )
            )

            is Config.VideoViewer -> Child.VideoViewerChild(
                component = videoViewerComponent(
                    config,
                    componentContext
                )
            )
        }
    }

    /**
     * Task routes split into in-flow pushes (Reassign, ProductInfo, Scan, Gallery,
     * OpenInstruction) and calls to the root's constructor callbacks (MarkdownDetail,
     * MarkdownPreDetailScan, OpenEmployee). Back goes through onBackClicked.
     */
    private fun taskComponent(
        config: Config.Task,
        componentContext: ComponentContext
    ): ExpirationDateTaskComponent = DefaultExpirationDateTaskComponent(
        componentContext = componentContext,
        taskId = config.taskId,
        onRoute = {
            when (it) {
                is ExpirationDateTaskComponent.Route.Reassign -> navigation.push(
                    Config.Reassign(
                        taskId = it.taskId,
                        employeeId = it.employeeId,
                        departmentId = it.departmentId,
                        onResult = it.onResult,
                    )
                )

                // Only the initial entry is a Task, so when the task screen is alone on the stack,
                // the pop fails and onBack ends the flow.
                ExpirationDateTaskComponent.Route.Back -> onBackClicked()
                is ExpirationDateTaskComponent.Route.ProductInfo -> navigation.push(
                    Config.Product(
                        taskId = it.taskId,
                        productId = it.productId,
                    )
                )

                is ExpirationDateTaskComponent.Route.MarkdownDetail -> openMarkdownDetail()
                is ExpirationDateTaskComponent.Route.MarkdownPreDetailScan -> openMarkdownPreDetailScan()
                is ExpirationDateTaskComponent.Route.OpenEmployee -> openEmployee(it.employeeId)
                is ExpirationDateTaskComponent.Route.Scan -> navigation.push(
                    Config.Scan(
                        onResult = { barcodes ->
                            onBackClicked()
                            it.onResult(barcodes)
                        }
                    )
                )

                is ExpirationDateTaskComponent.Route.Gallery -> navigation.push(
                    Config.Gallery(
                        photos = it.photos,
                        photoIndex = it.position,
                    )
                )

                is ExpirationDateTaskComponent.Route.OpenInstruction -> {
                    // When isUrl() is true for the text, it goes to the video viewer as a uri.
                    // Otherwise the same text is shown by the HTML viewer as content.
                    if (it.text.isUrl()) navigation.push(Config.VideoViewer(instruction = it.text))
                    else navigation.push(Config.HtmlViewer(instruction = it.text))
                }
            }
        },
    )

    /**
     * The result callback comes from the Config rather than the route, because it was captured
     * when the task screen pushed Reassign.
     */
    private fun reassignComponent(
        config: Config.Reassign,
        componentContext: ComponentContext
    ): TaskReassignComponent = DefaultTaskReassignComponent(
        componentContext = componentContext,
        taskId = config.taskId,
        employeeId = config.employeeId,
        departmentId = config.departmentId,
        onRoute = {
            when (it) {
                is TaskReassignComponent.Route.Result -> {
                    // Pop before delivering the result, so the task screen is back on top when
                    // config.onResult runs. The Scan route follows the same order.
                    onBackClicked()
                    // After the stack is restored from saved state, this is the empty default
                    // lambda, because onResult is @Transient and is not saved.
                    config.onResult(it.result)
                }

                TaskReassignComponent.Route.Back -> onBackClicked()
            }
        },
    )

    /**
     * Gallery pushes from here stack on top of the product screen, so going back from the gallery
     * returns to the product.
     */
    private fun productComponent(
        config: Config.Product,
        componentContext: ComponentContext
    ): ExpirationDateProductComponent = DefaultExpirationDateProductComponent(
        componentContext = componentContext,
        taskId = config.taskId,
        productId = config.productId,
        onRoute = {
            when (it) {
                // Product is always pushed over Task, so this pop returns to the task screen.
                ExpirationDateProductComponent.Route.Back -> onBackClicked()
                is ExpirationDateProductComponent.Route.Gallery -> navigation.push(
                    Config.Gallery(
                        photos = it.photos,
                        photoIndex = it.position,
                    )
                )

                is ExpirationDateProductComponent.Route.MarkdownDetail -> openMarkdownDetail()
                is ExpirationDateProductComponent.Route.MarkdownPreDetailScan -> openMarkdownPreDetailScan()
                is ExpirationDateProductComponent.Route.Movements -> openMovements(it.plu)
            }
        },
    )

    /**
     * Backing out of the scanner only pops and never calls onResult, so the task screen gets no
     * barcodes in that case.
     */
    private fun scannerComponent(
        config: Config.Scan,
        componentContext: ComponentContext
    ): ScannerComponent {
        // Manual entry is enabled, and all barcode formats are accepted. A result goes to
        // config.onResult, which for a pushed Scan pops before forwarding.
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = { onBackClicked() },
            settings = ScannerSettings(
                availableBarcodeFormats = UiBarcodeFormat.ALL_FORMATS,
                isManualEnterEnabled = true,
                manualEnterButtonText = runBlocking { scannerManualEnter() },
            ),
            onResult = config.onResult,
        )
    }

    /**
     * photoIndex selects the starting photo in photos. Both values are copied unchanged from the
     * route's photos and position.
     */
    private fun galleryComponent(
        config: Config.Gallery,
        componentContext: ComponentContext
    ): PhotoViewerComponent = DefaultPhotoViewerComponent(
        componentContext = componentContext,
        index = config.photoIndex,
        photos = config.photos,
        onRoute = {
            when (it) {
                PhotoViewerComponent.Route.Back -> onBackClicked()
            }
        }
    )

    /**
     * The title is obtained through runBlocking while the child is created, so it is set once per
     * viewer instance.
     */
    private fun htmlViewerComponent(
        config: Config.HtmlViewer,
        componentContext: ComponentContext
    ): HtmlViewerComponent = DefaultHtmlViewerComponent(
        componentContext = componentContext,
        content = config.instruction,
        title = runBlocking { htmlViewerInstruction() },
        onRoute = {
            when (it) {
                HtmlViewerComponent.Route.Back -> onBackClicked()
            }
        },
    )

    /**
     * The instruction text that passed isUrl() becomes the player's uri. As with the HTML viewer,
     * the title is fetched once at creation.
     */
    private fun videoViewerComponent(
        config: Config.VideoViewer,
        componentContext: ComponentContext
    ): VideoViewerComponent = DefaultVideoViewerComponent(
        componentContext = componentContext,
        uri = config.instruction,
        title = runBlocking { VideoViewerInstructionProvider()(this) },
        onRoute = {
            when (it) {
                VideoViewerComponent.Route.Back -> onBackClicked()
            }
        },
    )


    @Serializable
    sealed interface Config {
        @Serializable
        data class Task(val taskId: String) : Config

        // departmentId may be null and is passed to the reassign component as is.
        @Serializable
        data class Reassign(
            val taskId: String,
            val employeeId: Int,
            val departmentId: Int?,
            @Transient val onResult: (Int) -> Unit = {}
        ) : Config

        @Serializable
        data class Product(val taskId: String, val productId: String) : Config

        @Serializable
        data class HtmlViewer(val instruction: String) : Config

        @Serializable
        data class VideoViewer(val instruction: String) : Config

        // The photos list itself is part of the saved state, so the gallery can be rebuilt after
        // restoration without asking the screen that opened it.
        @Serializable
        data class Gallery(val photos: List<String>, val photoIndex: Int) : Config

        // Scan carries no saved data. Its only field is the transient callback, which after
        // restoration is the empty default.
        @Serializable
        data class Scan(
            @Transient val onResult: (List<UiBarcode>) -> Unit = {}
        ) : Config
    }
}
