/*
 * Shows the details of one product for a pallet, identified by pallet number and PLU, and drives
 * everything through a view model using UI events, UI state and route events. The content posts
 * Init and draws the product card once the state holds a product. Barcodes from the hardware
 * scanner and from the camera scanner both arrive as ScanResult events. Route events are handled
 * on their own: pop back, open the camera scanner, or pop with a ProductDetailsResult. The bar
 * buttons only post events, and navigation happens only when a route event comes back.
 */
package ru.x5.mrm.rollcages.palletSort.product

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.mrm.rollcages.palletSort.product.components.ProductDetailsCard
import ru.x5.mrm.rollcages.palletSort.product.model.ProductDetailsRouteEvent
import ru.x5.mrm.rollcages.palletSort.product.model.ProductDetailsUIEvent
import ru.x5.mrm.rollcages.palletSort.product.model.ProductDetailsUIState
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * Parcelize makes the screen Parcelable, carrying palletNumber and plu. As a ResultScreen it can
 * hand a ProductDetailsResult back to whoever pushed it, which the Finish route event does.
 */
@Parcelize
class ProductDetailsScreen(
    private val palletNumber: String,
    private val plu: String,
) : VMScreen<
        ProductDetailsUIEvent,
        ProductDetailsUIState,
        ProductDetailsRouteEvent>(), ResultScreen<ProductDetailsResult> {

    /**
     * viewModel() returns the instance scoped to the current ViewModelStoreOwner, so recomposition
     * reuses the same ProductDetailsViewModel.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<ProductDetailsUIEvent, ProductDetailsUIState, ProductDetailsRouteEvent, *> =
        viewModel<ProductDetailsViewModel>()

    @Composable
    override fun ScreenContent() {
        // Hands the constructor arguments to the view model, since the screen itself holds no
        // product data.
        InitEffect {
            postEvent(ProductDetailsUIEvent.Init(palletNumber, plu))
        }

        AppTheme {
            SystemUi {
                // Dismissing clears uiMessage, and the LaunchedEffect below is keyed on it. A new
                // message restarts the effect and shows it, while null shows nothing.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null }
                )
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }

                // Disabled while isLoading, so hardware scans are not posted during loading.
                // Errors go to postError rather than into the UI state.
                HardwareBarcodeScanner(
                    onDetectedBarcode = { barcode -> postEvent(ProductDetailsUIEvent.ScanResult(barcode)) },
                    onError = ::postError,
                    enabled = !isLoading,
                )

                // The loader wraps the whole scaffold, so the bars are covered too while isLoading
                // is true.
                LoaderV2(
                    isShowLoading = isLoading,
                ) {
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(
                            uiMessageHostState = uiMessageHostState,
                        ),
                        topBar = { TopBar() },
                        bottomBar = { BottomBar() }
                    ) { padding ->
                        uiState.product?.let { product ->
                            ProductDetailsCard(
                                product = product,
                                modifier = Modifier
                                    .padding(padding)
                                    .padding(top = AppTheme.dimens.offset.dp8)
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val context = LocalContext.current
        val activity = context.getActivity()
        val router = LocalRouter.currentOrThrow
        // The launcher is registered during composition, before any Scan event can launch it. A
        // cancelled or empty result posts nothing, and only the first barcode of a non-empty list
        // is used.
        val openScan = rememberLauncherForActivityResult(
            router.contractScan()
        ) { result ->
            result?.firstOrNull()?.let { barcode ->
                postEvent(ProductDetailsUIEvent.ScanResult(barcode))
            }
        }

        // Back pops without a result. Scan opens the camera scanner limited to the
        // product-or-price-tag formats, with texts read through the activity. Finish pops with a
        // result keyed by the canonical name of ProductDetailsResult, taking the name from the
        // event's product and always setting isCompleted to true.
        RouteEventsEffect { event ->
            when (event) {
                is ProductDetailsRouteEvent.Back -> navigator.pop()
                is ProductDetailsRouteEvent.Scan -> openScan.launch(
                    DefaultScannerActivityParameters(
                        title = activity.getString(R.string.scan_product),
                        barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                        description = activity.getString(R.string.enter_plu_weight),
                    )
                )

                is ProductDetailsRouteEvent.Finish -> pop(
                    navigator = navigator,
                    key = ProductDetailsResult::class.java.canonicalName!!,
                    result = ProductDetailsResult(
                        productName = event.product.name,
                        isCompleted = true,
                    ),
                )
            }
        }
    }

    @Composable
    private fun TopBar() = AppTopBar(
        title = stringResource(R.string.product_info),
        navigationIcon = {
            IconButton(onClick = { this@ProductDetailsScreen.postEvent(ProductDetailsUIEvent.BackClick) }) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_back_24dp),
                    contentDescription = stringResource(R.string.back)
                )
            }
        },
    )

    @Composable
    private fun BottomBar() {
        AppFooterBar({
            Row(
                modifier = Modifier.padding(AppTheme.dimens.offset.side),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon-only button posts ScanClick. The camera opens only when the view model
                // answers with a Scan route event.
                AppTextButton(
                    onClick = { postEvent(ProductDetailsUIEvent.ScanClick) },
                    label = {
                        Icon(
                            painter = painterResource(R.drawable.ic_camera_24dp),
                            contentDescription = stringResource(R.string.scan_barcode),
                        )
                    }
                )
                // weight(1f) lets the primary button fill the row width left after the scan icon
                // button and the side spacing.
                AppPrimaryButton(
                    text = stringResource(R.string.ready_state),
                    modifier = Modifier.weight(1f),
                    onClick = { postEvent(ProductDetailsUIEvent.CompleteClick) },
                )
            }
        })
    }
}
