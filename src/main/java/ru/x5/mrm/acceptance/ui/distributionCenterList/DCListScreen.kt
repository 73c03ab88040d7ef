/*
 * Shows the list of distribution-center arrivals. ScreenContent draws the view model's state and
 * turns taps and hardware scans into DCListUIEvent posts. HandleRouteEvents turns DCListRouteEvent
 * values into navigator pushes and pops or into activity launches. Results also come back as
 * events: the auth launcher, the camera scanner and the pallet-overview result stored on the
 * navigator each post one to the view model. The screen is Parcelable but carries no data, so its
 * parcel holds a single marker int that is written and read in matching order.
 */
package ru.x5.mrm.acceptance.ui.distributionCenterList

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.acceptance.ui.components.DCArrival
import ru.x5.mrm.acceptance.ui.distributionCenterList.model.DCListRouteEvent
import ru.x5.mrm.acceptance.ui.distributionCenterList.model.DCListUIEvent
import ru.x5.mrm.acceptance.ui.distributionCenterList.model.DCListUIState
import ru.x5.mrm.acceptance.ui.palletDetails.PalletDetailsScreen
import ru.x5.mrm.acceptance.ui.palletsOverview.PalletOverviewScreenResult
import ru.x5.mrm.acceptance.ui.palletsOverview.PalletsOverviewScreen
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.header.Header
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.sealing.actions.SealControlScreen
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner
import ru.x5.mrm.resources.R

/**
 * Design-time preview that renders a fresh screen instance inside AppTheme, with the theme's
 * argument set to true.
 */
@Composable
@Preview
private fun DCListScreenPreview() {
    AppTheme(true) {
        DCListScreen()
    }
}

/**
 * Binds the generic VMScreen to this list's event, state and route types; everything it displays
 * comes from the view model returned by getViewModel.
 */
class DCListScreen : VMScreen<DCListUIEvent, DCListUIState, DCListRouteEvent>() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DCListScreen> = object : Parcelable.Creator<DCListScreen> {

            override fun createFromParcel(source: Parcel): DCListScreen {
                // The value is discarded, but reading it keeps the parcel position in step with
                // writeToParcel, which writes exactly one int.
                source.readInt()
                return DCListScreen()
            }

            // Returns the nullable typed array that the Parcelable.Creator contract requires.
            override fun newArray(size: Int): Array<DCListScreen?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * viewModel() resolves DCListViewModel from the current ViewModelStoreOwner, so recompositions
     * get the same instance instead of a new one.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<DCListUIEvent, DCListUIState, DCListRouteEvent, *> = viewModel<DCListViewModel>()

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        // The activity is used only to resolve the strings passed to the camera scanner below.
        val activity = LocalContext.current.getActivity()
        // A false result posts nothing; only a successful authorization tells the view model to
        // continue, through GkAuthSuccess.
        val launcher = rememberLauncherForActivityResult(router.contractGKAuth()) { success ->
            if (success) postEvent(DCListUIEvent.GkAuthSuccess)
        }
        val scannerLauncher = rememberLauncherForActivityResult(router.contractScan()) {
            // A null or empty scan result is ignored. When several barcodes come back, only the
            // first is forwarded, through the same ScanResult event the hardware scanner uses.
            if (!it.isNullOrEmpty()) {
                postEvent(DCListUIEvent.ScanResult(it.first()))
            }
        }

        val resultTarget = LocalStackNavigator.currentOrThrow
        // The key is the canonical name of the result class, so whichever screen stores the result
        // must use this same key; the name is non-null for this named class, which is why the !!
        // holds.
        val compositeKey = PalletOverviewScreenResult::class.java.canonicalName!!
        val result =
            resultTarget.getResult(compositeKey) as? PalletOverviewScreenResult
        // Keyed on result, so the effect runs again only when a different result object appears;
        // the destructured photo count is forwarded as PalletPhotosSent.
        LaunchedEffect(result) {
            if (result != null) {
                val (sentPhotosCount) = result
                postEvent(DCListUIEvent.PalletPhotosSent(sentPhotosCount))
            }
            // Runs even when there was no result. Clearing after handling keeps a later
            // composition from picking up the same stored result again.
            resultTarget.clearResult(compositeKey)
        }

        // The handler is rebuilt only when a launcher, the navigator or the activity changes;
        // router is not a key because it is reached only through the launchers created above.
        RouteEventsEffect(
            onEvent = remember(launcher, navigator, scannerLauncher, activity) {
                {
                    // Each route event maps to one action: Back pops, Login starts the auth
                    // contract with an Any() input, OpenPallet and OpenOverview push screens built
                    // from the carried id, SealControl pushes the seal screen, and OpenScan
                    // launches the camera scanner.
                    when (it) {
                        is DCListRouteEvent.Back -> navigator.pop()
                        is DCListRouteEvent.Login -> launcher.launch(Any())
                        is DCListRouteEvent.OpenPallet -> navigator.push(PalletDetailsScreen(it.palletNumber))
                        is DCListRouteEvent.OpenOverview -> navigator.push(PalletsOverviewScreen(it.arrivalId))

                        is DCListRouteEvent.OpenScan -> {
                            // The scanner accepts the formats of the product-or-price-tag use case
                            // plus EAN GS1-128 and allows manual entry; its title, button text and
                            // error text come from the activity's string resources.
                            scannerLauncher.launch(
                                DefaultScannerActivityParameters(
                                    false,
                                    topBarTitle = activity.getString(R.string.scan_pallet_barcode),
                                    barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats +
                                            UiBarcodeFormat.EAN_GS1_128,
                                    isAvailableManualEnter = true,
                                    manualEnterButtonText = activity.getString(R.string.enter_barcode_manually),
                                    invalidBarcodeMessage = activity.getString(R.string.invalid_barcode)
                                )
                            )
                        }
                        is DCListRouteEvent.SealControl -> navigator.push(SealControlScreen())
                    }
                }
            },
        )
    }

    @Composable
    override fun ScreenContent() {
        // onDismiss sets uiMessage back to null, so an identical message shown later still counts
        // as a change to the effect below.
        val uiMessageHostState = rememberUiMessageHostState(
            onDismiss = { uiMessage = null }
        )
        // Shows the message whenever uiMessage changes to a non-null value; a change to null
        // restarts the effect but shows nothing.
        LaunchedEffect(uiMessage) {
            uiMessage?.let { uiMessageHostState.show(it) }
        }

        // The constant key means this runs once each time the content enters composition, so Init
        // is posted on first display and again after the content leaves composition and returns.
        LaunchedEffect(true) {
            postEvent(DCListUIEvent.Init)
        }

        // enabled is false while loading, and scan errors go to postError rather than into the
        // scan flow.
        HardwareBarcodeScanner(
            onDetectedBarcode = { postEvent(DCListUIEvent.ScanResult(it)) },
            onError = { postError(it) },
            enabled = !isLoading
        )

        // The loader and the hardware scanner's enabled flag are both driven by the same isLoading
        // value.
        LoaderV2(
            isShowLoading = isLoading
        ) {
            AppScaffold(
                appScaffoldState = rememberAppScaffoldState(
                    uiMessageHostState = uiMessageHostState
                ),
                topBar = {
                    AppTopBar(
                        navigationIcon = {
                            IconButton(
                                onClick = { postEvent(DCListUIEvent.Back) }
                            ) {
                                // The tint follows LocalContentColor, so the icon takes the color
                                // that IconButton provides rather than a fixed theme color.
                                AppTheme.icons.x24.arrowBack.Icon(tint = LocalContentColor.current)
                            }
                        },
                        title = "${stringResource(R.string.supplies)} ${stringResource(R.string.distribution_center_short)}",
                        subtitle = stringResource(R.string.internal_receipts),
                    )
                },
                floatingActionButton = {
                    FloatingActionButton(
                        onClick = { postEvent(DCListUIEvent.OpenScan) }
                    ) {
                        // The icon is tinted from the button's content color. The tap only posts
                        // OpenScan; the scanner itself is launched in HandleRouteEvents on the
                        // OpenScan route event.
                        AppTheme.icons.x24.scanBarcodeRay.Icon(tint = LocalContentColor.current)
                    }
                },
                backgroundColor = AppTheme.colors.background5,
            ) { innerPadding ->
                uiState.items?.let { items ->
                    LazyColumn(
                        contentPadding = PaddingValues(
                            bottom = AppTheme.dimens.offset.fabSpace
                        )
                    ) {
                        // When uiState.items is null, nothing is drawn inside the scaffold. An
                        // empty list still shows this item and a header with the count 0.
                        item {
                            // This item is always added but stays empty when
                            // isSealControlAvailable is false; DCListStateManager sets that flag
                            // from the seal-control permission each time the list is built.
                            if (uiState.isSealControlAvailable) {
                                // The title text gets side padding on both ends plus another side
                                // padding at the start; if side were 16dp, that is 32dp before the
                                // text and 16dp after it. weight(1f) pushes the chevron to the
                                // row's end.
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(color = AppTheme.colors.surface)
                                        .clickable {
                                            // Only posts a UI event; navigation to the seal screen
                                            // happens in HandleRouteEvents on the SealControl
                                            // route event.
                                            postEvent(DCListUIEvent.SealControlClick)
                                        }
                                        .padding(
                                            horizontal = AppTheme.dimens.offset.dp16,
                                            vertical = AppTheme.dimens.offset.dp20
                                        ),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically,
                                    content = {
                                        AppTheme.icons.x24.lockPadCheck.Icon(
                                            tint = AppTheme.colors.iconAdditional
                                        )

                                        Text(
                                            text = stringResource(R.string.seal_control_title),
                                            modifier = Modifier.weight(1f)
                                                .padding(horizontal = AppTheme.dimens.offset.side)
                                                .padding(start = AppTheme.dimens.offset.side),
                                            color = AppTheme.colors.textPrimary,
                                            style = AppTheme.typography.body1
                                        )
                                        AppTheme.icons.x24.chevronRight.Icon(
                                            tint = AppTheme.colors.iconAdditional
                                        )
                                    }
                                )
                            }
                        }
                        item {
                            // The header is the supplies label followed by the number of arrivals,
                            // so three arrivals show the label and then 3.
                            Header(
                                title = "${stringResource(R.string.supplies)} ${items.size}",
                                modifier = Modifier.fillMaxWidth()
                            )
                        }

                        // Rows are built by index so the divider check below can compare each
                        // index against lastIndex.
                        items(items.size) { index ->
                            val item = items[index]
                            // The row's click callback supplies the arrival id, which is posted as
                            // OpenArrival.
                            DCArrival(data = item, onClick = {
                                postEvent(DCListUIEvent.OpenArrival(it))
                            })

                            // Draws a divider under every row except the last; with 3 items,
                            // indices 0 and 1 get one and index 2 does not.
                            if (items.isNotEmpty() && items.lastIndex != index) {
                                ContentDivider(startIndent = AppTheme.dimens.offset.side)
                            }
                        }

                    }
                }
            }
        }
    }

    // The screen has no state of its own; only a presence marker is written.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This single int is what createFromParcel reads back, and its value is not checked there.
        dest.writeInt(1)
    }
}
