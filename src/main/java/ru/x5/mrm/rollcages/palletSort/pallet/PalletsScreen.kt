/*
 * Renders the pallet-sorting list and turns user input and navigation results into PalletsUIEvent
 * posts, while incoming PalletsRouteEvent values drive navigation. ScreenContent draws pallet
 * cards from uiState, an empty state when there are none, and sends both hardware and camera scans
 * to the same ScanResult event. HandleRouteEvents sets up activity launchers and, per route event,
 * opens the scanner, GK authorization, a roll-cage screen for a pallet, or finishes the activity.
 * A pallet id returned by the bound roll-cage screen becomes a PalletSort event, and the stored
 * result is cleared afterwards.
 */
package ru.x5.mrm.rollcages.palletSort.pallet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.banner.Banner
import ru.x5.mrm.resources.R
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.rollcages.palletSort.pallet.components.PalletCard
import ru.x5.mrm.rollcages.palletSort.pallet.model.PalletsRouteEvent
import ru.x5.mrm.rollcages.palletSort.pallet.model.PalletsUIEvent
import ru.x5.mrm.rollcages.palletSort.pallet.model.PalletsUIState
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.BoundRollCagesScreen
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.BoundRollCagesScreenResult
import ru.x5.mrm.rollcages.palletSort.rollcages.unbound.UnboundRollCagesScreen
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

private const val PALLET_KEY_PREFIX = "pallet_"

/**
 * Stored as internal composable lambdas, so they can be invoked from any composable in the module.
 */
internal val scanBarcodeIcon: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.scanBarcodeRay,
        tint = AppTheme.colors.iconWhite
    )
}

/**
 * Declared as a LazyItemScope extension, so it can be called only inside a lazy list item block.
 */
internal val scanOrSelectBanner : @Composable LazyItemScope.() -> Unit = {
    Banner(modifier = Modifier.padding(bottom = AppTheme.dimens.offset.dp8), message = stringResource(
        R.string.scan_or_select_pallet))
}

internal val arrowBackIcon: @Composable () -> Unit = {
    Icon(
        icon = AppTheme.icons.x24.arrowBack,
        tint = AppTheme.colors.iconPrimary
    )
}

@Parcelize
internal class PalletsScreen : VMScreen<PalletsUIEvent, PalletsUIState, PalletsRouteEvent>() {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<PalletsUIEvent, PalletsUIState, PalletsRouteEvent, *> =
        viewModel<PalletsViewModel>()

    @Composable
    override fun ScreenContent() {
        // Posting Init through InitEffect instead of directly in the composable body avoids
        // posting it again on every recomposition.
        InitEffect {
            postEvent(PalletsUIEvent.Init)
        }

        AppTheme {
            SystemUi {
                // Dismissing a message resets uiMessage to null, so the effect key below goes back
                // to null and the same message can be shown again later.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null }
                )

                // Runs once for each new uiMessage value and does nothing when it is null.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }

                // Hardware scans post the same ScanResult event as the camera scanner; the scanner
                // is disabled while isLoading is true, and its errors go to postError.
                HardwareBarcodeScanner(
                    onDetectedBarcode = { barcode -> postEvent(PalletsUIEvent.ScanResult(barcode)) },
                    enabled = !isLoading,
                    onError = this::postError
                )

                // The loader wraps the whole scaffold and is shown while isLoading is true.
                LoaderV2(isShowLoading = isLoading) {
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                        topBar = { TopBar() },
                        floatingActionButton = {
                            FloatingActionButton(
                                onClick = { postEvent(PalletsUIEvent.ScanClick) }
                            ) {
                                scanBarcodeIcon()
                            }
                        },
                    ) { paddings ->

                        if (uiState.pallets.isEmpty()) {
                            // The empty state is drawn in addition to the LazyColumn below, not
                            // instead of it, and the list then holds only its empty leading item;
                            // both use the scaffold paddings.
                            Box(
                                modifier = Modifier
                                    .padding(paddings)
                                    .background(AppTheme.colors.surface)
                                    .fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                ListEmptyState(
                                    text = stringResource(R.string.empty_pallets_rc),
                                    icon = AppTheme.icons.x24.box,
                                )
                            }
                        }

                        // The bottom content padding of fabSpace lets the last card scroll clear
                        // of the floating scan button.
                        LazyColumn(
                            modifier = Modifier
                                .padding(paddings),
                            contentPadding = PaddingValues(bottom = AppTheme.dimens.offset.fabSpace)
                        ) {
                            item { }
                            // Keys are built from pallet ids, which gives animateItem stable
                            // identities for inserts, moves and removals; two pallets with the
                            // same id would produce duplicate keys, and LazyColumn rejects those
                            // with an exception.
                            items(
                                items = uiState.pallets,
                                key = { "pallet_${it.id}" },
                            ) { pallet ->
                                PalletCard(
                                    modifier = Modifier
                                        .animateItem()
                                        .padding(horizontal = AppTheme.dimens.offset.side)
                                        .padding(bottom = AppTheme.dimens.offset.dp16)
                                        .clip(AppTheme.shapes.medium),
                                    pallet = pallet,
                                    onClick = { postEvent(PalletsUIEvent.PalletClick(pallet.id)) },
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
        // The navigator, activity and router are read once per composition and captured by the
        // launcher and route-event lambdas below.
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.getActivity()
        val router = LocalRouter.currentOrThrow

        // Only a true result posts AuthGkSuccess; a false result posts nothing, so the screen
        // stays where it was.
        val authGk = rememberLauncherForActivityResult(router.contractGKAuth()) { result ->
            if (result) {
                postEvent(PalletsUIEvent.AuthGkSuccess)
            }
        }
        // The scanner returns a list of codes or null; only the first code is used, and a null or
        // empty list posts nothing, which matches isMultiScan = false below.
        val openScan = rememberLauncherForActivityResult(router.contractScan()) { code ->
            code?.firstOrNull()?.let { postEvent(PalletsUIEvent.ScanResult(it)) }
        }

        // System back goes through the view model, the same as the top-bar arrow, instead of
        // popping the navigator directly.
        BackHandler { postEvent(PalletsUIEvent.BackClick) }

        val resultManager: ResultManager = LocalStackNavigator.currentOrThrow
        // Results are stored under the class's canonical name; the safe cast yields null when
        // nothing is stored there or when the object has another type.
        val boundRollCagesScreenResult =
            resultManager.getResult(BoundRollCagesScreenResult::class.java.canonicalName)
                    as? BoundRollCagesScreenResult

        // Keyed on the result, so the event is sent once per new result object; a null result (or
        // one without a pallet) does nothing.
        LaunchedEffect(boundRollCagesScreenResult) {
            if (boundRollCagesScreenResult != null) {
                boundRollCagesScreenResult.palletId?.let { postEvent(PalletsUIEvent.PalletSort(it)) }
                // Clearing the stored result keeps it from being read and posted again the next
                // time this composable is built.
                resultManager.clearResult(BoundRollCagesScreenResult::class.java.canonicalName)
            }
        }

        // Back finishes the whole activity instead of popping the stack navigator.
        RouteEventsEffect { event ->
            when (event) {
                is PalletsRouteEvent.Back -> activity.finish()
                is PalletsRouteEvent.AuthGk -> {
                    // Any() is the launch input; the authorization outcome arrives in the authGk
                    // callback above.
                    authGk.launch(Any())
                }

                is PalletsRouteEvent.Scan -> openScan.launch(
                    DefaultScannerActivityParameters(
                        isMultiScan = false,
                        barcodeFormats = listOf(UiBarcodeFormat.CODE_128, UiBarcodeFormat.EAN_GS1_128),
                        title = activity.getString(R.string.scan_pallet_barcode),
                        isAvailableManualEnter = true,
                        invalidBarcodeMessage = activity.getString(R.string.invalid_barcode_pallet),
                        manualEnterButtonText = activity.getString(R.string.enter_barcode_manually),
                    )
                )

                is PalletsRouteEvent.PalletRollCages -> {
                    // A released pallet opens UnboundRollCagesScreen, and any other pallet opens
                    // BoundRollCagesScreen. Both take the pallet id, number and isPrefetched in
                    // that order, and only the bound screen's result is read back above.
                    if (event.isReleasedPallet) {
                        navigator.push(
                            UnboundRollCagesScreen(
                                event.palletId,
                                event.palletNumber,
                                event.isPrefetched
                            )
                        )
                    } else {
                        navigator.push(
                            BoundRollCagesScreen(
                                event.palletId,
                                event.palletNumber,
                                event.isPrefetched
                            )
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun TopBar() {
        val title = stringResource(id = R.string.pallet_sorting_title)

        // The back arrow posts the same BackClick as the system back handler.
        AppTopBar(
            title = title,
            navigationIcon = {
                IconButton(
                    onClick = { postEvent(PalletsUIEvent.BackClick) }
                ) {
                    arrowBackIcon()
                }
            },
        )
    }
}
