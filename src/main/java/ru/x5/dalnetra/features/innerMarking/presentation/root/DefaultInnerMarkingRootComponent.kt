/*
 * Runs the inner-marking flow as a Decompose stack of screens that starts at the receipt list and
 * moves to positions, mark binding, a barcode scanner and a photo gallery. Each child gets an
 * onRoute callback that pushes or pops configs on the one shared navigation. Results come back
 * along two paths. A position scan calls the callback held in its config and then pops. A
 * mark-binding scan pops first and then posts an intent to the binding screen that has become
 * active. Back pops one screen and leaves the flow through onBack only once the stack can no
 * longer pop.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.root

import aura.features.innermarking.presentation.generated.resources.Res
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__scan_product_barcode
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__scan_sticked_mark
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.features.innerMarking.presentation.markBinding.component.DefaultInnerMarkingMarkBindingComponent
import ru.x5.dalnetra.features.innerMarking.presentation.markBinding.component.InnerMarkingMarkBindingComponent
import ru.x5.dalnetra.features.innerMarking.presentation.markBinding.component.InnerMarkingMarkBindingComponent.Route as MarkBindingRoute
import ru.x5.dalnetra.features.innerMarking.presentation.markBinding.model.InnerMarkingMarkBindingScreenData
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.component.DefaultInnerMarkingPositionComponent
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.component.InnerMarkingPositionComponent
import ru.x5.dalnetra.features.innerMarking.presentation.receiptList.components.DefaultInnerMarkingReceiptComponent
import ru.x5.dalnetra.features.innerMarking.presentation.receiptList.components.InnerMarkingReceiptComponent
import ru.x5.dalnetra.features.innerMarking.presentation.receiptList.model.InnerMarkingPositionListScreenData
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

/**
 * Delegates ComponentContext to the given context, so lifecycle, state keeping and back handling
 * come from the parent, and childStack is called on this component.
 */
@Deprecated("")
@Suppress("DEPRECATION")
class DefaultInnerMarkingRootComponent(
    componentContext: ComponentContext,
    val onBack: () -> Unit,
) : InnerMarkingRootComponent, ComponentContext by componentContext {

    /**
     * Every route handler below pushes and pops through this one navigation, so the order of
     * screens is kept in one place.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * The serializer saves the stack of configs with the component state. handleBackButton lets
     * the system back press pop the top child before onBackClicked is ever involved.
     */
    override val stack: Value<ChildStack<*, InnerMarkingRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.ReceiptList(),
        handleBackButton = true,
        childFactory = ::child,
    )

    /**
     * The callback runs after the pop is tried. With only ReceiptList left the pop fails, and the
     * whole flow is closed instead.
     */
    override fun onBackClicked() {
        navigation.pop { isPopSuccess ->
            if (!isPopSuccess)
                onBack()
        }
    }

    /**
     * childStack calls this when a config enters the stack or is restored, and each Config subtype
     * maps to one Child wrapper around a freshly built component.
     */
    private fun child(config: Config, componentContext: ComponentContext): InnerMarkingRootComponent.Child {
        return when (config) {
            is Config.ReceiptList -> {
                InnerMarkingRootComponent.Child.ReceiptList(
                    component = innerMarkingReceiptComponent(componentContext)
                )
            }
            is Config.PositionList -> {
                InnerMarkingRootComponent.Child.PositionList(
                    component = innerMarkingPositionComponent(
                        screenData = config.screenData,
                        componentContext = componentContext,
                    )
                )
            }
            is Config.MarkBinding -> {
                InnerMarkingRootComponent.Child.MarkBinding(
                    component = innerMarkingMarkBindingComponent(
                        screenData = config.screenData,
                        componentContext = componentContext
                    )
                )
            }
            is Config.InnerMarkPositionScan -> {
                // getString is a suspend function and the child factory is not, so the settings
                // are built inside runBlocking. This holds up the factory until the title is
                // resolved.
                val settings = runBlocking {
                    // Starts from the scanner's default settings and overrides only the accepted
                    // formats and the title.
                    ScannerSettings().copy(
                        availableBarcodeFormats = UiBarcodeFormat.PRODUCT_OR_PRICE_TAG,
                        title = getString(resource = Res.string.features_inner_marking__scan_product_barcode),
                    )
                }
                // Both scan configs produce the same Scan child type. They differ only in the
                // factory, which decides where the barcodes go.
                InnerMarkingRootComponent.Child.Scan(
                    component = scannerComponentPositionList(componentContext, settings)
                )
            }
            is Config.InnerMarkMarkBindingScan -> {
                // Unlike the position scan, this one puts the caller's title under the fixed title
                // as a prompt. A null title leaves the prompt empty.
                val settings = runBlocking {
                    ScannerSettings().copy(
                        availableBarcodeFormats = UiBarcodeFormat.PRODUCT_OR_PRICE_TAG,
                        title = getString(resource = Res.string.features_inner_marking__scan_sticked_mark),
                        topAreaDescription = config.title,
                    )
                }
                InnerMarkingRootComponent.Child.Scan(
                    component = scannerComponentMarkBinding(componentContext, settings)
                )
            }
            is Config.Gallery -> {
                // The gallery component reads its photos and start index straight from the config.
                InnerMarkingRootComponent.Child.Gallery(
                    component = galleryComponent(config, componentContext),
                )
            }
        }
    }

    /**
     * The receipt list is the bottom of the stack, so its Back calls onBack directly instead of
     * popping.
     */
    private fun innerMarkingReceiptComponent(
        componentContext: ComponentContext,
    ): InnerMarkingReceiptComponent {
        return DefaultInnerMarkingReceiptComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    InnerMarkingReceiptComponent.Route.Back -> onBack()
                    is InnerMarkingReceiptComponent.Route.ReceiptPositionList -> {
                        // The screen data chosen on the receipt list travels inside the config, so
                        // it is saved and handed to the position component when it is built.
                        navigation.push(Config.PositionList(route.screenData))
                    }
                }
            }
        )
    }

    private fun innerMarkingPositionComponent(
        screenData: InnerMarkingPositionListScreenData,
        componentContext: ComponentContext,
    ): InnerMarkingPositionComponent {
        // Back pops this screen and returns to the receipts. The other routes push a screen on top
        // of the positions.
        return DefaultInnerMarkingPositionComponent(
            componentContext = componentContext,
            screenData = screenData,
            onRoute = { route ->
                when (route) {
                    is InnerMarkingPositionComponent.Route.Back -> navigation.pop()
                    is InnerMarkingPositionComponent.Route.Scan -> {
                        // The pushed config carries a callback that first passes the barcodes to
                        // the positions' own handler and then pops the scanner, so the handler
                        // runs while the scanner is still on top.
                        navigation.push(
                            Config.InnerMarkPositionScan(
                                onResult = {
                                    route.onResult(it)
                                    navigation.pop()
                                }
                            )
                        )
                    }
                    is InnerMarkingPositionComponent.Route.MarkBinding -> {
                        // Mark binding opens with data from the positions screen, and its Finish
                        // result is later delivered back to that screen.
                        navigation.push(Config.MarkBinding(route.screenData))
                    }
                    is InnerMarkingPositionComponent.Route.Gallery -> {
                        // Opens the gallery at the tapped photo from the route's list.
                        navigation.push(Config.Gallery(route.photos, route.photoIndex))
                    }
                }
            }
        )
    }

    private fun innerMarkingMarkBindingComponent(
        screenData: InnerMarkingMarkBindingScreenData,
        componentContext: ComponentContext,
    ): InnerMarkingMarkBindingComponent {
        // Routes from the binding screen either pop it, report a finished binding to the positions
        // beneath, or push a scanner or gallery above it.
        return DefaultInnerMarkingMarkBindingComponent(
            componentContext = componentContext,
            screenData = screenData,
            onRoute = { route ->
                when (route) {
                    // Popping here uncovers the position list, which the Finish branch then relies
                    // on being active.
                    MarkBindingRoute.Back -> navigation.pop()
                    is MarkBindingRoute.Finish -> {
                        // The binding routes Back before Finish, so its Back has already popped it:
                        // the positions beneath are active and get the PLU with its bound mark.
                        (stack.value.active.instance as? InnerMarkingRootComponent.Child.PositionList)?.component
                            ?.postIntent(InnerMarkingPositionComponent.Intent.MarkBinded(route.pluWithBindedMark))
                    }
                    is MarkBindingRoute.Scan -> {
                        // Passes the route's title as the scanner prompt. The barcodes reach the
                        // binding screen through scannerComponentMarkBinding, which pops and posts
                        // an intent, not through this config's callback.
                        navigation.push(
                            Config.InnerMarkMarkBindingScan(
                                title = route.title,
                                onResult = {
                                    route.onResult
                                    navigation.pop()
                                }
                            )
                        )
                    }
                    is MarkBindingRoute.Gallery -> {
                        // Wraps the one photo in a list and opens it at index 0, so the gallery
                        // shows just that photo.
                        navigation.push(
                            Config.Gallery(
                                photos = listOf(route.photo),
                                photoIndex = 0,
                            )
                        )
                    }
                }
            }
        )
    }

    /**
     * Builds the scanner used above the position list. Its back goes through onBackClicked, so it
     * pops the scanner like any other screen.
     */
    private fun scannerComponentPositionList(
        componentContext: ComponentContext,
        settings: ScannerSettings,
    ): ScannerComponent {
        // The whole list of barcodes is passed on. If the active config is not a position scan,
        // the cast yields null and the result is dropped.
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = { onBackClicked() },
            settings = settings,
            onResult = { barcodes ->
                // The scan's config hands the codes to the positions before it pops (once popped, the
                // positions reload on their start and drop a code that arrives while they load).
                (stack.value.active.configuration as? Config.InnerMarkPositionScan)?.onResult?.invoke(barcodes)
            },
        )
    }

    /**
     * Builds the scanner used above mark binding. Here the pop comes first, and the result is
     * delivered once the binding screen is active again.
     */
    private fun scannerComponentMarkBinding(
        componentContext: ComponentContext,
        settings: ScannerSettings,
    ): ScannerComponent {
        // Inside the pop callback the active child is the binding screen, so the intent reaches
        // the component that is now on top.
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = { onBackClicked() },
            settings = settings,
            onResult = { barcodes ->
                navigation.pop {
                    // Only the first barcode is sent. An empty list pops the scanner and posts
                    // nothing, and three scanned codes still yield a single ScanResult.
                    barcodes.firstOrNull()?.let {
                        (stack.value.active.instance as? InnerMarkingRootComponent.Child.MarkBinding)?.component
                            ?.postIntent(InnerMarkingMarkBindingComponent.Intent.ScanResult(it))
                    }
                }
            },
        )
    }

    /**
     * The gallery's only route is Back, which pops it through onBackClicked. The gallery always
     * sits above ReceiptList, so that pop succeeds.
     */
    private fun galleryComponent(config: Config.Gallery, componentContext: ComponentContext): PhotoViewerComponent {
        return DefaultPhotoViewerComponent(
            componentContext = componentContext,
            photos = config.photos,
            index = config.photoIndex,
            onRoute = { route ->
                when (route) {
                    PhotoViewerComponent.Route.Back -> onBackClicked()
                }
            }
        )
    }

    @Serializable
    sealed interface Config {
        /**
         * Holds no data, since the receipt list loads everything it needs itself.
         */
        @Serializable
        class ReceiptList : Config
        /**
         * The position list's screen data is kept in the config, so a restored stack can rebuild
         * the screen.
         */
        @Serializable
        class PositionList(val screenData: InnerMarkingPositionListScreenData) : Config
        /**
         * The binding screen's data is kept the same way as the position list's.
         */
        @Serializable
        class MarkBinding(val screenData: InnerMarkingMarkBindingScreenData) : Config

        @Serializable
        data class InnerMarkPositionScan(
            @Transient val onResult: (barcodes: List<UiBarcode>) -> Unit = {}
        ) : Config

        /**
         * photoIndex is the position in photos at which the gallery opens, for example 0 when a
         * single photo is shown.
         */
        @Serializable
        data class Gallery(
            val photos: List<String>,
            val photoIndex: Int,
        )  : Config

        /**
         * The title is saved as the scanner prompt and defaults to null, which leaves the prompt
         * empty. The callback is transient, as in the position scan.
         */
        @Serializable
        data class InnerMarkMarkBindingScan(
            val title: String? = null,
            @Transient val onResult: (barcodes: List<UiBarcode>) -> Unit = {},
        ) : Config
    }
}
