/*
 * Hosts the navigation for a basket feature: a back stack of screens (basket, product detail,
 * barcode scanner, photo gallery) plus one optional quantity-entry bottom sheet. Each child screen
 * reports what it wants through a route callback, and this component turns that route into a stack
 * push or pop or into activating the sheet slot. Results travel back by posting intents to the
 * Basket component when it is the active stack entry. The quantity sheet sends its entered
 * quantity this way, and the scanner sends its first barcode. Back presses pop the stack, and once
 * nothing is left to pop, the outer onBack callback takes over.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.root.component

import aura.features.basketproducts.presentation.generated.resources.Res
import aura.features.basketproducts.presentation.generated.resources.feature_basket_enter_barcode_or_plu
import aura.features.basketproducts.presentation.generated.resources.feature_basket_scan_barcode_product
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.slot.navigate
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.features.basketProducts.domain.model.ExtendedBasketItem
import ru.x5.dalnetra.features.basketProducts.presentation.basket.component.BasketComponent
import ru.x5.dalnetra.features.basketProducts.presentation.basket.component.DefaultBasketComponent
import ru.x5.dalnetra.features.basketProducts.presentation.basket.enterQuantityBottomSheet.component.DefaultProductEnterQuantityBottomSheetComponent
import ru.x5.dalnetra.features.basketProducts.presentation.basket.enterQuantityBottomSheet.component.ProductEnterQuantityBottomSheetComponent
import ru.x5.dalnetra.features.basketProducts.presentation.basket.enterQuantityBottomSheet.component.ProductEnterQuantityBottomSheetConfig
import ru.x5.dalnetra.features.basketProducts.presentation.productDetail.component.DefaultProductDetailComponent
import ru.x5.dalnetra.features.basketProducts.presentation.productDetail.component.ProductDetailComponent
import ru.x5.dalnetra.features.basketProducts.presentation.productDetail.mapper.ProductDetailScreenDataMapper
import ru.x5.dalnetra.features.basketProducts.presentation.productDetail.model.ProductDetailData
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.features.basketProducts.presentation.root.component.BasketProductsRootComponent.Child

/**
 * Child screens never touch navigation themselves; all of their routes are handled here, so new
 * screens need both a Config subclass and a branch in child.
 */
internal class DefaultBasketProductsRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit
) :
    BasketProductsRootComponent,
    ComponentContext by componentContext {

    /**
     * Drives the main screen stack; pushing or popping a Config here creates or destroys the
     * matching child.
     */
    private val navigation = StackNavigation<Config>()
    /**
     * Drives a separate slot that holds at most one quantity sheet at a time, independent of the
     * stack.
     */
    private val bottomSheetNavigation = SlotNavigation<ProductEnterQuantityBottomSheetConfig>()

    /**
     * The explicit key keeps this slot's saved state apart from the stack's in the same context.
     * Because handleBackButton is true, a back press closes an open sheet before the stack is
     * popped.
     */
    override val productEnterQuantityBottomSheet:
            Value<ChildSlot<*, ProductEnterQuantityBottomSheetComponent>> =
        childSlot(
            source = bottomSheetNavigation,
            serializer = ProductEnterQuantityBottomSheetConfig.serializer(),
            key = "ProductEnterQuantityBottomSheetSlot",
            handleBackButton = true,
            childFactory = { config, childComponentContext ->
                DefaultProductEnterQuantityBottomSheetComponent(
                    componentContext = childComponentContext,
                    name = config.name,
                    plu = config.plu,
                    quantity = config.quantity,
                    unit = config.unit,
                    isNewProduct = config.isNewProduct,
                    shouldDismissOnBackPress = config.shouldDismissOnBackPress,
                    onDismiss = { bottomSheetNavigation.dismiss() },
                    onQuantityEntered = { result ->
                        val basketChild = stack.value.active.instance as? Child.Basket

                        if (result.isNewProduct) {
                            // The result is delivered only if Basket is the active stack entry;
                            // otherwise the safe call skips the intent, and the sheet is still
                            // dismissed below.
                            basketChild?.component?.postIntent(
                                BasketComponent.Intent.AddProduct(
                                    plu = result.plu,
                                    quantity = result.quantity
                                )
                            )
                        } else {
                            // An existing product gets QuantityEdited instead of AddProduct, so
                            // the basket updates the line rather than adding a new one.
                            basketChild?.component?.postIntent(
                                BasketComponent.Intent.QuantityEdited(
                                    plu = result.plu,
                                    quantity = result.quantity
                                )
                            )
                        }

                        bottomSheetNavigation.dismiss()
                    }
                )
            }
        )

    /**
     * The stack starts at Basket with null products, and that null is passed unchanged to the
     * basket component.
     */
    override val stack: Value<ChildStack<*, Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = Config.Basket(null),
            handleBackButton = true,
            childFactory = ::child,
        )

    /**
     * Shared by every child's Back route and by the scanner's onBack, so all screens leave the
     * same way.
     */
    override fun onBackClicked() {
        // The pop fails when only the root entry remains, for example when the stack is just
        // [Basket].
        navigation.pop { isSuccess ->
            if (!isSuccess) {
                // In that case, leaving the feature is handed to the owner of this component.
                onBack()
            }
        }
    }

    /**
     * Turns a restored or newly pushed Config into its child, passing along only the fields the
     * child's factory needs.
     */
    private fun child(
        config: Config,
        componentContext: ComponentContext
    ): Child =
        when (config) {
            is Config.Basket -> Child.Basket(
                basketComponent(
                    componentContext,
                    config.products
                )
            )

            is Config.ProductDetail -> Child.ProductDetail(
                productDetailComponent(
                    componentContext,
                    config.userBasketId,
                    config.extendedBasketItem,
                    config.productDetailData
                )
            )

            is Config.Scanner -> Child.Scanner(
                scannerComponent(
                    componentContext,
                    config.settings
                )
            )

            is Config.Gallery -> Child.Gallery(
                galleryComponent(
                    config,
                    componentContext
                )
            )
        }

    /**
     * Builds the basket screen and maps each of its routes onto this component's stack or sheet
     * slot.
     */
    private fun basketComponent(
        componentContext: ComponentContext,
        products: List<ExtendedBasketItem>?
    ): BasketComponent =
        DefaultBasketComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {

                    // Basket is normally the root entry, so this usually ends up calling the outer
                    // onBack.
                    BasketComponent.Route.Back -> onBackClicked()

                    is BasketComponent.Route.OpenGallery -> navigation.push(
                        Config.Gallery(
                            photos = route.photos,
                            photoIndex = route.position
                        )
                    )

                    is BasketComponent.Route.OpenProductDetail -> navigation.push(
                        Config.ProductDetail(
                            userBasketId = route.basketId,
                            extendedBasketItem = route.extendedBasketItem,
                            productDetailData = ProductDetailScreenDataMapper(
                                basketId = route.basketId,
                                extendedBasketItem = route.extendedBasketItem
                            )
                        )
                    )

                    is BasketComponent.Route.OpenProductQuantityEditing -> bottomSheetNavigation.navigate {
                        // Built from the route each time, and shouldDismissOnBackPress is always
                        // true for sheets opened from the basket.
                        ProductEnterQuantityBottomSheetConfig(
                            name = route.name,
                            plu = route.plu,
                            quantity = route.quantity,
                            unit = route.productUnit,
                            isNewProduct = route.isNewProduct,
                            shouldDismissOnBackPress = true
                        )
                    }

                    // Each scan pushes a new Scanner with freshly built settings; the result comes
                    // back through onResult.
                    BasketComponent.Route.Scan -> navigation.push(
                        Config.Scanner(
                            settings = defaultScannerSettings()
                        )
                    )
                }
            },
            isProductQuantityEditingOpen = { productEnterQuantityBottomSheet.value.child != null },
            products = products
        )

    /**
     * The detail screen's back and photo routes go through the same stack as the basket's.
     */
    private fun productDetailComponent(
        componentContext: ComponentContext,
        userBasketId: Long?,
        extendedBasketItem: ExtendedBasketItem?,
        productDetailData: ProductDetailData
    ): ProductDetailComponent =
        DefaultProductDetailComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    // Pops the detail screen, which normally reveals the basket again.
                    ProductDetailComponent.Route.Back -> onBackClicked()
                    is ProductDetailComponent.Route.PhotoClick -> navigation.push(
                        Config.Gallery(
                            photos = listOf(route.fullSizePhoto),
                            photoIndex = route.position
                        )
                    )
                }
            },
            userBasketId = userBasketId,
            extendedBasketItem = extendedBasketItem,
            productDetailData = productDetailData
        )

    /**
     * The scanner gets settings from its Config, so a restored scanner keeps the title and formats
     * it was pushed with.
     */
    private fun scannerComponent(
        componentContext: ComponentContext,
        settings: ScannerSettings
    ): ScannerComponent =
        DefaultScannerComponent(
            componentContext = componentContext,
            onBack = ::onBackClicked,
            settings = settings,
            onResult = { barcodes ->
                // Go back to the previous screen and hand it the first scanned barcode
                if (stack.value.backStack.isNotEmpty() && barcodes.isNotEmpty()) {
                    // The callback runs after the pop, so the active entry is the screen that was
                    // under the scanner. With the stack [Basket, Scanner] and barcodes [a, b], the
                    // stack becomes [Basket] and Basket receives ScanResult(a). If the scanner is
                    // the only entry or the list is empty, nothing is popped and the scanner stays
                    // open.
                    navigation.pop {
                        (stack.value.active.instance as? Child.Basket)
                            ?.component
                            ?.postIntent(BasketComponent.Intent.ScanResult(barcodes.first()))
                    }
                }
            }
        )

    /**
     * Shows the photos from the Config starting at photoIndex; its only route is Back.
     */
    private fun galleryComponent(
        config: Config.Gallery,
        componentContext: ComponentContext
    ): PhotoViewerComponent =
        DefaultPhotoViewerComponent(
            componentContext = componentContext,
            photos = config.photos,
            index = config.photoIndex,
            onRoute = { route ->
                when (route) {
                    // Pops the gallery and returns to whichever screen pushed it, either the
                    // basket or the product detail.
                    PhotoViewerComponent.Route.Back -> onBackClicked()
                }
            }
        )

    /**
     * Called on every Scan route to build fresh settings that allow all barcode formats.
     */
    private fun defaultScannerSettings(): ScannerSettings {
        // getString suspends, so runBlocking resolves both localized strings before the Scanner
        // config is pushed.
        return runBlocking {
            ScannerSettings(
                availableBarcodeFormats = UiBarcodeFormat.ALL_FORMATS,
                title = getString(Res.string.feature_basket_scan_barcode_product),
                topAreaDescription = getString(Res.string.feature_basket_enter_barcode_or_plu),
            )
        }
    }

    /**
     * The stack is saved and restored through this serializer, so every field of every subclass
     * must be serializable.
     */
    @Serializable
    private sealed interface Config {
        /**
         * A nullable products list is accepted, and the initial entry passes null.
         */
        @Serializable
        class Basket(val products: List<ExtendedBasketItem>?) : Config

        /**
         * Carries both the raw item and the mapped screen data built from it when the route was
         * handled.
         */
        @Serializable
        class ProductDetail(
            val userBasketId: Long?,
            val extendedBasketItem: ExtendedBasketItem?,
            val productDetailData: ProductDetailData
        ) : Config

        /**
         * Keeps the settings in the saved state so they survive restoration without rebuilding the
         * strings.
         */
        @Serializable
        class Scanner(
            val settings: ScannerSettings
        ) : Config

        /**
         * Product detail pushes a one-photo list, while the basket pushes the full list from its
         * route along with the position.
         */
        @Serializable
        data class Gallery(
            val photos: List<String>,
            val photoIndex: Int
        ) : Config
    }
}
