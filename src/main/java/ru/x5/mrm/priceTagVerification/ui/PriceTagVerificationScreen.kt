/*
 * Compose screen for checking price tags. On first composition it posts a Scan event. It then
 * draws a row of filter chips and a product list from the view model's state. Each user action is
 * sent back as a UI event. The view model replies with route events, which HandleRouteEvents turns
 * into navigation: pushing the scanner, gallery or layout screens, launching the print activity,
 * or closing the screen. Results from those destinations return as UI events, closing the loop.
 * The screen itself holds no fields, so parceling writes one int and restoring creates a new empty
 * instance.
 */
package ru.x5.mrm.priceTagVerification.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.chip.AppChip
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.priceTagVerification.ui.component.PriceTagVerification
import ru.x5.mrm.priceTagVerification.ui.component.UiPriceTagFilter
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.badge.AppBadge
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.model.PrintPriceTagParameters
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.priceTagVerification.ui.model.PriceTagVerificationRouteEvent
import ru.x5.mrm.priceTagVerification.ui.model.PriceTagVerificationUIEvent
import ru.x5.mrm.priceTagVerification.ui.model.PriceTagVerificationUIState
import ru.x5.mrm.printPriceTag.layoutList.ui.LayoutListScreenResult
import ru.x5.mrm.printPriceTag.layoutList.ui.LayoutListScreenV2
import ru.x5.mrm.printPriceTag.layoutList.ui.model.LayoutListScreenParameters
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.defaultScanner.v2.DefaultScannerV2Screen
import ru.x5.una.features.scan.defaultScanner.v2.DefaultScannerV2ScreenParams
import ru.x5.una.features.scan.defaultScanner.v2.DefaultScannerV2ScreenResult
import ru.x5.una.features.scan.defaultScanner.v2.NativeScannerParams
import ru.x5.una.kmp.features.scanner.presentation.camera.AndroidBarcodeDetectorType

/**
 * Screen bound to a VMScreen base with three type arguments: UI events go to the view model, UI
 * state comes back to drive rendering, and route events drive navigation. It implements Parcelable
 * by hand and has no constructor parameters to save.
 */
internal class PriceTagVerificationScreen :
    VMScreen<PriceTagVerificationUIEvent, PriceTagVerificationUIState, PriceTagVerificationRouteEvent>(),
    Parcelable {

    /**
     * viewModel() resolves the instance from the nearest ViewModelStoreOwner, so recomposition
     * returns the same view model instead of creating a new one.
     */
    @Composable
    override fun getViewModel(): PriceTagVerificationViewModel =
        viewModel<PriceTagVerificationViewModel>()

    @Composable
    override fun ScreenContent() {
        AppTheme {
            SystemUi {
                // The scan request is posted when the screen initialises, not on a button press,
                // so scanning starts as soon as the screen opens.
                InitEffect { postEvent(PriceTagVerificationUIEvent.Scan) }

                // MESSAGE
                val uiMessageHostState =
                    rememberUiMessageHostState(
                        onDismiss = { uiMessage = null }
                    )

                // The effect is keyed on uiMessage, so it restarts only when the message changes
                // and does nothing for null. The onDismiss callback above resets uiMessage to
                // null, so a later equal message counts as a change and is shown again.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }
                // The whole scaffold sits inside the loader, which is shown while isLoading is
                // true.
                LoaderV2(isShowLoading = isLoading) {

                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                        topBar = {
                            AppTopBar(
                                title = stringResource(R.string.multi_scan_label_title),
                                navigationIcon = {
                                    IconButton(onClick = { viewModel.postEvent(PriceTagVerificationUIEvent.BackClick) }) {
                                        AppTheme.icons.x24.arrowBack.Icon(tint = AppTheme.colors.iconPrimary)
                                    }
                                },
                            )
                        },
                        backgroundColor = AppTheme.colors.background5,
                        bottomBar = {
                            AppFooterBar {
                                // Footer layout: the layout-settings button always shows, the
                                // print button is optional, and the Complete button takes the
                                // remaining width through weight(1f).
                                Row(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .padding(horizontal = AppTheme.dimens.offset.side),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    AppTextButton(
                                        onClick = { postEvent(PriceTagVerificationUIEvent.ChangeLayoutSettings) },
                                        modifier = Modifier,
                                        icon = {
                                            AppTheme.icons.x24.priceTag.Icon(tint = AppTheme.colors.accent)
                                        }
                                    )

                                    Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))

                                    // The print button and its trailing spacer are inside the same
                                    // condition, so hiding the button leaves no extra gap before
                                    // Complete.
                                    if (uiState.isPrintButtonVisible) {
                                        Box {
                                            AppTextButton(
                                                onClick = { postEvent(PriceTagVerificationUIEvent.Print) },
                                                modifier = Modifier,
                                                icon = {
                                                    AppTheme.icons.x24.printer.Icon(tint = AppTheme.colors.accent)
                                                },
                                            )

                                            // The badge gets no content arguments and is aligned
                                            // to the top-end corner of the print button's Box,
                                            // padded 8 units in from that corner.
                                            AppBadge(
                                                modifier = Modifier
                                                    .align(Alignment.TopEnd)
                                                    .padding(
                                                        top = AppTheme.dimens.offset.dp8,
                                                        end = AppTheme.dimens.offset.dp8,
                                                    )
                                            )
                                        }
                                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                                    }

                                    // Both branches post the same Complete event and differ only
                                    // in button style. Whether completion is allowed is decided by
                                    // whoever handles the event, not by this flag.
                                    if (uiState.isCompleteButtonActive) {
                                        AppPrimaryButton(
                                            onClick = { postEvent(PriceTagVerificationUIEvent.Complete) },
                                            modifier = Modifier.weight(1f),
                                            text = stringResource(R.string.ready_state)
                                        )
                                    } else {
                                        AppSecondaryButton(
                                            onClick = { postEvent(PriceTagVerificationUIEvent.Complete) },
                                            modifier = Modifier.weight(1f),
                                            text = stringResource(R.string.ready_state)
                                        )
                                    }
                                }
                            }
                        }
                    ) { paddingValues ->
                        val lazyListState = rememberLazyListState()
                        // The filter row is the first item of the LazyColumn rather than a fixed
                        // header, so it scrolls away together with the products.
                        LazyColumn(
                            modifier = Modifier
                                .padding(paddingValues)
                                .fillMaxSize(),
                            state = lazyListState,
                        ) {
                            item {
                                val lazyRowListState = rememberLazyListState()
                                LazyRow(
                                    modifier = Modifier
                                        .background(color = AppTheme.colors.background5)
                                        .fillMaxWidth(),
                                    state = lazyRowListState,
                                    contentPadding = PaddingValues(
                                        horizontal = AppTheme.dimens.offset.side,
                                        vertical = AppTheme.dimens.offset.dp16
                                    ),
                                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8)
                                ) {
                                    // Keys come from the filter type's ordinal, so each type may
                                    // appear at most once in filterList; Compose rejects duplicate
                                    // keys in a lazy list. With stable keys, a chip keeps its
                                    // identity when counts or selection change.
                                    items(
                                        items = uiState.filterList,
                                        key = {
                                            it.type.ordinal
                                        }
                                    ) { uiFilter ->
                                        PriceTagFilterChip(
                                            filter = uiFilter,
                                            onClick = { postEvent(PriceTagVerificationUIEvent.FilterClick(uiFilter.type)) },
                                        )
                                    }
                                }
                            }

                            // Products are given no key, so items are tracked by position;
                            // removing one shifts the slots of every later item.
                            items(uiState.productList) { item ->
                                PriceTagVerification(
                                    modifier = Modifier.padding(bottom = AppTheme.dimens.offset.dp8),
                                    item = item,
                                    photoClick = { postEvent(PriceTagVerificationUIEvent.PhotoClick(item.fullSizePhotoUrl)) },
                                    removeClick = { postEvent(PriceTagVerificationUIEvent.RemovePriceTag(item.id)) },
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        // currentOrThrow throws if no navigator or router is provided above this composable, so
        // the screen must be hosted inside both.
        val navigator: StackNavigator = LocalStackNavigator.currentOrThrow
        val context = LocalContext.current
        val activity = context.getActivity()
        val router = LocalRouter.currentOrThrow

        // The system back gesture posts the same BackClick event as the top-bar arrow, so both go
        // through the view model, which decides whether to emit Finish.
        BackHandler {
            postEvent(PriceTagVerificationUIEvent.BackClick)
        }

        // The launcher must be registered during composition, before any Print route event calls
        // launch. Its result is posted unchanged as SuccessPrintEvent.
        val openPrintPriceTag = rememberLauncherForActivityResult(
            router.contractPrintPriceTag()
        ) { result ->
            postEvent(PriceTagVerificationUIEvent.SuccessPrintEvent(result))
        }

        // Receives the layout chosen on the layout list screen pushed for OpenLayoutSettings and
        // passes it to the view model.
        ResultEffect<LayoutListScreenResult> { result ->
            postEvent(PriceTagVerificationUIEvent.LayoutResult(result.layout))
        }

        // Receives the barcodes from the scanner screen pushed for a Scan route event and hands
        // the whole list to the view model in one event.
        ResultEffect<DefaultScannerV2ScreenResult> { result ->
            postEvent(PriceTagVerificationUIEvent.ScanResult(result.barcodes))
        }

        RouteEventsEffect { event ->
            when (event) {
                is PriceTagVerificationRouteEvent.Gallery -> {
                    // Opens the gallery at the given position, sliding up from the bottom.
                    navigator.push(
                        GalleryScreen(event.photos, event.currentPosition)
                            .withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }

                is PriceTagVerificationRouteEvent.Print -> {
                    // The print request goes to another activity through the contract provided by
                    // the router, not through the stack navigator.
                    openPrintPriceTag.launch(
                        PrintPriceTagParameters(productPriceTags = event.productPriceTags)
                    )
                }

                is PriceTagVerificationRouteEvent.OpenLayoutSettings -> {
                    // The currently selected layout is passed in so the list can mark it; the
                    // choice returns through the LayoutListScreenResult effect.
                    navigator.push(
                        LayoutListScreenV2(
                            screenParameters = LayoutListScreenParameters(
                                selectedLayout = event.selectedLayout
                            )
                        ).withTransition(transition = NodeTransition.SlideFromDownToUp)
                    )
                }

                is PriceTagVerificationRouteEvent.Scan -> {
                    // The scanner is configured for several barcodes per session, with manual
                    // entry allowed and the ZXing detector for the native camera. The title and
                    // placeholder are read from activity resources when the event arrives.
                    navigator.push(
                        DefaultScannerV2Screen(
                            params = DefaultScannerV2ScreenParams(
                                isMultiScan = true,
                                title = activity.getString(R.string.scan_product_or_price_barcode),
                                isManualEnterEnabled = true,
                                manualEnterPlaceholder = activity.getString(R.string.enter_barcode_or_plu),
                                native = NativeScannerParams(
                                    androidBarcodeDetectorType = AndroidBarcodeDetectorType.ZXING
                                )
                            )
                        )
                    )
                }

                is PriceTagVerificationRouteEvent.Finish -> {
                    // When the screen was pushed onto the stack, Finish pops back to the previous
                    // screen. When it is the only screen, the whole activity is closed instead.
                    if (navigator.canPop) {
                        navigator.pop()
                    } else {
                        activity.finish()
                    }
                }
            }
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the int 1 is written, since the screen has no fields to save. createFromParcel reads it
     * back so the parcel's read position matches what was written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable machinery looks up on the class.
     */
    companion object CREATOR : Parcelable.Creator<PriceTagVerificationScreen> {
        override fun createFromParcel(parcel: Parcel): PriceTagVerificationScreen {
            // The value read is discarded; every restore yields a fresh screen, and all state
            // lives in the view model.
            parcel.readInt()
            return PriceTagVerificationScreen()
        }

        /**
         * Returns a null-filled array of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<PriceTagVerificationScreen?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * A filter of the product list with its product count: all, correct (check icon) or to be changed
 * or removed (warning icon).
 */
@Composable
private fun PriceTagFilterChip(filter: UiPriceTagFilter, onClick: () -> Unit) {
    // Only the ALL chip puts a label before its number. For example, ALL with count 12 shows the
    // "all" string followed by " 12", while CORRECT with count 5 shows just "5" next to a check
    // icon.
    AppChip(
        text = if (filter.type == UiPriceTagFilter.Type.ALL) "${stringResource(R.string.all)} ${filter.count}" else filter.count.toString(),
        checked = filter.isSelected,
        left = when (filter.type) {
            // Null means the ALL chip has no leading icon.
            UiPriceTagFilter.Type.ALL -> null
            // The double braces are needed: the outer pair is the when-branch block, and the inner
            // pair is the composable lambda passed as the icon slot.
            UiPriceTagFilter.Type.CORRECT -> { { AppTheme.icons.x24.checkFilled.Icon(tint = AppTheme.colors.positive) } }
            UiPriceTagFilter.Type.INCORRECT -> { { AppTheme.icons.x24.warningFilled.Icon(tint = AppTheme.colors.negative) } }
        },
        onClick = onClick,
    )
}
