/*
 * Shows one alcohol package from a quantity-disagreement act: a header with number, name and PLU,
 * and a footer with the counted/expected stamp count and action buttons chosen by the package's
 * check status. User actions and scans become UI events posted to the view model. The view model
 * answers with route events, which open the camera scanner, an authorization flow, a quantity
 * bottom sheet or the set-scan screen, or navigate back. Results left in the navigator by other
 * screens are read, turned into events and then cleared. The screen parcels itself by writing only
 * its data object, and the companion CREATOR rebuilds it from that data.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui.ScanAlcoholSetScreen
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui.ScanAlcoholSetScreenResult
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui.ActAlcoholPositionScreen
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui.ActAlcoholPositionScreenData
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui.model.ActAlcoholPackageRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui.model.ActAlcoholPackageUIEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui.model.ActAlcoholPackageUIState
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui.PalletDetailsScreen
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider

/**
 * The screen keeps only its navigation data; that data is sent with the Init event and copied into
 * the back-navigation target, and it is all that survives parcelling.
 */
internal class ActAlcoholPackageScreen(
    private val data: ActAlcoholPackageScreenData
) : VMScreen<
        ActAlcoholPackageUIEvent,
        ActAlcoholPackageUIState,
        ActAlcoholPackageRouteEvent>() {

    /**
     * The view model comes from the Compose lifecycle viewModel() helper, so it is tied to the
     * current ViewModelStoreOwner and is not created again on every recomposition.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<ActAlcoholPackageUIEvent, ActAlcoholPackageUIState, ActAlcoholPackageRouteEvent, *> =
        viewModel<ActAlcoholPackageViewModel>()

    /**
     * Launchers and result readers are set up here before RouteEventsEffect, so each route event
     * handled below can use an already registered launcher or navigator.
     */
    @Composable
    override fun HandleRouteEvents() {

        val context = LocalContext.current
        // The activity is needed only to resolve the scanner title string when the camera scan is
        // launched.
        val activity = context.getActivity()
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow

        //region AnchorLaunchers

        val openGkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) { result: Boolean ->
            if (result) viewModel.postEvent(ActAlcoholPackageUIEvent.GkAuthSuccess)
        }

        // A null or empty scan result is ignored, and from a non-empty list only the first barcode
        // is forwarded. For example, three decoded barcodes give one SingleScanEvent with the
        // first of them. The event is the same one the hardware scanner posts.
        val openScan = rememberLauncherForActivityResult(
            router.contractScan()
        ) { result: List<UiBarcode>? ->
            result?.takeIf { it.isNotEmpty() }?.apply {
                // Inside apply the receiver is the barcode list, so postEvent here resolves to the
                // screen's own method, and this.first() is the first barcode.
                postEvent(ActAlcoholPackageUIEvent.SingleScanEvent(this.first()))
            }
        }

        //endregion

        //region AnchorBottomSheetResult

        (navigator.getResult(QuantityResult::class.java.canonicalName!!) as? QuantityResult)
            .also { result ->
                LaunchedEffect(result) {
                    // The effect is keyed on the result object, so it runs again only when a
                    // different result shows up. The first destructured component is the entered
                    // number, and it is forwarded as a PackageQuantityEvent.
                    result?.also { result ->
                        val (number) = result
                        postEvent(
                            ActAlcoholPackageUIEvent.PackageQuantityEvent(
                                number
                            )
                        )
                    }
                    // The result is cleared even when none was found. Without this, a stored
                    // result would be posted again each time the effect restarts, for example when
                    // the screen comes back into composition.
                    navigator.clearResult(QuantityResult::class.java.canonicalName!!)
                }
            }

        //endregion

        //region AnchorScreenResult

        (navigator.getResult(ScanAlcoholSetScreenResult::class.java.canonicalName!!) as? ScanAlcoholSetScreenResult)
            .also { result ->
                LaunchedEffect(result) {
                    // Only a result whose first component is true triggers work here. In that case
                    // the screen sends Init again with its original data so the package details
                    // are loaded fresh, and a false result does nothing.
                    result?.also { result ->
                        val (isDataChange) = result
                        // isDataChange false means the set-scan screen changed nothing, so no
                        // reload is requested.
                        if (isDataChange) {
                            postEvent(
                                ActAlcoholPackageUIEvent.Init(
                                    reclamationId = data.reclamationId,
                                    palletId = data.palletId,
                                    palletNumber = data.palletNumber,
                                    positionIdData = data.positionIdData,
                                    boxNumber = data.boxNumber
                                )
                            )
                        }
                    }
                    // This clears the result for the same reason as the quantity result above: so
                    // it is not handled twice.
                    navigator.clearResult(ScanAlcoholSetScreenResult::class.java.canonicalName!!)
                }
            }

        //endregion

        RouteEventsEffect { routeEvent ->
            when (routeEvent) {
                is ActAlcoholPackageRouteEvent.OpenScan -> {
                    // The camera scanner is limited to DATA_MATRIX and PDF417 codes, and its title
                    // comes from the localized excise stamp string.
                    val params = DefaultScannerActivityParameters(
                        barcodeFormats = listOf(UiBarcodeFormat.DATA_MATRIX, UiBarcodeFormat.PDF417),
                        title = activity.getString(R.string.scan_excise_stamp)
                    )
                    openScan.launch(params)
                }
                is ActAlcoholPackageRouteEvent.OpenEnterQuantity -> {
                    // The bottom sheet is built from the number, name and PLU carried by the route
                    // event. A QuantityResult later found in the navigator is handled in the
                    // bottom-sheet region above.
                    navigator.showBottomSheet(
                        ActAlcoholPackageQuantityBottomSheet(
                            number = routeEvent.number,
                            name = routeEvent.name,
                            plu = routeEvent.plu
                        )
                    )
                }
                is ActAlcoholPackageRouteEvent.OpenSetScan -> {
                    // The set-scan screen is pushed on top with a bottom-to-top slide. Whatever it
                    // stores as a ScanAlcoholSetScreenResult is read by the screen-result region
                    // above.
                    navigator.push(ScanAlcoholSetScreen(screenData = routeEvent.data).withTransition(NodeTransition.SlideFromDownToUp))
                }
                is ActAlcoholPackageRouteEvent.GkAuthScreen -> {
                    // The auth contract is launched with an Any instance as input. Only a true
                    // result reaches the view model, as GkAuthSuccess, and false is dropped.
                    openGkAuth.launch(Any())
                }
                is ActAlcoholPackageRouteEvent.BackClick -> {
                    // This looks at the entry just below the current one. With a single entry,
                    // lastIndex - 1 is -1, so getOrNull returns null and the replace branch runs.
                    val previousTab = navigator.entries.getOrNull(navigator.entries.lastIndex - 1)
                    // If the position screen is directly below, a plain pop returns to it.
                    // Otherwise this screen is replaced by a new position screen built from the
                    // route event's ids. Either way the back button lands on a position screen.
                    if (previousTab?.node is ActAlcoholPositionScreen) {
                        navigator.pop()
                    } else {
                        navigator.replace(
                            ActAlcoholPositionScreen(
                                ActAlcoholPositionScreenData(
                                    reclamationId = routeEvent.reclamationId,
                                    palletId = routeEvent.palletId,
                                    palletNumber = routeEvent.palletNumber,
                                    positionIdData = routeEvent.positionData
                                )
                            )
                        )
                    }
                }
                is ActAlcoholPackageRouteEvent.BackPalletDetail -> {
                    // From pallet-detail back navigation: if a position screen sits below, both it
                    // and this screen are skipped by popping up to PalletDetailsScreen. Otherwise
                    // one pop is done.
                    val previousTab = navigator.entries.getOrNull(navigator.entries.lastIndex - 1)
                    if (previousTab?.node is ActAlcoholPositionScreen) {
                        navigator.popUntil { it is PalletDetailsScreen }
                    } else {
                        navigator.pop()
                    }
                }
            }

        }
    }

    /**
     * The content is drawn from uiState, uiMessage and isLoading, which come from the base screen,
     * and every interaction is sent back to the view model through postEvent.
     */
    @Composable
    override fun ScreenContent() {

        //region Anchor ProgressViewAndErrorsHandle

        val uiMessageHostState = rememberUiMessageHostState(
            onDismiss = { uiMessage = null }
        )
        // The message is shown whenever uiMessage becomes non-null. Dismissing it sets uiMessage
        // back to null, so a later message restarts this effect.
        LaunchedEffect(uiMessage) {
            if (uiMessage != null) {
                uiMessageHostState.show(message = uiMessage!!)
            }
        }

        //endregion

        InitEffect {
            // This sends the first load request with the screen data. It is the same payload the
            // set-scan result region sends when it asks for a reload.
            postEvent(
                ActAlcoholPackageUIEvent.Init(
                    reclamationId = data.reclamationId,
                    palletId = data.palletId,
                    palletNumber = data.palletNumber,
                    positionIdData = data.positionIdData,
                    boxNumber = data.boxNumber
                )
            )
        }

        // The hardware scanner is switched off while loading, so scans are not posted during a
        // pending request. Its errors go to postError instead of becoming events.
        HardwareBarcodeScanner(
            enabled = !isLoading,
            onDetectedBarcode = { postEvent(ActAlcoholPackageUIEvent.SingleScanEvent(it)) },
            onError = { postError(it) }
        )

        // The whole scaffold sits inside the loader, so the loading indicator is shown over the
        // content while isLoading is true.
        LoaderV2(isShowLoading = isLoading) {

            AppScaffold(
                modifier = Modifier,
                appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                topBar = {
                    AppTopBar(
                        navigationIcon = {
                            IconButton(
                                onClick = { postEvent(ActAlcoholPackageUIEvent.BackClick) }
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_back),
                                    contentDescription = null
                                )
                            }
                        },
                        title = stringResource(R.string.alcohol_package_title),
                        elevation = AppTheme.elevations.none
                    )
                },
                backgroundColor = AppTheme.colors.background5
            ) { paddingValues ->
                Box(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The header shows "-" for any missing package number, name or PLU.
                    with(uiState.uiActAlcoholPackageDetails) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(color = AppTheme.colors.appbar)
                                .padding(AppTheme.dimens.offset.side),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = stringResource(R.string.number_prefix, packageNumber ?: "-"),
                                color = AppTheme.colors.textPrimary,
                                style = AppTheme.typography.body2
                            )
                            Text(
                                modifier = Modifier.padding(top = AppTheme.dimens.offset.dp2),
                                text = name ?: "-",
                                color = AppTheme.colors.textSecondary,
                                style = AppTheme.typography.caption
                            )
                            Text(
                                modifier = Modifier.padding(top = AppTheme.dimens.offset.dp2),
                                text = stringResource(R.string.plu, plu ?: "-"),
                                color = AppTheme.colors.textSecondary,
                                style = AppTheme.typography.caption
                            )
                            // The required-count caption and the total are shown only for
                            // VIOLATION. Other statuses show just the number, name and PLU.
                            if (checkStatus == UiCheckStatus.VIOLATION) {
                                Text(
                                    modifier = Modifier.padding(top = AppTheme.dimens.offset.dp8),
                                    text = stringResource(R.string.alcohol_box_acceptance_require_count),
                                    color = AppTheme.colors.textSecondary,
                                    style = AppTheme.typography.caption
                                )
                                Text(
                                    modifier = Modifier.padding(top = AppTheme.dimens.offset.dp8),
                                    text = totalCount.toString(),
                                    color = AppTheme.colors.textPrimary,
                                    style = AppTheme.typography.body2
                                )
                            }

                        }
                    }

                    // The footer is not drawn at all until the details carry a check status. This
                    // keeps it hidden before the first load fills in the details.
                    with(uiState.uiActAlcoholPackageDetails) {
                        if (checkStatus != null) {
                            // totalCount is the expected count and count is the current one. The
                            // footer compares them to choose its texts and buttons.
                            FooterBar(
                                counter = totalCount,
                                currentCounter = count,
                                checkStatus = checkStatus,
                                scanClicked = {
                                    postEvent(ActAlcoholPackageUIEvent.OpenScanClick)
                                },
                                shortageClicked = {
                                    postEvent(ActAlcoholPackageUIEvent.ShortageClick)
                                },
                                completeClicked = {
                                    postEvent(ActAlcoholPackageUIEvent.CompleteClick)
                                },
                                confirmClicked = {
                                    postEvent(ActAlcoholPackageUIEvent.ConfirmClick)
                                },
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .fillMaxWidth()
                                    .background(color = AppTheme.colors.appbar)
                            )
                        }
                    }
                }
            }
        }

    }

    /**
     * This follows the Parcelable convention: 0 means the parcel holds no special objects such as
     * file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Only the data object is written. createFromParcel below must read exactly this, so both
     * sides have to change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.writeToParcel(dest, flags)
    }

    /**
     * The CREATOR reads the data with the parcelize-generated creator and wraps it in a new
     * screen, mirroring writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<ActAlcoholPackageScreen> {

        override fun createFromParcel(parcel: android.os.Parcel): ActAlcoholPackageScreen =
            ActAlcoholPackageScreen(parcelableCreator<ActAlcoholPackageScreenData>().createFromParcel(parcel))

        /**
         * This returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<ActAlcoholPackageScreen?> = arrayOfNulls(size)
    }
}

/**
 * counter is the expected number of stamps and currentCounter is the number counted so far. In
 * every comparison a null counts as 0, while the numbers text prints both values as they are.
 */
@Composable
internal fun FooterBar(
    counter: Int?,
    currentCounter: Int?,
    checkStatus: UiCheckStatus,
    scanClicked: () -> Unit,
    shortageClicked: () -> Unit,
    completeClicked: () -> Unit,
    confirmClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The raised surface lets the footer stand out from the content it overlaps at the bottom of
    // the box.
    Surface(
        modifier = modifier,
        shadowElevation = AppTheme.elevations.largest,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.offset.side),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.counted),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body2,
                    )
                    // The status text and its colour follow the same check. For example, with
                    // counter 6 and currentCounter 6 the success text is shown in the positive
                    // colour, and with currentCounter 4 the other text is shown in the negative
                    // colour.
                    Text(
                        text = stringResource(if ((currentCounter ?: 0) >= (counter ?: 0)) R.string.scan_alcohol_stamp_of_package_success else R.string.scan_alcohol_stamp_of_package),
                        color = if ((currentCounter ?: 0) >= (counter ?: 0)) AppTheme.colors.positive else AppTheme.colors.negative,
                        style = AppTheme.typography.caption,
                    )
                }

                // This renders the counts as "current/expected", for example "4/6": the counted
                // value uses the primary text colour and "/6" uses the additional colour.
                Text(
                    buildAnnotatedString {
                        withStyle(style = SpanStyle(color = AppTheme.colors.textPrimary)) {
                            append("$currentCounter")
                        }
                        withStyle(style = SpanStyle(color = AppTheme.colors.textAdditional)) {
                            append("/$counter")
                        }
                    },
                    style = AppTheme.typography.h3,
                )
            }
            ContentDivider()
            // A SUCCESS status hides the whole action bar, so only the counts remain visible.
            if (checkStatus != UiCheckStatus.SUCCESS) {
                AppFooterBar({
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                        // The scan button is the first item for every status that shows the bar.
                        AppTextButton(
                            onClick = scanClicked,
                            modifier = Modifier,
                            icon = {
                                Icon(
                                    modifier = Modifier.size(16.dp),
                                    painter = painterResource(id = R.drawable.ic_qr_code_scanner),
                                    contentDescription = "Scan",
                                )
                            },
                        )

                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                        // NOT_CHECKED offers shortage and complete. For example, with counter 6
                        // and current 4 the shortage button is shown and complete is disabled.
                        // With counter 0 and current 0 the shortage button is left out and
                        // complete is enabled.
                        if (checkStatus == UiCheckStatus.NOT_CHECKED) {
                            // No shortage button when nothing is expected and the count is already complete
                            if (!((currentCounter ?: 0) >= (counter ?: 0) && counter == 0)) {
                                AppSecondaryButton(
                                    onClick = shortageClicked,
                                    modifier = Modifier.weight(1f),
                                    text = stringResource(R.string.alcohol_package_shortage),
                                )
                                Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                            }
                            // Complete can be tapped only once the counted value reaches the
                            // expected one, with nulls read as 0.
                            AppPrimaryButton(
                                onClick = completeClicked,
                                modifier = Modifier.weight(1f),
                                enabled = (currentCounter ?: 0) >= (counter ?: 0),
                                text = stringResource(R.string.complete),
                            )
                            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                        }
                        // VIOLATION offers only the confirm button next to scan.
                        if (checkStatus == UiCheckStatus.VIOLATION) {
                            AppPrimaryButton(
                                onClick = confirmClicked,
                                modifier = Modifier.weight(1f),
                                text = stringResource(id = R.string.confirm),
                            )
                            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                        }
                    }
                })
            }
        }
    }
}

/**
 * In this preview both counts are null, so they are read as 0 and complete is enabled. Because
 * counter is null and not 0, the shortage button is still shown.
 */
@Preview
@Composable
private fun FooterBarPreview() {
    AppTheme {
        FooterBar(
            null,
            null,
            UiCheckStatus.NOT_CHECKED,
            {},
            {},
            {},
            {},
            modifier = Modifier,
        )
    }
}
