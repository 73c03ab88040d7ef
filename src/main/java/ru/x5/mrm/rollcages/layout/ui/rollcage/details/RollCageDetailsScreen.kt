/*
 * Renders a roll cage's details screen from the view model's uiState, isLoading and uiMessage, and
 * sends every tap, scan and bottom-sheet result back as a RollCageDetailsUIEvent through
 * postEvent. ScreenContent draws the header, the product list, the empty state and the bars.
 * HandleRouteEvents turns each RollCageDetailsRouteEvent from the view model into navigation, a
 * bottom sheet, a scanner launch or a print launch. The needToScanRc flag switches between two
 * layouts. When it is true, the screen shows a pinned banner, a floating scan button and disabled
 * cards. When it is false, it shows the footer with scan, print and complete actions. Highlighting
 * is a round trip: the view model sets highlightedProductPlu, the screen scrolls to and tints that
 * card, waits DELAY_HIGHLIGHT and posts HighlightEnd.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.details

import ru.x5.mrm.composeResources.icon.Icon
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.banner.Banner
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.icon.IconBadge
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.model.PrintPriceTagParameters
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.mrm.rollcages.layout.ui.product.add.ProductAddBottomSheet
import ru.x5.mrm.rollcages.layout.ui.product.add.ProductAddBottomSheetParams
import ru.x5.mrm.rollcages.layout.ui.product.add.ProductAddBottomSheetResult
import ru.x5.mrm.rollcages.layout.ui.product.left.ProductLeftBottomSheet
import ru.x5.mrm.rollcages.layout.ui.product.left.ProductLeftBottomSheetParams
import ru.x5.mrm.rollcages.layout.ui.product.left.ProductLeftBottomSheetResult
import ru.x5.mrm.rollcages.layout.ui.rollcage.details.component.ProductCard
import androidx.compose.foundation.background
import kotlinx.coroutines.delay
import ru.x5.mrm.rollcages.layout.ui.rollcage.details.component.RollCageHeader
import ru.x5.mrm.rollcages.layout.ui.rollcage.details.model.RollCageDetailsRouteEvent
import ru.x5.mrm.rollcages.layout.ui.rollcage.details.model.RollCageDetailsUIEvent
import ru.x5.mrm.rollcages.layout.ui.rollcage.details.model.RollCageDetailsUIState
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * The screen is Parcelize so that it can be stored as a Parcelable, carrying rollCageId and
 * rollCageNumber. rollCageNumber is also read directly for the top bar title, while the view model
 * receives both values only through the Init event.
 */
@Parcelize
class RollCageDetailsScreen(
    private val rollCageId: String,
    private val rollCageNumber: String,
) : VMScreen<RollCageDetailsUIEvent, RollCageDetailsUIState, RollCageDetailsRouteEvent>() {

    /**
     * viewModel() returns the instance scoped to the current ViewModelStoreOwner, so
     * recompositions reuse the same RollCageDetailsViewModel rather than creating a new one.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<RollCageDetailsUIEvent, RollCageDetailsUIState, RollCageDetailsRouteEvent, *> =
        viewModel<RollCageDetailsViewModel>()

    @Composable
    override fun ScreenContent() {
        // Init is the only place in this screen that hands the roll cage id and number to the view
        // model, so loading depends on this event.
        InitEffect {
            postEvent(
                RollCageDetailsUIEvent.Init(
                    rollCageId = rollCageId,
                    rollCageNumber = rollCageNumber,
                )
            )
        }
        AppTheme {
            SystemUi {
                // onDismiss resets uiMessage to null. The LaunchedEffect below restarts only when
                // uiMessage changes, so without this reset a later message equal to the previous
                // one would not be shown.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null },
                )
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }

                // Hardware scans are ignored while loading or while the view model disables
                // scanning. Detected codes go through the same ScanResult event as camera scans
                // from openScan in HandleRouteEvents, so the view model handles both sources
                // alike.
                HardwareBarcodeScanner(
                    onDetectedBarcode = { postEvent(RollCageDetailsUIEvent.ScanResult(barcode = it)) },
                    onError = { postError(it) },
                    enabled = !isLoading && uiState.isScanEnabled,
                )

                // The list state is created above the scaffold so TopBar, the highlight effect and
                // the LazyColumn share one instance: TopBar reads it for elevation and the effect
                // scrolls it.
                val listState = rememberLazyListState()
                LoaderV2(isShowLoading = isLoading) {
                    // The bottom bar and the floating button depend on opposite values of
                    // needToScanRc, so the two are never shown at the same time.
                    AppScaffold(
                        topBar = {
                            TopBar(
                                listState = listState,
                                onBackClick = { postEvent(RollCageDetailsUIEvent.BackClick) },
                            )
                        },
                        bottomBar = { if (!uiState.needToScanRc) BottomBar() },
                        floatingActionButton = {
                            if (uiState.needToScanRc && uiState.isScanEnabled) {
                                // This button only appears when needToScanRc is true, so the
                                // ScanClick it posts carries true and asks for a roll cage scan.
                                FloatingActionButton(
                                    onClick = {
                                        postEvent(
                                            RollCageDetailsUIEvent.ScanClick(
                                                needToScanRc = uiState.needToScanRc,
                                            )
                                        )
                                    }
                                ) { Icon(icon = AppTheme.icons.x24.scanBarcodeRay) }
                            }
                        },
                        appScaffoldState = rememberAppScaffoldState(
                            uiMessageHostState = uiMessageHostState,
                        ),
                    ) { padding ->
                        var highlightedProductPlu: String? by remember {
                            // This local copy of the highlight drives the card tint. It is set
                            // inside the effect, so the tint appears when scrolling starts and
                            // clears when the effect reruns with null.
                            mutableStateOf(null)
                        }
                        // Scroll to the product the view model asks to highlight
                        LaunchedEffect(uiState.highlightedProductPlu) {
                            highlightedProductPlu = uiState.highlightedProductPlu
                            // indexOfFirst returns -1 when no product has the PLU, including when
                            // the highlight is null, and in that case no scroll happens.
                            val index = uiState.products.indexOfFirst { it.plu == highlightedProductPlu }
                            // The 1 is added because the header item is placed before the
                            // products. For example, products[2] scrolls to list item 3.
                            if (index >= 0) listState.animateScrollToItem(index + 1)
                            // After HighlightEnd the key becomes null and the effect reruns
                            // without delaying or posting. If a new PLU arrives during the delay,
                            // LaunchedEffect cancels the running coroutine, so the old
                            // HighlightEnd is never posted.
                            if (highlightedProductPlu != null) {
                                delay(DELAY_HIGHLIGHT)
                                postEvent(RollCageDetailsUIEvent.HighlightEnd)
                            }
                        }

                        // In scan-required mode, the bottom content padding reserves fabSpace so
                        // the last card can scroll clear of the floating button.
                        LazyColumn(
                            modifier = Modifier
                                .padding(padding)
                                .fillMaxSize(),
                            state = listState,
                            contentPadding = PaddingValues(
                                bottom = if (uiState.needToScanRc) AppTheme.dimens.offset.fabSpace else 0.dp,
                            )
                        ) {
                            // The header item is emitted even while rollCage is null, in which
                            // case it has no content. This keeps the "roll_cage_header" key in the
                            // list, and the empty-state offset below looks items up by that key.
                            item(key = "roll_cage_header") {
                                uiState.rollCage?.let { rollCage ->
                                    RollCageHeader(
                                        rollCage = rollCage,
                                        modifier = Modifier
                                            .fillParentMaxWidth()
                                            .borderBottom(AppTheme.colors.divider),
                                    )
                                }
                            }
                            if (uiState.needToScanRc) {
                                // stickyHeader keeps the banner pinned to the top of the list
                                // while the products scroll beneath it. Its "banner" key is also
                                // used by the empty-state offset.
                                stickyHeader(key = "banner") {
                                    Banner(message = stringResource(R.string.scan_roll_cage_to_start), backgroundColor = AppTheme.colors.attention, contentColor = AppTheme.colors.textWhite)
                                }
                            }
                            // LazyColumn keys must be unique, so each product's PLU must be unique
                            // within uiState.products. Keying by PLU keeps each card's item state
                            // attached to its product when the list changes.
                            items(
                                items = uiState.products,
                                key = { product -> "product_${product.plu}" }
                            ) { product ->
                                // The highlighted product is tinted until the view model clears it
                                // (HighlightEnd).
                                ProductCard(
                                    product = product,
                                    isEnabled = !uiState.needToScanRc,
                                    isMobilePrinterAvailable = uiState.isMobilePrinterAvailable,
                                    modifier = if (product.plu == highlightedProductPlu) {
                                        // Only the card whose PLU matches the local highlight gets
                                        // the background10 tint; every other card gets the plain
                                        // Modifier.
                                        Modifier.background(AppTheme.colors.background10)
                                    } else {
                                        Modifier
                                    },
                                    onPhotoClick = { postEvent(RollCageDetailsUIEvent.ProductPhotoClick(product.plu)) },
                                    onDeleteClick = { postEvent(RollCageDetailsUIEvent.ProductDeleteClick(product.plu)) },
                                    onPrintClick = { postEvent(RollCageDetailsUIEvent.ProductPrintClick(product.plu)) },
                                    onLayoutStateChange = { status ->
                                        postEvent(RollCageDetailsUIEvent.ProductStatusChange(product.plu, status))
                                    },
                                )
                            }
                        }
                        // Density is captured here because the offset below converts measured
                        // pixel sizes to Dp.
                        val density = LocalDensity.current
                        // Empty state is placed below the visible header and banner
                        val placeholderTopOffset: Dp by remember {
                            derivedStateOf {
                                // The offset uses visibleItemsInfo, so a header or banner that has
                                // scrolled out of view counts as 0.
                                val visibleItems = listState.layoutInfo.visibleItemsInfo
                                val headerSize = visibleItems.firstOrNull { it.key == "roll_cage_header" }?.size ?: 0
                                val bannerSize = visibleItems.firstOrNull { it.key == "banner" }?.size ?: 0
                                // For example, a 300 px header and a 120 px banner at density 2.0
                                // give (300 + 120) / 2 = 210.dp. derivedStateOf recomputes this
                                // whenever the list's layout info changes.
                                with(density) { (headerSize + bannerSize).toDp() }
                            }
                        }
                        // The empty state is composed after the LazyColumn in the same scaffold
                        // content, so it is drawn over the list area below the offset.
                        if (uiState.products.isEmpty()) {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(padding)
                                    .padding(top = placeholderTopOffset),
                                contentAlignment = Alignment.Center
                            ) {
                                ListEmptyState(
                                    text = stringResource(R.string.no_products_on_rc),
                                    icon = AppTheme.icons.x24.box,
                                    backgroundColor = AppTheme.colors.transparent,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    @Suppress("ComplexMethod")
    override fun HandleRouteEvents() {
        // Each currentOrThrow call throws if the matching composition local has no value, so this
        // screen must be hosted where a stack navigator and a router are provided.
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.getActivity()
        val router = LocalRouter.currentOrThrow
        // The print launcher's result is discarded; the screen only starts printing and does not
        // react to the outcome.
        val printPriceTagLauncher = rememberLauncherForActivityResult(
            router.contractPrintPriceTag(),
            onResult = { }
        )
        // Only the first scanned barcode is used. A null or empty result, such as when the scanner
        // is closed without a scan, posts nothing.
        val openScan = rememberLauncherForActivityResult(
            contract = router.contractScan(),
            onResult = { barcodes: List<UiBarcode>? ->
                barcodes?.firstOrNull()?.let { postEvent(RollCageDetailsUIEvent.ScanResult(it)) }
            }
        )
        // Bottom-sheet results come back through ResultEffect and are forwarded unchanged to the
        // view model, which decides what to update.
        ResultEffect<ProductAddBottomSheetResult> { result ->
            postEvent(RollCageDetailsUIEvent.ProductAddResult(result.result))
        }
        ResultEffect<ProductLeftBottomSheetResult> { result ->
            postEvent(RollCageDetailsUIEvent.ProductLeftOnRcResult(result.plu, result.quantity))
        }
        // Every RollCageDetailsRouteEvent branch below performs one navigation or launch and posts
        // nothing back directly. Any reply arrives later through the launchers or the
        // ResultEffects above.
        RouteEventsEffect { event ->
            when (event) {
                is RollCageDetailsRouteEvent.Back -> {
                    navigator.pop()
                }

                is RollCageDetailsRouteEvent.Scan -> {
                    // A roll cage scan limits the scanner to QR codes, and any other scan accepts
                    // product or price-tag formats.
                    val scanUseCase = if (event.isRcScan) ScanUseCase.QR_CODE
                    else ScanUseCase.PRODUCT_OR_PRICE_TAG
                    // Each mode pairs its own scan instruction with its own manual-entry hint, for
                    // example the roll cage QR instruction with the roll cage number prompt.
                    val (description, manualEnterDescription) = if (event.isRcScan) {
                        activity.getString(R.string.scan_rc_qr) to activity.getString(R.string.enter_rc_number)
                    } else {
                        activity.getString(R.string.hardware_scan_instruction) to
                            activity.getString(R.string.enter_barcode_or_plu)
                    }
                    // Manual entry is enabled in both modes, so a typed value returns through
                    // openScan's callback as a ScanResult.
                    openScan.launch(
                        DefaultScannerActivityParameters(
                            barcodeFormats = scanUseCase.barcodeFormats,
                            description = description,
                            isAvailableManualEnter = true,
                            manualEnterDescription = manualEnterDescription,
                        )
                    )
                }

                is RollCageDetailsRouteEvent.LeftProductBottomSheet -> {
                    // The left-on-roll-cage sheet receives only the PLU and unit. Its answer
                    // returns as ProductLeftBottomSheetResult and is forwarded as
                    // ProductLeftOnRcResult.
                    navigator.showBottomSheet(
                        bottomSheet = ProductLeftBottomSheet(
                            params = ProductLeftBottomSheetParams(
                                plu = event.plu,
                                unit = event.unit,
                            )
                        )
                    )
                }

                is RollCageDetailsRouteEvent.AddProductBottomSheet -> {
                    // Each product field the add sheet displays is copied into its params. The
                    // sheet's answer returns as ProductAddBottomSheetResult and is forwarded as
                    // ProductAddResult.
                    navigator.showBottomSheet(
                        bottomSheet = event.product.let { product ->
                            ProductAddBottomSheet(
                                params = ProductAddBottomSheetParams(
                                    name = product.name,
                                    plu = product.plu,
                                    unit = product.unit,
                                    categoryCode = product.categoryCode,
                                    ui3Code = product.ui3Code,
                                    ui3 = product.ui3,
                                    price = product.price,
                                    oldPrice = product.oldPrice,
                                    photoThumbnail = product.photoThumbnail,
                                )
                            )
                        }
                    )
                }

                is RollCageDetailsRouteEvent.PrintSettings -> {
                    // Print settings open through the router with the activity, and no result is
                    // awaited.
                    router.openPrintPriceTagSettings(activity)
                }

                is RollCageDetailsRouteEvent.PrintQueue -> {
                    // The queued price tags in the event are passed to the print screen through
                    // the launcher created above.
                    printPriceTagLauncher.launch(
                        PrintPriceTagParameters(
                            productPriceTags = event.priceTags,
                        )
                    )
                }

                is RollCageDetailsRouteEvent.Gallery -> {
                    // The gallery is pushed onto the stack, so a back action from it returns to
                    // this screen.
                    navigator.push(
                        GalleryScreen(
                            photoUrls = event.photos,
                            photoIndex = event.photoIndex,
                        )
                    )
                }
            }
        }
    }

    @Composable
    private fun TopBar(
        listState: LazyListState,
        onBackClick: () -> Unit,
    ) {
        // The bar counts as scrolled once the first item moves at all. Index 0 at offset 0 gives a
        // flat bar, while index 0 at offset 1 already adds elevation. derivedStateOf recomposes
        // only when this Boolean flips, not on every scroll pixel.
        val isScrolled by remember {
            derivedStateOf {
                listState.firstVisibleItemIndex > 0 ||
                    listState.firstVisibleItemScrollOffset > 0
            }
        }
        // The title formats rollCageNumber from the constructor into number_prefix, so it is
        // available before the view model loads anything.
        AppTopBar(
            title = stringResource(R.string.number_prefix, rollCageNumber),
            elevation = if (isScrolled) AppTheme.elevations.small else 0.dp,
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    Icon(icon = AppTheme.icons.x24.arrowBack)
                }
            },
        )
    }

    @Composable
    private fun BottomBar() {
        // The footer is only shown when needToScanRc is false, so its scan button normally posts
        // ScanClick with false and asks for a product scan.
        AppFooterBar {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = AppTheme.dimens.offset.side),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Scanning is enabled only when the view model allows it, which matches the
                // isScanEnabled check that also controls the hardware scanner.
                AppTextButton(
                    onClick = { postEvent(RollCageDetailsUIEvent.ScanClick(uiState.needToScanRc)) },
                    enabled = uiState.isScanEnabled,
                    icon = {
                        Icon(AppTheme.icons.x24.scanBarcodeRay)
                    },
                )
                // Print settings is always enabled, so it can be opened even before completion is
                // allowed.
                AppTextButton(
                    onClick = { postEvent(RollCageDetailsUIEvent.PrintSettingsClick) },
                    icon = {
                        Icon(AppTheme.icons.x24.printerSettings)
                    },
                )
                // The badge on the printer icon is shown while hasPriceTagsInPrintQueue is true,
                // marking that the queue has tags to print.
                AppTextButton(
                    onClick = { postEvent(RollCageDetailsUIEvent.PrintQueueClick) },
                    icon = {
                        IconBadge(enabled = uiState.hasPriceTagsInPrintQueue) {
                            Icon(AppTheme.icons.x24.printer)
                        }
                    },
                )
                // With weight 1f, the complete button takes whatever row width the three icon
                // buttons leave, and the view model controls when it is enabled.
                AppPrimaryButton(
                    onClick = { postEvent(RollCageDetailsUIEvent.CompleteClick) },
                    modifier = Modifier.weight(1f),
                    enabled = uiState.isCompletionEnabled,
                    text = stringResource(R.string.complete),
                )
            }
        }
    }
}
