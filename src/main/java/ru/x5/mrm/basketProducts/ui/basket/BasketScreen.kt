/*
 * Shows the basket of products as a Compose screen driven by BasketViewModel. User taps, camera
 * and hardware scans, sign-in results and quantity bottom sheet results all become BasketUIEvent
 * values posted to the view model. The view model answers with BasketRouteEvent values, which
 * HandleRouteEvents turns into navigation, launchers or bottom sheets. ScreenContent posts Init on
 * first composition, then draws uiState.products as a list, or an empty state when the list is
 * missing or empty, while isLoading drives the loader and pauses the hardware scanner. The
 * uiMessage state is shared: it is set outside this file, shown by an effect and cleared when the
 * message is dismissed.
 */
package ru.x5.mrm.basketProducts.ui.basket

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.basketProducts.ui.basket.common.BasketProductsPositionCard
import ru.x5.mrm.basketProducts.ui.basket.common.ProductEnterQuantityBottomSheet
import ru.x5.mrm.basketProducts.ui.basket.common.ProductEnterQuantityBottomSheetResult
import ru.x5.mrm.basketProducts.ui.basket.common.UiBasketProductsPositionCardData
import ru.x5.mrm.basketProducts.ui.basket.model.BasketRouteEvent
import ru.x5.mrm.basketProducts.ui.basket.model.BasketUIEvent
import ru.x5.mrm.basketProducts.ui.basket.model.BasketUIState
import ru.x5.mrm.basketProducts.ui.basket.model.UiBasketItem
import ru.x5.mrm.basketProducts.ui.productDetail.ProductDetailScreen
import ru.x5.mrm.basketProducts.ui.productDetail.mapper.ProductDetailScreenDataMapper
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner
import ru.x5.mrm.resources.R

/**
 * The screen has no constructor parameters, so its Parcelable form holds only a marker int and
 * restoring it always yields a fresh instance.
 */
class BasketScreen() : VMScreen<BasketUIEvent, BasketUIState, BasketRouteEvent>() {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<BasketUIEvent, BasketUIState, BasketRouteEvent, *> {
        // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
        // recompositions keep the same BasketViewModel rather than creating a new one each time.
        return viewModel<BasketViewModel>()
    }

    /**
     * Zero tells the Parcelable machinery that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes one int as the whole payload; createFromParcel must read exactly this much to
        // keep the parcel position in step.
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<BasketScreen> {
        override fun createFromParcel(parcel: Parcel): BasketScreen {
            // The marker is read and discarded only to consume the int written by writeToParcel;
            // no state is restored from it.
            parcel.readInt()
            return BasketScreen()
        }

        /**
         * Standard Parcelable factory for typed arrays; the slots start as null.
         */
        override fun newArray(size: Int): Array<BasketScreen?> = arrayOfNulls(size)
    }

    @Composable
    override fun HandleRouteEvents() {
        val router = LocalRouter.currentOrThrow
        val navigator = LocalStackNavigator.currentOrThrow

        val context = LocalContext.current

        // The activity is needed to finish the task on the last back step and to resolve scanner
        // strings.
        val activity = context.getActivity()

        // System back is sent through the view model as BackClick, the same event as the top bar
        // arrow, so both paths end in the same BasketRouteEvent handling.
        BackHandler { postEvent(BasketUIEvent.BackClick) }

        // Only a successful sign-in is reported; a failed or cancelled result posts nothing, so
        // the view model hears nothing and stays as it was.
        val openGkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) { success ->
            if (success) {
                viewModel.postEvent(BasketUIEvent.GkAuthSuccess)
            }
        }
        // Only the first scanned value is forwarded, and a null or empty result, such as a
        // cancelled scan, is dropped without an event.
        val openScan = rememberLauncherForActivityResult(router.contractScan()) { result ->
            if (!result.isNullOrEmpty())
                postEvent(BasketUIEvent.ScanResult(result.first()))
        }

        // The isNewProduct flag passed into the bottom sheet comes back here and picks the event;
        // for example a result with isNewProduct true, plu P and quantity 2 posts AddProduct(plu =
        // P, quantity = 2), while false posts QuantityEdited with the same values.
        ResultEffect<ProductEnterQuantityBottomSheetResult> { result ->
            postEvent(
                if (result.isNewProduct) BasketUIEvent.AddProduct(plu = result.plu, quantity = result.quantity)
                else BasketUIEvent.QuantityEdited(plu = result.plu, quantity = result.quantity)
            )
        }

        RouteEventsEffect(onEvent = { event ->
            when (event) {
                is BasketRouteEvent.Back -> {
                    // When the navigator reports that it could not pop, this screen is the last in
                    // the stack, so the activity itself is finished instead.
                    if(!navigator.pop()) activity.finish()
                }

                is BasketRouteEvent.OpenProductDetail -> {
                    // The detail screen is built from the basket id and extended item carried by
                    // the event and slides up from the bottom.
                    navigator.push(
                        ProductDetailScreen(
                            ProductDetailScreenDataMapper(
                                basketId = event.basketId,
                                extendedBasketItem = event.extendedBasketItem
                            )
                        ).withTransition(
                            NodeTransition.SlideFromDownToUp
                        )
                    )
                }

                is BasketRouteEvent.LoginGk -> {
                    // The GK auth contract is launched with a plain Any input; the outcome arrives
                    // in the openGkAuth callback above.
                    openGkAuth.launch(Any())
                }

                is BasketRouteEvent.Scan -> {
                    // The scanner accepts product or price tag formats and offers manual entry,
                    // with both labels read from the activity's resources; its result comes back
                    // through the openScan callback.
                    val openParameters = DefaultScannerActivityParameters(
                        barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                        title = activity.getString(ru.x5.mrm.resources.R.string.scan_barcode_product),
                        isAvailableManualEnter = true,
                        manualEnterButtonText = activity.getString(ru.x5.mrm.resources.R.string.enter_barcode_or_plu),
                    )
                    openScan.launch(openParameters)
                }

                is BasketRouteEvent.OpenProductQuantityEditing -> {
                    // The sheet gets the current name, plu, quantity, unit and isNewProduct; these
                    // return in ProductEnterQuantityBottomSheetResult, which the ResultEffect
                    // above turns into AddProduct or QuantityEdited.
                    navigator.showBottomSheet(
                        ProductEnterQuantityBottomSheet(
                            name = event.name,
                            plu = event.plu,
                            quantity = event.quantity,
                            unit = event.productUnit,
                            isNewProduct = event.isNewProduct,
                        )
                    )
                }

                is BasketRouteEvent.OpenGallery -> {
                    // The gallery opens on event.position within event.photos, using the same
                    // slide-up transition as product detail.
                    navigator.push(
                        GalleryScreen(
                            photoUrls = event.photos,
                            photoIndex = event.position,
                        ).withTransition(
                            NodeTransition.SlideFromDownToUp
                        )
                    )
                }
            }
        })
    }

    @Composable
    override fun ScreenContent() {

        // Dismissing a message sets uiMessage back to null, which lets the same message be shown
        // again later, because the effect below keys on the value.
        val scaffoldState = rememberUiMessageHostState(
            onDismiss = {
                uiMessage = null
            }
        )

        // Reruns each time uiMessage changes; the null check skips the cleared state, and the
        // non-null assertion is needed because uiMessage is a mutable property the compiler cannot
        // smart cast.
        LaunchedEffect(uiMessage) {
            if (uiMessage != null) {
                scaffoldState.show(uiMessage!!)
            }
        }

        // The constant key runs this once per entry into composition, so Init is posted again only
        // if the screen leaves and re-enters composition.
        LaunchedEffect(true) {
            postEvent(BasketUIEvent.Init)
        }

        // Hardware scans share the ScanResult path with camera scans, and the scanner is disabled
        // while isLoading is true so no scan is posted during a load.
        HardwareBarcodeScanner(
            onDetectedBarcode = {
                postEvent(BasketUIEvent.ScanResult(it))
            },
            onError = {
                postError(it)
            },
            enabled = !isLoading
        )

        // The scroll state is remembered at this level, outside the scaffold content, and passed
        // to the LazyColumn below.
        val listState = rememberLazyListState()

        LoaderV2(
            isShowLoading = isLoading,
        ) {

            AppScaffold(
                appScaffoldState = rememberAppScaffoldState(
                    uiMessageHostState = scaffoldState,
                ),
                topBar = {
                    val title = stringResource(R.string.basket_products)

                    AppTopBar(
                        title = title,
                        navigationIcon = {
                            IconButton(
                                onClick = {
                                    postEvent(BasketUIEvent.BackClick)
                                }
                            ) {
                                Icon(AppTheme.icons.x24.arrowBack)
                            }
                        },
                        actions = {
                            val products = uiState.products
                            if (!products.isNullOrEmpty()) {
                                // The menu flag is remembered inside the products check, so it
                                // resets to closed whenever the list becomes empty and the menu
                                // leaves composition.
                                var isMenuExpanded by remember {
                                    mutableStateOf(false)
                                }
                                Box(
                                    contentAlignment = Alignment.TopStart,
                                ) {
                                    IconButton(
                                        onClick = {
                                            isMenuExpanded = true
                                        },
                                    ) {
                                        Icon(AppTheme.icons.x24.moreVertical)
                                    }
                                    DropdownMenu(
                                        modifier = Modifier.background(AppTheme.colors.modal),
                                        expanded = isMenuExpanded,
                                        onDismissRequest = {
                                            isMenuExpanded = false
                                        },
                                    ) {
                                        // Delete-all only posts DeleteBasketClick and closes the
                                        // menu; what follows is decided by the view model.
                                        DropdownMenuItem(
                                            text = {
                                                DropDownOption(
                                                    icon = AppTheme.icons.x24.trash,
                                                    text = stringResource(R.string.delete_all_products),
                                                )
                                            },
                                            onClick = {
                                                postEvent(BasketUIEvent.DeleteBasketClick)
                                                isMenuExpanded = false
                                            },
                                        )
                                        // Printing likewise only posts AddPrintQueueClick and
                                        // closes the menu.
                                        DropdownMenuItem(
                                            text = {
                                                DropDownOption(
                                                    icon = AppTheme.icons.x24.printer,
                                                    text = stringResource(R.string.print_list_products),
                                                )
                                            },
                                            onClick = {
                                                postEvent(BasketUIEvent.AddPrintQueueClick)
                                                isMenuExpanded = false
                                            },
                                        )
                                    }
                                }
                            }
                        },
                    )
                },
                floatingActionButton = {
                    FloatingActionButton(
                        onClick = {
                            postEvent(BasketUIEvent.ScanClick)
                        },
                    ) {
                        // The button posts ScanClick instead of opening the scanner itself;
                        // openScan is launched only when a BasketRouteEvent.Scan arrives.
                        Icon(AppTheme.icons.x24.add)
                    }
                },
                backgroundColor = AppTheme.colors.background5,
            ) { paddings ->
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    val products = uiState.products
                    if (products.isNullOrEmpty()) {
                        // a missing list means the basket could not be loaded, an empty one that it has no products
                        val emptyStateText = when (uiState.products) {
                            null -> stringResource(R.string.please_check_availability_of_basket_products_in_GKBO)
                            else -> stringResource(R.string.nothing_in_basket)
                        }
                        ListEmptyState(
                            modifier = Modifier.fillMaxSize(),
                            icon = AppTheme.icons.x24.box,
                            text = emptyStateText,
                            backgroundColor = AppTheme.colors.background5,
                        )
                    } else {
                        // The divider is inset past the photo column: twice the side offset plus
                        // the image size, so with a 16 dp offset and a 48 dp image it would start
                        // 80 dp from the left.
                        val dividerPadding =
                            AppTheme.dimens.offset.side * 2 + AppTheme.dimens.size.imageM
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(paddings),
                            state = listState,
                        ) {
                            // Keys are built from each plu, so every plu must be unique within the
                            // list, because LazyColumn does not accept duplicate keys.
                            itemsIndexed(
                                items = uiState.products!!,
                                key = { _, item -> "position_${item.plu}" },
                            ) { index, item ->
                                ListItem(
                                    item = item,
                                    onCardClick = {
                                        postEvent(BasketUIEvent.PositionCardClick(item.plu))
                                    },
                                    onPhotoClick = {
                                        postEvent(BasketUIEvent.PositionPhotoClick(item.plu))
                                    },
                                    onDeleteClick = {
                                        postEvent(BasketUIEvent.DeleteProductClick(item.plu))
                                    },
                                    onEditQuantityClick = {
                                        postEvent(BasketUIEvent.EditQuantityClick(plu = item.plu))
                                    },
                                )
                                // No divider is drawn after the last row; with three products,
                                // dividers follow index 0 and index 1 only.
                                if (index != uiState.products?.lastIndex) {
                                    HorizontalDivider(modifier = Modifier.padding(start = dividerPadding))
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    @Composable
    fun ListItem(
        item: UiBasketItem,
        onCardClick: () -> Unit,
        onPhotoClick: () -> Unit,
        onDeleteClick: () -> Unit,
        onEditQuantityClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The card data is rebuilt only when item changes, converting quantity to Float and price
        // to Double, the types the card data uses.
        val uiData = remember(item) {
            UiBasketProductsPositionCardData(
                name = item.name,
                plu = item.plu,
                unit = item.unit,
                photoUrl = item.photo,
                count = item.quantity.toFloat(),
                price = item.price.toDouble(),
            )
        }
        // onHighlightEnd is given an empty lambda, so the end of a highlight triggers nothing on
        // this screen.
        BasketProductsPositionCard(
            data = uiData,
            modifier = modifier,
            onCardClick = onCardClick,
            onPhotoClick = onPhotoClick,
            onDeleteClick = onDeleteClick,
            onEditQuantityClick = onEditQuantityClick,
            onHighlightEnd = { },
        )
    }

    @Composable
    private fun DropDownOption(icon: AppIcon, text: String) {
        // A menu row with a tinted icon and a one-line label that is cut with an ellipsis, the two
        // spaced by the side offset.
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                space = AppTheme.dimens.offset.side
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(icon, tint = AppTheme.colors.iconSecondary)
            Text(
                text = text,
                style = AppTheme.typography.body1,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

private const val POSITION_KEY_PREFIX = "position_"
