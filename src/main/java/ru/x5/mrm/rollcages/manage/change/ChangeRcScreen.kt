/*
 * Renders the screen for editing a roll cage's products and turns user actions into ChangeRcEvent
 * posts to ChangeRcViewModel, while the screen draws itself only from ChangeRcState. Scans from
 * the hardware scanner and from the camera scanner both arrive as ScanResult events. Route events
 * coming back from the view model drive navigation: going back, opening the camera scanner in roll
 * cage QR or product mode, and showing add or change bottom sheets whose results are posted back
 * as events. A highlighted product is shared between uiState.highlightedProductPlu and a local
 * state: the list scrolls to it, waits, flashes its card, then posts HighlightEnd so both sides
 * clear it.
 */
package ru.x5.mrm.rollcages.manage.change

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.QrCode
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.manageRc.change.product.add.ProductAddBottomSheet
import ru.x5.manageRc.change.product.add.ProductAddBottomSheetParams
import ru.x5.manageRc.change.product.add.ProductAddBottomSheetResult
import ru.x5.manageRc.change.product.change.ProductChangeBottomSheet
import ru.x5.manageRc.change.product.change.ProductChangeBottomSheetParams
import ru.x5.manageRc.change.product.change.ProductChangeBottomSheetResult
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.composeUiComponents.highlight.Highlight
import ru.x5.mrm.rollcages.manage.change.component.ProductCard
import kotlinx.coroutines.delay
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.mrm.rollcages.manage.change.model.ChangeRcEvent
import ru.x5.mrm.rollcages.manage.change.model.ChangeRcRouteEvent
import ru.x5.mrm.rollcages.manage.change.model.ChangeRcState
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

@Parcelize
class ChangeRcScreen : VMScreen<ChangeRcEvent, ChangeRcState, ChangeRcRouteEvent>() {
    @Composable
    override fun getViewModel(): BaseScreenViewModel<ChangeRcEvent, ChangeRcState, ChangeRcRouteEvent, *> {
        // viewModel() returns the instance held by the current ViewModelStoreOwner, so
        // recompositions keep using the same view model and its state.
        return viewModel<ChangeRcViewModel>()
    }

    @Composable
    override fun ScreenContent() {
        // Sends Init to the view model from InitEffect before any content is drawn.
        InitEffect { postEvent(ChangeRcEvent.Init) }
        AppTheme {
            SystemUi {
                // Clearing uiMessage on dismiss keeps a shown message from reappearing; the
                // LaunchedEffect below is keyed on uiMessage, so each new non-null message is
                // shown once and null shows nothing.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null },
                )
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }
                // Device scanner reads feed the same ScanResult event as the camera scanner, and
                // errors go through postError; reading is switched off while isLoading is true.
                HardwareBarcodeScanner(
                    onDetectedBarcode = { postEvent(ChangeRcEvent.ScanResult(it)) },
                    onError = { postError(it) },
                    enabled = !isLoading,
                )
                // LoaderV2 wraps the whole scaffold and shows its loader whenever isLoading is
                // true.
                LoaderV2(isShowLoading = isLoading) {
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                        topBar = { TopBar() },
                        bottomBar = { BottomBar() },
                    ) { paddings ->
                        val listState = rememberLazyListState()
                        // The flash is driven by this local value rather than by uiState directly,
                        // so the card starts flashing only after the scroll and the delay, not as
                        // soon as the view model names the product.
                        val highlightedProductPluState = remember { mutableStateOf<String?>(null) }
                        LaunchedEffect(uiState.highlightedProductPlu) {
                            // Scrolls to the product the view model points at, then, after a short
                            // pause, lets its card flash. A product not in the list is ignored.
                            val index = uiState.products.indexOfFirst { product ->
                                product.plu == uiState.highlightedProductPlu
                            }
                            // Example: with products A, B, C and highlighted plu B, index is 1,
                            // the list animates to item 1, waits 500 ms, and only then sets the
                            // local value to B so B's card flashes.
                            if (index != -1) {
                                listState.animateScrollToItem(index)
                                delay(HIGHLIGHT_DELAY)
                                highlightedProductPluState.value = uiState.highlightedProductPlu
                            }
                        }
                        // Each item key is the prefix plus the plu, and LazyColumn requires unique
                        // keys, so the list must never hold two products with the same plu.
                        LazyColumn(modifier = Modifier.padding(paddings), state = listState) {
                            items(
                                items = uiState.products,
                                key = { "$PRODUCT_KEY_PREFIX${it.plu}" },
                            ) { product ->
                                Highlight(
                                    highlight = product.plu == highlightedProductPluState.value,
                                    onHighlightEnd = {
                                        // Drops the local highlight, then tells the view model so
                                        // its state drops it too.
                                        highlightedProductPluState.value = null
                                        postEvent(ChangeRcEvent.HighlightEnd)
                                    },
                                ) {
                                    // Cards are enabled by the same flag as the Ready button, and
                                    // both callbacks identify the product to the view model only
                                    // by its plu.
                                    ProductCard(
                                        product = product,
                                        isEnabled = uiState.isCompletionEnabled,
                                        modifier = Modifier.fillParentMaxWidth(),
                                        onDeleteClick = { postEvent(ChangeRcEvent.ProductDeleteClick(product.plu)) },
                                        onClick = { postEvent(ChangeRcEvent.ProductClick(product.plu)) },
                                    )
                                }
                            }
                        }
                        // The empty message appears only after a roll cage is present, so an empty
                        // list is not reported while the cage is still unknown; the box is drawn
                        // in the same padded area as the list.
                        if (uiState.rollCage != null && uiState.products.isEmpty()) {
                            Box(
                                Modifier
                                    .fillMaxSize()
                                    .padding(paddings),
                                contentAlignment = Alignment.Center,
                            ) {
                                ListEmptyState(
                                    text = stringResource(R.string.rc_has_no_product_scan_to_add),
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
    override fun HandleRouteEvents() {
        // All three values come from composition locals, and currentOrThrow fails if the screen is
        // composed without a navigator or router provided.
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.getActivity()
        val router: AppRouter = LocalRouter.currentOrThrow
        var isRcScan by remember { mutableStateOf(false) }

        val contract =
            router.contractScan()
        // Only the first barcode the scanner returns is used; a null or empty result is sent as
        // ScanResult(null), leaving the view model to handle a cancelled scan.
        val openScan = rememberLauncherForActivityResult(contract) { barcodes ->
            postEvent(ChangeRcEvent.ScanResult(barcodes?.firstOrNull()))
        }

        // Sheet results are handed to the view model; each is consumed once.
        ResultEffect<ProductAddBottomSheetResult> { result ->
            postEvent(ChangeRcEvent.ProductAddResult(result.result))
        }
        // A change sheet result carries the product's plu and the quantity entered there.
        ResultEffect<ProductChangeBottomSheetResult> { result ->
            postEvent(ChangeRcEvent.ProductChangeResult(result.plu, result.quantity))
        }

        RouteEventsEffect { event ->
            when (event) {
                is ChangeRcRouteEvent.Back -> navigator.pop()
                is ChangeRcRouteEvent.Scan -> {
                    isRcScan = event.isRcScan
                    // The event's isRcScan flag selects both the accepted barcode formats and the
                    // texts: QR codes with roll cage wording when true, product or price tag
                    // barcodes with barcode or PLU wording when false; manual entry is offered in
                    // both modes.
                    val scanUseCase = if (event.isRcScan) ScanUseCase.QR_CODE else ScanUseCase.PRODUCT_OR_PRICE_TAG
                    val title = if (event.isRcScan) activity.getString(R.string.scan_rc_qr) else activity.getString(
                        R.string.scan_product_barcode,
                    )
                    val manualEnterDescription =
                        if (event.isRcScan) activity.getString(R.string.enter_rc_number) else activity.getString(R.string.enter_barcode_or_plu)
                    openScan.launch(
                        DefaultScannerActivityParameters(
                            barcodeFormats = scanUseCase.barcodeFormats,
                            title = title,
                            isAvailableManualEnter = true,
                            manualEnterDescription = manualEnterDescription,
                        ),
                    )
                }

                is ChangeRcRouteEvent.AddProductBottomSheet -> {
                    // The add sheet gets a copy of the scanned product's fields, including
                    // ui2Code, which the change sheet below does not receive.
                    val params = ProductAddBottomSheetParams(
                        plu = event.product.plu,
                        name = event.product.name,
                        ui2Code = event.product.ui2Code,
                        ui3 = event.product.ui3,
                        unit = event.product.unit,
                        photoThumbnail = event.product.photoThumbnail,
                    )
                    navigator.showBottomSheet(ProductAddBottomSheet(params))
                }

                is ChangeRcRouteEvent.ChangeProductBottomSheet -> {
                    // Unlike the add sheet, the change sheet also receives the product's current
                    // quantity from the event.
                    val params = ProductChangeBottomSheetParams(
                        plu = event.product.plu,
                        name = event.product.name,
                        ui3 = event.product.ui3,
                        quantity = event.quantity,
                        unit = event.product.unit,
                        photoThumbnail = event.product.photoThumbnail,
                    )
                    navigator.showBottomSheet(ProductChangeBottomSheet(params))
                }
            }
        }
    }

    /**
     * The title shows the roll cage number, falling back through getOrDummy while no cage is
     * loaded, and the department appears as a subtitle when known.
     */
    @Composable
    private fun TopBar() {
        AppTopBar(
            navigationIcon = {
                IconButton(onClick = { postEvent(ChangeRcEvent.BackClick) }) {
                    Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null)
                }
            },
            title = stringResource(R.string.rc_number, uiState.rollCage?.number.getOrDummy()),
            subtitle = uiState.rollCage?.department,
            actions = {
                if (uiState.products.isNotEmpty()) {
                    // Clear is offered only while the list has products and uses the negative
                    // colour; the event goes to the view model, which decides what clearing does.
                    AppTextButton(
                        text = stringResource(R.string.clear),
                        onClick = { postEvent(ChangeRcEvent.ClearClick) },
                        contentColor = AppTheme.colors.negative,
                    )
                }
            },
        )
    }

    @Composable
    private fun BottomBar() {
        AppFooterBar {
            Row(
                Modifier
                    .fillMaxSize()
                    .padding(AppTheme.dimens.offset.side),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The scan button posts ScanClick without a mode; whether a roll cage or a product
                // is scanned is chosen by the view model through the Scan route event.
                AppTextButton(
                    modifier = Modifier,
                    icon = { Icon(Icons.Outlined.QrCode, contentDescription = null) },
                    onClick = { viewModel.postEvent(ChangeRcEvent.ScanClick) },
                )
                // Weight 1 lets the Ready button take the row's width left over after the scan
                // button; it stays disabled until the state allows completion.
                AppPrimaryButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.ready_state),
                    onClick = { viewModel.postEvent(ChangeRcEvent.CompleteClick) },
                    enabled = uiState.isCompletionEnabled,
                )
            }
        }
    }
}

/**
 * Prefix for list item keys, followed by the product's plu.
 */
private const val PRODUCT_KEY_PREFIX = "product_"
/**
 * Wait in milliseconds between the end of the scroll to a product and the start of its card's
 * highlight.
 */
private const val HIGHLIGHT_DELAY = 500L
