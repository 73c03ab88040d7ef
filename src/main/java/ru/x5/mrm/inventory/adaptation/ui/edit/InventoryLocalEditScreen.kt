/*
 * Edits a local inventory list as a paged product list driven by InventoryLocalEditViewModel.
 * Composables send user actions to the view model as UI events through postEvent and read back
 * uiState, uiMessage and isLoading. The view model answers with route events, which
 * HandleRouteEvents turns into navigation to the confirm, filter, scanner and gallery screens or a
 * pop. Results from those screens come back into the view model as further UI events. After a
 * successful page load, a product id from uiState is scrolled into view and highlighted, and
 * HighlightComplete is posted when the highlight ends.
 */
package ru.x5.mrm.inventory.adaptation.ui.edit

import ru.x5.mrm.inventory.adaptation.ui.edit.model.UiProduct
import ru.x5.mrm.composeUiComponents.highlight.Highlight
import ru.x5.mrm.composeResources.icon.Icon
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.BoxScope
import ru.x5.mrm.navigation.core.node.NavigationNode
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.icon.IconBadge
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.inventory.adaptation.ui.confirm.InventoryLocalConfirmScreen
import ru.x5.mrm.inventory.adaptation.ui.confirm.InventoryLocalConfirmScreenResult
import ru.x5.mrm.inventory.adaptation.ui.edit.model.InventoryLocalEditRouteEvent
import ru.x5.mrm.inventory.adaptation.ui.edit.model.InventoryLocalEditUIEvent
import ru.x5.mrm.inventory.adaptation.ui.edit.model.InventoryLocalEditUIState
import ru.x5.mrm.inventory.adaptation.ui.filter.InventoryLocalFilter
import ru.x5.mrm.inventory.adaptation.ui.filter.InventoryLocalFilterScreen
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.pagination.ui.PagingAppendList
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

private const val KEY_PRODUCT_PREFIX = "PRODUCT_"

/**
 * Each call builds a new screen with no arguments and exposes it as a NavigationNode.
 */
fun inventoryLocalEditScreen(): NavigationNode = InventoryLocalEditScreen()

/**
 * The screen declares no fields, so everything it shows comes from the view model. Its Parcelable
 * form writes only a marker int, and restoring it builds a fresh instance.
 */
class InventoryLocalEditScreen :
    VMScreen<InventoryLocalEditUIEvent, InventoryLocalEditUIState, InventoryLocalEditRouteEvent>(),
    Parcelable {

    // viewModel() ties the view model to the current ViewModelStoreOwner, so the same instance
    // survives recomposition.
    @Composable
    override fun getViewModel(): BaseScreenViewModel<
            InventoryLocalEditUIEvent,
            InventoryLocalEditUIState,
            InventoryLocalEditRouteEvent,
            *,
            > = viewModel<InventoryLocalEditViewModel>()

    // Layers, from the bottom up: theme, system UI, the hardware scanner, the loader, and then the
    // scaffold. Inside the scaffold, the paged list sits under two full-size overlays, one for a
    // load error and one for an empty result.
    @Composable
    override fun ScreenContent() {
        AppTheme {
            SystemUi {
                // Init is posted from InitEffect and not directly in the composable body, where it
                // would be sent again on every recomposition.
                InitEffect {
                    postEvent(InventoryLocalEditUIEvent.Init)
                }

                // Dismissing a message sets uiMessage to null, so the effect below does not show
                // it again.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = {
                        uiMessage = null
                    }
                )

                // The effect restarts whenever uiMessage changes. A null value shows nothing.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }

                // Hardware scans are turned off while isLoading is true. Detected barcodes go to
                // the view model as ScanResult, the same event the camera scanner result produces.
                // Scanner failures go to postError.
                HardwareBarcodeScanner(
                    onDetectedBarcode = { barcode ->
                        postEvent(InventoryLocalEditUIEvent.ScanResult(barcode))
                    },
                    onError = { throwable -> postError(throwable) },
                    enabled = !isLoading,
                )

                // The loader wraps the whole scaffold, so the bars and the list are covered by one
                // loading indicator.
                LoaderV2(isShowLoading = isLoading) {
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(
                            uiMessageHostState = uiMessageHostState
                        ),
                        topBar = {
                            TopBar()
                        },
                        bottomBar = {
                            FooterBar()
                        },
                    ) { paddingValues ->
                        val listState = rememberLazyListState()

                        // In a Box, later children draw on top, so the error and empty overlays
                        // declared after the list cover it when they are visible.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(paddingValues),
                        ) {
                            // список товаров
                            val highlightProductId = remember { mutableStateOf<String?>(null) }

                            // The highlight target is taken only when the latest paging event is a
                            // successful refresh or append, so the lookup runs once the new page's
                            // items are present. For example, a highlightProductId of A1 with a
                            // refresh success gives A1, while the same id with any other paging
                            // event gives null.
                            val scrollToAndHighlightProductId = when {
                                uiState.pagingState.event.isRefreshSuccess() ||
                                        uiState.pagingState.event.isAppendSuccess() -> {
                                    uiState.highlightProductId
                                }
                                else -> null
                            }
                            // The effect reruns when the target changes. indexOfFirst returns -1
                            // if the id is not among the loaded items. In that case there is no
                            // scroll, but the id is still stored, so the card highlights if it is
                            // composed while the id is still set.
                            LaunchedEffect(scrollToAndHighlightProductId) {
                                if (scrollToAndHighlightProductId != null) {
                                    val index = uiState.pagingState.items.indexOfFirst {
                                        it?.id == scrollToAndHighlightProductId
                                    }
                                    if (index >= 0) {
                                        listState.animateScrollToItem(index)
                                    }
                                    // The id is set after animateScrollToItem returns, so the
                                    // highlight starts once the scroll has finished. ProductItem
                                    // clears it when the highlight ends.
                                    highlightProductId.value = scrollToAndHighlightProductId
                                }
                            }

                            // PagingAppendList calls onAppend to request the next page and hands
                            // the list content the current paging event and items.
                            PagingAppendList(
                                pagingUiState = uiState.pagingState,
                                lazyListState = listState,
                                onAppend = {
                                    postEvent(
                                        event = InventoryLocalEditUIEvent.AppendProducts
                                    )
                                },
                            ) { pagingEvent, items ->
                                LazyColumn(
                                    modifier = Modifier.fillMaxSize(),
                                    state = listState,
                                    contentPadding = PaddingValues(
                                        top = AppTheme.dimens.offset.dp8,
                                        bottom = AppTheme.dimens.offset.dp8,
                                    ),
                                    verticalArrangement = Arrangement.spacedBy(
                                        space = AppTheme.dimens.offset.dp8,
                                    ),
                                ) {
                                    // The key joins the index and the id: index 3 with id "A1"
                                    // gives "PRODUCT_3_A1", and a null product gives
                                    // "PRODUCT_3_null". The index keeps placeholders apart.
                                    itemsIndexed(
                                        items = items,
                                        key = { index, product ->
                                            "PRODUCT_${index}_${product?.id}"
                                        }
                                    ) { index, product ->
                                        ProductItem(
                                            index = index,
                                            product = product,
                                            highlightProductId = highlightProductId
                                        )
                                    }

                                    // After a failed append, a retry row is added below the loaded
                                    // items. Its button posts AppendProducts again, the same event
                                    // onAppend sends.
                                    if (pagingEvent.isAppendError()) {
                                        item {
                                            ListEmptyState(
                                                text = stringResource(R.string.error_append_products_local_inventory),
                                                modifier = Modifier.align(Alignment.Center),
                                                textColor = AppTheme.colors.negative,
                                                buttonText = stringResource(R.string.try_again),
                                                onButtonClick = {
                                                    postEvent(
                                                        event = InventoryLocalEditUIEvent.AppendProducts
                                                    )
                                                },
                                                backgroundColor = AppTheme.colors.transparent,
                                            )
                                        }
                                    }
                                }
                            }

                            // ошибка загрузки
                            AnimatedVisibility(
                                visible = uiState.pagingState.event.isRefreshError(),
                                enter = fadeIn(),
                                exit = fadeOut(),
                            ) {
                                // This Box is shown only on a refresh error. It fills the area and
                                // uses its own background, so the list underneath is hidden.
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(color = AppTheme.colors.background5),
                                ) {
                                    // Retry posts RetryLoadProducts. ConfirmScreen results also
                                    // send this event to reload.
                                    ListEmptyState(
                                        modifier = Modifier.align(Alignment.Center),
                                        text = stringResource(R.string.error_load_products_for_local_inventory),
                                        textColor = AppTheme.colors.negative,
                                        icon = AppTheme.icons.x24.crossOutlined,
                                        iconColor = AppTheme.colors.negative,
                                        buttonText = stringResource(R.string.try_again),
                                        onButtonClick = {
                                            postEvent(
                                                event = InventoryLocalEditUIEvent.RetryLoadProducts
                                            )
                                        },
                                        backgroundColor = AppTheme.colors.transparent,
                                    )
                                }
                            }

                            // пустой список товаров
                            AnimatedVisibility(
                                visible = uiState.pagingState.event.isRefreshSuccess() &&
                                            uiState.pagingState.items.isEmpty(),
                                enter = fadeIn(),
                                exit = fadeOut(),
                            ) {
                                // Requiring a successful refresh as well as zero items keeps this
                                // overlay hidden while the first load is still pending.
                                Box(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(color = AppTheme.colors.background5),
                                ) {
                                    // The button posts ScanButtonClick, the same event as the
                                    // footer scan button, so it leads to the same scanner route.
                                    ListEmptyState(
                                        modifier = Modifier.align(Alignment.Center),
                                        text = stringResource(R.string.no_products_for_local_inventory),
                                        textColor = AppTheme.colors.textSecondary,
                                        buttonText = stringResource(R.string.scan_product),
                                        onButtonClick = {
                                            postEvent(
                                                event = InventoryLocalEditUIEvent.ScanButtonClick
                                            )
                                        },
                                        backgroundColor = AppTheme.colors.transparent,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Collects the navigation objects from composition locals, registers the back handler, the
    // screen result listeners and the scanner launcher, and then maps each route event from the
    // view model to a single navigation action.
    @Composable
    @Suppress("LongMethod")
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val context = LocalContext.current
        // The activity resolved from the context supplies the strings for the scanner parameters.
        val activity = context.activity
        val router = LocalRouter.currentOrThrow

        // Keeping this in a local makes the lambdas below refer to the screen whatever receiver
        // they run under.
        val screen = this

        // A system back press is sent as BackClick, the same event as the toolbar arrow, and the
        // view model decides what follows. The screen is popped only on a Back route event.
        BackHandler {
            screen.viewModel.postEvent(InventoryLocalEditUIEvent.BackClick)
        }

        // A filter returned by InventoryLocalFilterScreen is passed on to the view model as
        // ApplyFilter.
        ResultEffect<InventoryLocalFilter> { filter ->
            screen.postEvent(InventoryLocalEditUIEvent.ApplyFilter(filter))
        }

        ResultEffect<InventoryLocalConfirmScreenResult> { confirmResult ->
            // Only a confirmed result reloads the products.
            if (confirmResult.isConfirmed) {
                // RetryLoadProducts is reused here as the reload request.
                screen.postEvent(InventoryLocalEditUIEvent.RetryLoadProducts)
            }
        }

        // The launcher has to be registered during composition. It is launched later from the Scan
        // route event. Only the first value of the result is used, and a null or empty result
        // posts nothing.
        val openScan = rememberLauncherForActivityResult(
            contract = router.contractScan(),
            onResult = { uiResult ->
                uiResult?.firstOrNull()?.let {
                    screen.viewModel.postEvent(InventoryLocalEditUIEvent.ScanResult(it))
                }
            },
        )

        // Each route event maps to exactly one navigation action.
        screen.RouteEventsEffect {
            when (it) {
                is InventoryLocalEditRouteEvent.Back -> {
                    navigator.pop()
                }

                is InventoryLocalEditRouteEvent.ConfirmScreen -> {
                    // The confirm screen takes no arguments. Its answer comes back through the
                    // InventoryLocalConfirmScreenResult listener above.
                    navigator.push(InventoryLocalConfirmScreen())
                }

                is InventoryLocalEditRouteEvent.FilterScreen -> {
                    // The filter screen starts from the filter carried by the event. The chosen
                    // filter comes back through the InventoryLocalFilter listener above.
                    val inventoryFilterScreen = InventoryLocalFilterScreen(
                        filter = it.filter,
                    )

                    navigator.push(
                        inventoryFilterScreen.withTransition(NodeTransition.FadeInOut)
                    )
                }

                is InventoryLocalEditRouteEvent.Scan -> {
                    // The scanner accepts the barcode formats of ScanUseCase.PRODUCT_OR_PRICE_TAG
                    // and allows manual entry. Its instruction and button texts are read from the
                    // activity's resources.
                    val scannerActivityParameters = DefaultScannerActivityParameters(
                        barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                        description = activity.getString(R.string.hardware_scan_instruction),
                        isAvailableManualEnter = true,
                        manualEnterButtonText = activity.getString(R.string.enter_barcode_or_plu),
                    )

                    // The scanned value arrives in openScan's onResult and is posted as
                    // ScanResult.
                    openScan.launch(scannerActivityParameters)
                }

                is InventoryLocalEditRouteEvent.Gallery -> {
                    // The gallery receives the event's photo URLs and starts at photoIndex.
                    navigator.push(
                        GalleryScreen(
                            photoUrls = it.photos,
                            photoIndex = it.photoIndex,
                        ).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }
            }
        }
    }

    // The back arrow posts BackClick. The filter button posts FilterClick and then hides the soft
    // keyboard. The badge on the filter icon shows while uiState.isFilterActive is true.
    @Composable
    private fun TopBar() {
        val keyboardController = LocalSoftwareKeyboardController.current

        AppTopBar(
            navigationIcon = {
                IconButton(
                    onClick = {
                        postEvent(InventoryLocalEditUIEvent.BackClick)
                    }
                ) {
                    BackIcon()
                }
            },
            title = stringResource(R.string.local_inventory_short),
            actions = {
                IconButton(
                    onClick = {
                        postEvent(InventoryLocalEditUIEvent.FilterClick)
                        keyboardController?.hide()
                    },
                ) {
                    IconBadge(
                        enabled = uiState.isFilterActive,
                        backgroundColor = AppTheme.colors.appbar,
                        color = AppTheme.colors.accent,
                        icon = { FilterIcon() },
                    )
                }
            },
        )
    }

    // Both buttons hide the soft keyboard before posting their event. The send button fills the
    // width left over after the scan button.
    @Composable
    private fun FooterBar() {
        val keyboardController = LocalSoftwareKeyboardController.current

        AppFooterBar {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = AppTheme.dimens.offset.side),
                horizontalArrangement = Arrangement.spacedBy(
                    space = AppTheme.dimens.offset.side,
                ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppTextButton(
                    onClick = {
                        keyboardController?.hide()
                        postEvent(InventoryLocalEditUIEvent.ScanButtonClick)
                    },
                    label = {
                        ScanButtonLabel()
                    },
                )

                // The send button is enabled when the paged items list is not empty. Null
                // placeholder slots count toward that.
                AppPrimaryButton(
                    modifier = Modifier.weight(weight = 1f),
                    text = stringResource(R.string.send_to_local_inventory),
                    enabled = uiState.pagingState.items.isNotEmpty(),
                    onClick = {
                        keyboardController?.hide()
                        postEvent(InventoryLocalEditUIEvent.SendButtonClick)
                    },
                )
            }
        }
    }

    // A null product is a slot that is not loaded yet and renders as a placeholder. Otherwise the
    // card highlights while the shared id equals product.id. When the highlight ends, the local id
    // is cleared and HighlightComplete is posted. The card events carry product.plu, not
    // product.id.
    @Composable
    private fun ProductItem(index: Int, product: UiProduct?, highlightProductId: MutableState<String?>) {
        if (product == null) {
            InventoryLocalProductCardPlaceholder()
            return
        }
        Highlight(
            highlight = highlightProductId.value == product.id,
            onHighlightEnd = {
                highlightProductId.value = null
                postEvent(InventoryLocalEditUIEvent.HighlightComplete)
            },
        ) {
            // The requester is remembered inside the item, so a tap anywhere on the card moves
            // focus to that card's stock field.
            val focusRequester = remember { FocusRequester() }
            InventoryLocalEditProductCard(
                isEnabled = product.isAllowedForInventory,
                focusRequester = focusRequester,
                onClick = { focusRequester.requestFocus() },
                onPhotoClick = { postEvent(InventoryLocalEditUIEvent.ProductPhotoClick(product.plu)) },
                onDeleteClick = { postEvent(InventoryLocalEditUIEvent.ProductDeleteClick(product.plu)) },
                onStockChange = { postEvent(InventoryLocalEditUIEvent.ProductCurrentStockChanged(product.plu, it)) },
                product = product,
            )
        }
    }

    // Zero means the parcel holds no file descriptors.
    override fun describeContents(): Int = 0

    // Only the int 1 is written. createFromParcel reads it back and discards it, so the write and
    // read must stay paired for the parcel to stay aligned.
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeInt(1)
    }

    // The companion is named CREATOR so that Kotlin exposes it as the static CREATOR field Android
    // looks up when unparcelling.
    companion object CREATOR : Parcelable.Creator<InventoryLocalEditScreen> {
        override fun createFromParcel(source: Parcel): InventoryLocalEditScreen {
            source.readInt()
            return InventoryLocalEditScreen()
        }

        /**
         * Returns an array of the requested size, filled with nulls.
         */
        override fun newArray(size: Int): Array<InventoryLocalEditScreen?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Arrow icon in the primary icon tint, with no content description.
 */
@Composable
private fun BackIcon() = Icon(icon = AppTheme.icons.x24.arrowBack, contentDescription = null, tint = AppTheme.colors.iconPrimary)

/**
 * FilterIcon and ScanButtonLabel are declared on BoxScope, so they can be called only where a
 * BoxScope receiver is given, such as IconBadge's icon slot and AppTextButton's label.
 */
@Composable
private fun BoxScope.FilterIcon() = Icon(icon = AppTheme.icons.x24.filter, contentDescription = null, tint = AppTheme.colors.iconPrimary)

/**
 * The scan icon uses the accent tint, unlike the primary tint of the toolbar icons.
 */
@Composable
private fun BoxScope.ScanButtonLabel() = Icon(icon = AppTheme.icons.x24.scanBarcodeRay, contentDescription = null, tint = AppTheme.colors.accent)
