/*
 * Shows the roll cages bound to one pallet, the scanned share in percent and a complete button,
 * and turns user input into events for its view model. On start it posts Init; barcodes from the
 * hardware scanner and from the camera scan activity both arrive as the same ScanResult event. The
 * view model answers with route events, which HandleRouteEvents turns into navigator pushes and
 * pops, a scanner launch, or a pop that returns a BoundRollCagesScreenResult. One-off messages
 * flow through uiMessage into a message host and are cleared when dismissed.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.bound
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlin.math.roundToInt
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.banner.Banner
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.components.RollCageCard
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.StartEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.mrm.rollcages.palletSort.product.ProductDetailsScreen
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.model.BoundRollCagesRouteEvent
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.model.BoundRollCagesUIEvent
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.model.BoundRollCagesUIState
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.products.BoundRollCageProductsScreen
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

private const val ROLL_CAGE_KEY_PREFIX = "roll_cage_"

/**
 * Parcelize lets the navigation stack save the screen together with its three constructor values;
 * the result type declares what this screen hands back when it closes.
 */
@Parcelize
internal class BoundRollCagesScreen(
    private val palletId: String,
    val palletNumber: String,
    private val isPrefetched: Boolean,
) : VMScreen<BoundRollCagesUIEvent, BoundRollCagesUIState, BoundRollCagesRouteEvent>(),
    ResultScreen<BoundRollCagesScreenResult> {

    @Composable
    override fun getViewModel() = viewModel<BoundRollCagesViewModel>()

    @Suppress("LongMethod")
    @Composable
    override fun ScreenContent() {
        // Posts Init with all three constructor arguments; this is the only place palletId and
        // isPrefetched are read.
        StartEffect {
            postEvent(BoundRollCagesUIEvent.Init(palletId, palletNumber, isPrefetched))
        }

        AppTheme {
            SystemUi {
                // Clearing uiMessage on dismiss matters for the effect below, which is keyed on
                // it.
                val messageHostState = rememberUiMessageHostState(onDismiss = {
                    uiMessage = null
                })
                // The effect restarts only when uiMessage changes, so each new message is shown
                // once, and nulling it on dismiss lets an equal message later count as a change
                // again.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { messageHostState.show(it) }
                }

                // Disabled while loading, so hardware scans cannot post ScanResult while a request
                // is in progress; openScan posts the same event for the camera path.
                HardwareBarcodeScanner(
                    onDetectedBarcode = { postEvent(BoundRollCagesUIEvent.ScanResult(it)) },
                    onError = { postError(it) },
                    enabled = !isLoading
                )

                // The loader wraps the whole scaffold, so the top bar, list and footer are all
                // covered while isLoading is true.
                LoaderV2(isShowLoading = isLoading) {
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = messageHostState),
                        topBar = { TopBar() },
                        bottomBar = { BottomBar() },
                        floatingActionButton = {
                            FloatingActionButton(onClick = { viewModel.postEvent(BoundRollCagesUIEvent.ScanClick) }) {
                                Icon(AppTheme.icons.x24.scanBarcodeRay, tint = AppTheme.colors.iconWhite)
                            }
                        },
                    ) { contentPadding ->
                        LazyColumn(
                            modifier = Modifier.padding(contentPadding),
                            contentPadding = PaddingValues(bottom = AppTheme.dimens.offset.fabSpace)
                        ) {
                            // The banner is the first list item, so it scrolls away with the roll
                            // cages instead of staying pinned.
                            item {
                                Banner(
                                    modifier = Modifier.padding(bottom = AppTheme.dimens.offset.dp8),
                                    message = stringResource(R.string.scan_pallet_products),
                                    contentColor = AppTheme.colors.attention,
                                )
                            }

                            // Keys come from roll cage ids, so Compose keeps each card's identity
                            // across state updates; ids must be unique in the list, because
                            // LazyColumn rejects duplicate keys.
                            items(uiState.rollCages, key = { "roll_cage_${it.id}" }) { rollCage ->
                                RollCageCard(rollCage) {
                                    // The click sends the screen's palletNumber together with the
                                    // cage id and number, so the view model can build a route
                                    // event without looking the cage up.
                                    postEvent(BoundRollCagesUIEvent.RollCageClick(palletNumber, rollCage.id, rollCage.number))
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        // The navigator, activity and router come from composition locals, so they are read here
        // rather than inside the effect.
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.getActivity()
        val router = LocalRouter.currentOrThrow

        // The launcher is registered during composition, before any Scan event can launch it; only
        // the first barcode of the result is used, and a null or empty result posts nothing.
        val openScan = rememberLauncherForActivityResult(router.contractScan()) {
            it?.firstOrNull()?.let { barcode -> postEvent(BoundRollCagesUIEvent.ScanResult(barcode)) }
        }

        RouteEventsEffect {
            // Scan opens the scanner activity for product or price tag formats with manual entry
            // allowed. In Product, listOfNotNull drops the details screen when plu is null, so one
            // push adds either one screen or two, with the cage's products first. Complete pops
            // this screen with the pallet id as its result, keyed by the result class's canonical
            // name.
            when (it) {
                is BoundRollCagesRouteEvent.Back -> navigator.pop()
                is BoundRollCagesRouteEvent.Scan -> openScan.launch(
                    DefaultScannerActivityParameters(
                        topBarTitle = activity.getString(R.string.scan_rc_or_product),
                        barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                        isAvailableManualEnter = true,
                        manualEnterDescription = activity.getString(R.string.enter_barcode_or_plu)
                    )
                )

                is BoundRollCagesRouteEvent.Product -> navigator.push(
                    listOfNotNull(
                        BoundRollCageProductsScreen(
                            it.palletNumber,
                            it.rollCageId,
                            it.rollCageNumber
                        ),
                        if (it.plu != null)
                            ProductDetailsScreen(it.palletNumber, it.plu)
                        else null
                    )
                )

                is BoundRollCagesRouteEvent.RollCageProducts -> navigator.push(
                    BoundRollCageProductsScreen(
                        it.palletNumber,
                        it.rollCageId,
                        it.rollCageNumber
                    )
                )

                is BoundRollCagesRouteEvent.Complete -> pop(
                    navigator,
                    BoundRollCagesScreenResult::class.java.canonicalName,
                    BoundRollCagesScreenResult(it.palletId)
                )
            }
        }
    }

    @Composable
    private fun TopBar() {
        // Back goes through BackClick rather than popping directly, so the view model decides
        // whether to leave or answer with something else.
        AppTopBar(
            navigationIcon = {
                IconButton(onClick = { postEvent(BoundRollCagesUIEvent.BackClick) }) {
                    Icon(AppTheme.icons.x24.cross, tint = AppTheme.colors.iconPrimary)
                }
            },
            title = stringResource(R.string.pallet_sorting_title),
            subtitle = palletNumber,
        )
    }

    @Composable
    private fun BottomBar() {
        AppFooterBar {
            // The percent column and the complete button each get weight 1f, so they split the
            // footer width evenly.
            Row(
                modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.side),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp2),
                    horizontalAlignment = Alignment.Start
                ) {
                    // totalScanned is already in percent, because the state manager multiplies the
                    // fraction by 100; for example, 0.4567 becomes 45.67 and is shown as 46.
                    Text(
                        text = stringResource(
                            R.string.percent,
                            uiState.totalScanned.roundToInt()
                        ), style = AppTheme.typography.h6
                    )
                    Text(
                        text = stringResource(R.string.scanned),
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.caption
                    )
                }

                // The flag starts false and is set by BoundRollCagesStateManager.update from the
                // pallet's isCompletionAvailable.
                AppPrimaryButton(
                    text = stringResource(R.string.complete),
                    enabled = uiState.isCompleteButtonEnabled,
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = AppTheme.dimens.offset.side),
                    onClick = { postEvent(BoundRollCagesUIEvent.CompleteClick) }
                )
            }
        }
    }
}
