/*
 * Shows the products bound to one roll cage of a pallet and lets the user add products to it by
 * scanning. The screen's arguments become an Init event on first composition. ScreenContent
 * renders uiState (the roll cage header and its product list) and turns clicks and barcode scans
 * into UI events. HandleRouteEvents reacts to route events by closing the screen, opening product
 * details or launching the camera scanner. Results flow back two ways: the scanner's activity
 * result becomes a ScanResult event, and a ProductDetailsResult left on the stack navigator
 * becomes ProductAddToRollCage.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.bound.products

import ru.x5.mrm.rollcages.palletSort.rollcages.bound.products.components.ProductCard
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.mrm.rollcages.palletSort.product.ProductDetailsResult
import ru.x5.mrm.rollcages.palletSort.product.ProductDetailsScreen
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.model.UiBoundRollCage
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.products.model.BoundRollCageProductsRouteEvent
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.products.model.BoundRollCageProductsUIEvent
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.products.model.BoundRollCageProductsUIState
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * The screen is Parcelable so its three arguments survive being saved and restored with the
 * navigation stack. rollCageNumber is nullable, and a null value makes the screen close itself
 * instead of loading.
 */
@Parcelize
class BoundRollCageProductsScreen(
        private val palletNumber: String,
        private val rollCageId: String,
        private val rollCageNumber: String?
) : VMScreen<BoundRollCageProductsUIEvent, BoundRollCageProductsUIState, BoundRollCageProductsRouteEvent>() {

    /**
     * Uses the Compose viewModel() helper, so the instance is scoped to the current
     * ViewModelStoreOwner and is kept across recompositions.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<BoundRollCageProductsUIEvent, BoundRollCageProductsUIState, BoundRollCageProductsRouteEvent, *> =
            viewModel<BoundRollCageProductsViewModel>()

    @Composable
    override fun ScreenContent() {
        val navigator = LocalStackNavigator.currentOrThrow
        // Because a null rollCageNumber pops the screen before anything is posted, every Init
        // event carries a non-null number.
        InitEffect {
            if (rollCageNumber == null) {
                navigator.pop()
            } else {
                postEvent(BoundRollCageProductsUIEvent.Init(palletNumber, rollCageId, rollCageNumber))
            }
        }
        AppTheme {
            SystemUi {
                // Clearing uiMessage on dismiss, together with the effect keyed on uiMessage,
                // shows each new message once and does not show it again after it is dismissed.
                val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }

                // The hardware scanner is disabled while isLoading is true, so barcodes scanned
                // during loading post no events. Scanner errors go to postError rather than to the
                // message host directly.
                HardwareBarcodeScanner(
                    onDetectedBarcode = { barcode -> postEvent(BoundRollCageProductsUIEvent.ScanResult(barcode)) },
                    onError = ::postError,
                    enabled = !isLoading,
                )

                // The list state is created outside the scaffold so the same instance drives the
                // LazyColumn and lets TopBar read the scroll position.
                val lazyListState = androidx.compose.foundation.lazy.rememberLazyListState()
                LoaderV2(isShowLoading = isLoading) {
                    AppScaffold(
                            appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                            topBar = { TopBar(listState = lazyListState) },
                            content = { paddingValues ->
                                val rollCage = uiState.rollCage
                                LazyColumn(
                                        modifier = Modifier.padding(paddingValues),
                                        state = lazyListState,
                                        contentPadding = PaddingValues(bottom = AppTheme.dimens.offset.fabSpace),
                                ) {
                                    // The header, the separator and the products appear only once
                                    // rollCage is non-null; while it is null the list stays empty
                                    // even if products already holds items.
                                    if (rollCage != null) {
                                        item { RollCageHeader(rollCage, modifier = Modifier.fillMaxWidth()) }

                                        item { RollCageSeparator(modifier = Modifier.fillMaxWidth()) }

                                        // Rows are keyed by product id, so ids must be unique
                                        // within products; LazyColumn throws on a duplicate key.
                                        items(
                                                items = uiState.products,
                                                key = { it.id }
                                        ) { product ->
                                            ProductCard(product) { postEvent(BoundRollCageProductsUIEvent.ProductClick(product.plu)) }
                                        }
                                    }
                                }
                            },
                            floatingActionButton = {
                                FloatingActionButton(onClick = { postEvent(BoundRollCageProductsUIEvent.ScanClick) }) {
                                    // The button only posts ScanClick; the camera scanner opens
                                    // only when a Scan route event reaches HandleRouteEvents.
                                    Icon(
                                            painter = painterResource(R.drawable.ic_barcode_scanner_white_24dp),
                                            contentDescription = stringResource(R.string.scan)
                                    )
                                }
                            }
                    )
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.getActivity()
        val router = LocalRouter.currentOrThrow
        // The scanner returns a nullable list of barcodes. Only the first one is used, and a null
        // or empty list does nothing. It posts the same ScanResult event as the hardware scanner,
        // so both input paths are handled alike.
        val launcher = rememberLauncherForActivityResult(router.contractScan()) { barcodes ->
            barcodes?.firstOrNull()?.let {
                postEvent(BoundRollCageProductsUIEvent.ScanResult(it))
            }
        }
        // props is the same stack navigator as navigator. The result is stored under the canonical
        // class name of ProductDetailsResult, and clearResult below must use the same key.
        val props = LocalStackNavigator.currentOrThrow
        val canonicalName = ProductDetailsResult::class.java.canonicalName
        val productResult = props.getResult(canonicalName!!) as? ProductDetailsResult
        // Re-runs only when a different result object appears, not on every recomposition.
        // A completed product is reported as added to the roll cage; the result is then cleared.
        LaunchedEffect(productResult) {
            if (productResult?.isCompleted == true) {
                postEvent(BoundRollCageProductsUIEvent.ProductAddToRollCage(productResult.productName))
            }
            // Clearing runs whether or not the result is completed, so a result that is not
            // completed is dropped without posting an event.
            props.clearResult(canonicalName)
        }
        RouteEventsEffect {
            when (it) {
                is BoundRollCageProductsRouteEvent.Back -> {
                    // Closing happens only here, on a Back route event; the close icon in TopBar
                    // just posts BackClick.
                    navigator.pop()
                }

                is BoundRollCageProductsRouteEvent.Product -> {
                    // The details screen gets the pallet number and the clicked product's plu; the
                    // roll cage id is not passed on.
                    navigator.push(ProductDetailsScreen(palletNumber = palletNumber, plu = it.plu))
                }

                is BoundRollCageProductsRouteEvent.Scan -> {
                    // The camera scanner's title and hint come from activity strings, and its
                    // accepted formats are limited to the product-or-price-tag set. The result
                    // arrives through the launcher registered above.
                    launcher.launch(
                            DefaultScannerActivityParameters(
                                    title = activity.getString(R.string.scan_product),
                                    barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                                    description = activity.getString(R.string.enter_plu_weight)
                            )
                    )
                }
            }
        }
    }

    @Composable
    private fun RollCageHeader(
            rollCage: UiBoundRollCage,
            modifier: Modifier = Modifier,
    ) {
        // The header sits on the surface colour with a divider along its bottom edge, and has side
        // and bottom padding.
        Column(
                modifier = modifier
                    .background(AppTheme.colors.surface)
                    .borderBottom(AppTheme.colors.divider)
                    .padding(horizontal = AppTheme.dimens.offset.side)
                    .padding(bottom = AppTheme.dimens.offset.side),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
                horizontalAlignment = Alignment.Start,
        ) {
            // getOrDummy supplies the fallback text when category is null, and a long category is
            // cut to one line with an ellipsis.
            Text(
                    text = rollCage.category.getOrDummy(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body2,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
            )
            // The sub-category line is left out when subCategories is null, and is otherwise
            // limited to two lines.
            rollCage.subCategories?.let { subCategories ->
                Text(
                        text = subCategories,
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body2,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }

    @Composable
    private fun RollCageSeparator(modifier: Modifier = Modifier) {
        // The label is upper-cased at runtime, so the string resource can stay in normal case.
        Text(
                text = stringResource(R.string.products_for_roll_cage).uppercase(),
                modifier = modifier
                    .padding(AppTheme.dimens.offset.side)
                    .padding(top = AppTheme.dimens.offset.side),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.overline,
        )
    }

    @Composable
    private fun TopBar(listState: LazyListState) {
        // derivedStateOf recomposes the top bar only when the boolean flips, not on every scroll
        // frame. When the list is scrolled away from the top, the bar shows the small elevation.
        val isScrolled by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 } }
        // The title formats the roll cage number from uiState. getOrDummy covers the time before
        // rollCage is loaded, when the number is still null.
        AppTopBar(
                title = stringResource(R.string.roll_cage_number, uiState.rollCage?.number.getOrDummy()),
                elevation = if (isScrolled) AppTheme.elevations.small else 0.dp,
                navigationIcon = {
                    IconButton(
                            onClick = { postEvent(BoundRollCageProductsUIEvent.BackClick) }
                    ) {
                        Icon(
                                painter = painterResource(R.drawable.ic_cross_24dp),
                                contentDescription = stringResource(R.string.close_cd)
                        )
                    }
                }
        )
    }
}
