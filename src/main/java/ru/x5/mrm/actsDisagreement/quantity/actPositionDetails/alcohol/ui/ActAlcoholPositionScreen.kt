/*
 * Drives the counting screen for one alcohol position on a pallet of a reclamation act, built on
 * VMScreen with ActAlcoholPositionViewModel. User taps, hardware and camera scans, and results
 * returned by the set scanning screen are all turned into ActAlcoholPositionUIEvent values and
 * posted. Route events coming back are mapped to a pop, a push of another screen, or an activity
 * launch. ScreenContent posts Init keyed on the reclamation id, then draws the product card, the
 * document quantity and expiration date row, and the FooterBar overlay with counters and the Scan
 * and Ready buttons.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui.ScanAlcoholSetScreen
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui.ScanAlcoholSetScreenResult
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui.model.ActAlcoholPositionRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui.model.ActAlcoholPositionUIEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui.model.ActAlcoholPositionUIState
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui.model.UiActAlcoholPositionDetails
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui.ActAlcoholPackageScreen
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui.ActAlcoholPackageScreenData
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.date.DateTextField
import ru.x5.mrm.composeUiComponents.date.DateTimeTextField
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.stringByUnit
import ru.x5.mrm.composeUiComponents.product.string
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldDefaults
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider

/**
 * Parcelize generates the Parcelable implementation from the constructor, so the data argument
 * must itself be parcelable for the screen to be written to a Parcel.
 */
@Parcelize
class ActAlcoholPositionScreen(private val data: ActAlcoholPositionScreenData) :
    VMScreen<ActAlcoholPositionUIEvent, ActAlcoholPositionUIState, ActAlcoholPositionRouteEvent>() {

    /**
     * The Compose viewModel() helper returns the instance held by the current ViewModelStoreOwner,
     * so recompositions reuse one view model instead of creating a new one each time.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<ActAlcoholPositionUIEvent, ActAlcoholPositionUIState, ActAlcoholPositionRouteEvent, *> {
        return viewModel<ActAlcoholPositionViewModel>()
    }

    /**
     * Registers the activity launchers and result listeners first, then maps each route event to
     * navigation; the launchers are created during composition so they are in place before any
     * route event asks for them.
     */
    @Composable
    override fun HandleRouteEvents() {
        val context = LocalContext.current.getActivity()
        val navigation = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        // Only a true result reaches the view model; a false or cancelled authorization posts
        // nothing, so the view model gets no signal in that case.
        val launcherGkAuth = rememberLauncherForActivityResult(contract = router.contractGKAuth()) {
            if (it) {
                viewModel.postEvent(ActAlcoholPositionUIEvent.GkAuthSuccess)
            }
        }
        // A null or empty barcode list is ignored, and when several codes come back only the first
        // is forwarded, as the same SingleScanEvent the hardware scanner produces.
        val launcherScan =
            rememberLauncherForActivityResult(router.contractScan()) { listBarcode ->
                if (!listBarcode.isNullOrEmpty()) {
                    postEvent(ActAlcoholPositionUIEvent.SingleScanEvent(listBarcode.first()))
                }
            }

        // System back is routed through the view model rather than popping here; the actual pop
        // happens only when the view model answers with the BackClick route event.
        BackHandler {
            postEvent(ActAlcoholPositionUIEvent.BackClick)
        }

        // Result returned by the set scanning screen
        ResultEffect<ScanAlcoholSetScreenResult> { result ->
            if (result.isChangeData) {
                // Results with isChangeData false are dropped, so leaving the set scanning screen
                // without changes leaves this screen's state untouched.
                postEvent(ActAlcoholPositionUIEvent.MultiScanEvent(result.boxNumber, result.isBoxVirtual, result.checkStatus))
            }
        }

        // Each branch handles one route event type; the two scanner routes differ in that OpenScan
        // launches a camera activity limited to DataMatrix and PDF417 codes, while OpenSetScan
        // pushes a Compose screen onto the stack.
        RouteEventsEffect { route ->
            when (route) {

                is ActAlcoholPositionRouteEvent.BackClick -> navigation.pop()

                is ActAlcoholPositionRouteEvent.GkAuthScreen -> launcherGkAuth.launch(Any())

                is ActAlcoholPositionRouteEvent.OpenScan -> launcherScan.launch(
                    DefaultScannerActivityParameters(
                        barcodeFormats = listOf(UiBarcodeFormat.DATA_MATRIX, UiBarcodeFormat.PDF417),
                    )
                )

                is ActAlcoholPositionRouteEvent.OpenSetScan -> {
                    // The set scanning screen slides up from the bottom and reports back through
                    // the ResultEffect registered above.
                    navigation.push(
                        ScanAlcoholSetScreen(route.data)
                            .withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }

                is ActAlcoholPositionRouteEvent.OpenPhoto -> {

                    // The gallery receives a single-element list with start index 0, so it opens
                    // on the position's one photo.
                    navigation.push(
                        GalleryScreen(listOf(route.url), 0)
                            .withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }

                is ActAlcoholPositionRouteEvent.OpenActPackagePosition -> {

                    // Fields are passed positionally into ActAlcoholPackageScreenData in the order
                    // the route carries them; no transition is attached, unlike the other pushes.
                    navigation.push(
                        ActAlcoholPackageScreen(
                            ActAlcoholPackageScreenData(
                                route.reclamationId,
                                route.palletId,
                                route.palletNumber,
                                route.positionData,
                                route.boxNumber
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Renders the screen from uiState and isLoading and reports every interaction as a UI event;
     * it sets no screen state except clearing uiMessage on dismiss.
     */
    @Composable
    override fun ScreenContent() {
        // Clearing uiMessage on dismiss lets a later message be shown again, because the
        // LaunchedEffect below restarts only when uiMessage changes.
        val hostState = rememberUiMessageHostState(
            onDismiss = { uiMessage = null }
        )

        // Keyed on uiMessage, so each new non-null message is shown once; a null value, set on
        // dismiss, shows nothing.
        LaunchedEffect(uiMessage) {
            if (uiMessage != null) {
                hostState.show(uiMessage!!)
            }
        }


        // Keyed on reclamationId only, so Init is posted when the screen first composes and again
        // only if that id changes; a different pallet or position id with the same reclamation id
        // would not re-post it.
        LaunchedEffect(data.reclamationId) {
            postEvent(
                ActAlcoholPositionUIEvent.Init(
                    data.reclamationId,
                    data.palletId,
                    data.palletNumber,
                    data.positionIdData
                )
            )
        }

        // Disabled while loading, so no hardware scan events are posted during that time; detected
        // codes share SingleScanEvent with the camera launcher, and scanner errors go to
        // postError.
        HardwareBarcodeScanner(
            onDetectedBarcode = { postEvent(ActAlcoholPositionUIEvent.SingleScanEvent(it)) },
            onError = { postError(it) },
            enabled = !isLoading,
        )

        // LoaderV2 wraps the whole scaffold and is driven by the same isLoading flag that disables
        // the hardware scanner.
        LoaderV2(isShowLoading = isLoading) {
            AppScaffold(
                modifier = Modifier,
                backgroundColor = AppTheme.colors.background5,
                appScaffoldState = rememberAppScaffoldState(uiMessageHostState = hostState),
                topBar = {
                    AppTopBar(
                        title = stringResource(id = R.string.position_counting),
                        subtitle = stringResource(id = R.string.pallet_number_short, data.palletNumber),
                        elevation = AppTheme.elevations.none,
                        navigationIcon = {
                            IconButton(onClick = {
                                postEvent(ActAlcoholPositionUIEvent.BackClick)
                            }) {
                                // The top bar's back arrow posts the same BackClick event as the
                                // system back handler, so both paths behave identically.
                                AppTheme.icons.x24.arrowBack.Icon()
                            }
                        }
                    )
                },
            ) { paddingValues ->
                Box(
                    modifier = Modifier
                        .padding(paddingValues)
                        .fillMaxSize(),
                ) {
                    // Read on each recomposition, so every child below reflects the latest
                    // uiState.details.
                    val detail = uiState.details

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AppTheme.colors.appbar)
                    ) {

                        // Photo, name and PLU come from the details; tapping the photo posts
                        // OpenPhoto and the view model decides whether to emit the OpenPhoto route
                        // event.
                        BaseProductCardV2(
                            detail.photo,
                            detail.name,
                            null,
                            detail.plu,
                            onPhotoClick = {
                                postEvent(ActAlcoholPositionUIEvent.OpenPhoto)
                            },
                            photoLabelContent = {
                                when (detail.isEntrusted) {
                                    // isEntrusted is three-valued: true draws the shield in the
                                    // positive color, false draws the same shield in the attention
                                    // color.
                                    true -> AppTheme.icons.x24.crossShieldFilled.Icon(
                                        tint = AppTheme.colors.positive
                                    )

                                    false -> AppTheme.icons.x24.crossShieldFilled.Icon(
                                        tint = AppTheme.colors.attention
                                    )

                                    // A null isEntrusted draws no badge at all.
                                    null -> {}
                                }
                            }
                        )

                        // Date edits from either picker arrive here as LocalDateTime and are
                        // forwarded unchanged; a null value is forwarded as well.
                        AdditionalInfo(
                            detail = detail,
                            onDateChanged = {
                                postEvent(
                                    ActAlcoholPositionUIEvent.OnDateChanged(
                                        it
                                    )
                                )
                            },
                        )
                    }

                    // FooterBar is laid over the bottom of the Box; alreadyCounted goes through a
                    // null-safe toInt(), so a null count stays null and the footer shows a dash.
                    FooterBar(
                        detail.counterSet,
                        detail.currentCounterSet,
                        detail.alreadyCounted?.toInt(),
                        { postEvent(ActAlcoholPositionUIEvent.OpenScanClick) },
                        { postEvent(ActAlcoholPositionUIEvent.CompleteClick) },
                        Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .background(AppTheme.colors.appbar)
                    )
                }
            }
        }
    }

    /**
     * Lays out the document quantity and the expiration date side by side, each with weight 1f so
     * they split the row width equally.
     */
    @Composable
    private fun AdditionalInfo(
        detail: UiActAlcoholPositionDetails,
        onDateChanged: (LocalDateTime?) -> Unit,
    ) {
        Row(
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .padding(
                    start = AppTheme.dimens.offset.side,
                    end = AppTheme.dimens.offset.side,
                    bottom = AppTheme.dimens.offset.side
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The keyed remember rebuilds its state whenever detail.countInDoc changes, so the
            // local value always matches the current details.
            val countInDoc by remember(detail.countInDoc) {
                mutableStateOf(detail.countInDoc)
            }
            // An exact zero is treated as "not in the document" and drawn with a negative-colored
            // label; any other value, including a negative one, is formatted with its unit.
            if (countInDoc == 0f) {
                AppTextFieldNonEditable(
                    text = stringResource(id = R.string.not_in_doc),
                    modifier = Modifier.weight(1f),
                    labelText = stringResource(id = R.string.by_doc),
                    textStyle = AppTheme.typography.body1,
                    colors = AppTextFieldDefaults.run {
                        // The NONE decoration type is used with only the unfocused label color
                        // overridden to the negative color, so the label marks the missing
                        // document quantity.
                        AppTextFieldDefaults.DecorationType.NONE.textFieldColors(unfocusedLabelColor = AppTheme.colors.negative)
                    }
                )
            } else {
                // The number is formatted for the position's unit, and the unit name is also shown
                // as a trailing caption.
                AppTextFieldNonEditable(
                    text = stringByUnit(countInDoc, detail.unit),
                    modifier = Modifier.weight(1f),
                    labelText = stringResource(id = R.string.by_doc),
                    trailingBox = {
                        Text(
                            text = detail.unit.string(),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.caption,
                        )
                    },
                )
            }
            // These three keyed remembers follow the same pattern as countInDoc: each state is
            // rebuilt when its source field in detail changes.
            val isExpirationDateWithTime by remember(detail.isExpirationDateWithTime) {
                mutableStateOf(detail.isExpirationDateWithTime)
            }
            val isExpirationDateError by remember(detail.isExpirationDateError) {
                mutableStateOf(detail.isExpirationDateError)
            }
            val date by remember(detail.date) {
                mutableStateOf(detail.date)
            }
            // The flag picks the picker: a date-time field when the expiration includes a time,
            // otherwise a date-only field; both show the required-field error when
            // isExpirationDateError is set.
            if (isExpirationDateWithTime) {
                DateTimeTextField(
                    dateTime = date,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    readOnly = false,
                    labelText = stringResource(id = R.string.valid_until),
                    errorText = if (isExpirationDateError)
                        stringResource(id = R.string.required_field) else null,
                    onDateTimeChange = {
                        onDateChanged.invoke(it)
                    }
                )
            } else {
                // The stored LocalDateTime is cut to its date for display, and a picked day is
                // turned back with atStartOfDay, so any time part becomes 00:00; clearing the
                // field passes null through.
                DateTextField(
                    date = date?.toLocalDate(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    readOnly = false,
                    labelText = stringResource(id = R.string.valid_until),
                    errorText = if (isExpirationDateError)
                        stringResource(id = R.string.required_field) else null,
                    onDateChange = {
                        onDateChanged.invoke(it?.atStartOfDay())
                    }
                )
            }
        }
    }
}

/**
 * Stateless footer that shows the counted total, a scan prompt and two buttons; all values arrive
 * as parameters, and clicks are only reported through the two callbacks.
 */
@Composable
fun FooterBar(
    counterSet: Int?,
    currentCounterSet: Int?,
    counter: Int?,
    scanClicked: () -> Unit,
    completeClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        shadowElevation = AppTheme.elevations.largest
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.offset.side),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.counted),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body2,
                    )

                    // The set progress wording is used only when both set counters are non-null;
                    // for example currentCounterSet 1 and counterSet 2 fill the template with 1
                    // and 2, while either being null falls back to the generic scan prompt.
                    Text(
                        text = if (currentCounterSet == null || counterSet == null) {
                            stringResource(R.string.to_scan_alcohol_stamps)
                        } else {
                            stringResource(R.string.to_scan_alcohol_stamps_from_set_counter, currentCounterSet, counterSet)
                        },
                        color = AppTheme.colors.negative,
                        style = AppTheme.typography.caption
                    )
                }

                // A null counter is drawn as a dash rather than zero, so "not counted yet" stays
                // visible as different from a count of 0.
                Text(
                    text = counter?.toString() ?: "-",
                    modifier = Modifier,
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.h3
                )
            }

            ContentDivider()

            // The collapsed content is a single row: side spacer, scan icon button, spacer, Ready
            // button taking the remaining width via weight 1f, and a closing spacer.
            AppFooterBar(
                collapsedContent = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {

                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))

                        // The scan button shows only an icon with a null contentDescription and
                        // calls scanClicked.
                        AppTextButton(
                            onClick = scanClicked,
                            modifier = Modifier,
                            label = {
                                Icon(
                                    painter = painterResource(R.drawable.nds_qr_code_scanner_outline),
                                    contentDescription = null
                                )
                            }
                        )

                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))

                        AppPrimaryButton(
                            modifier = Modifier.weight(1f),
                            onClick = completeClicked,
                            text = stringResource(R.string.ready_state)
                        )

                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                    }
                }
            )
        }
    }
}

/**
 * Previews the mid-set state, 1 of 2 sets with a zero counter, which exercises the set-progress
 * prompt branch.
 */
@Preview
@Composable
private fun FooterBarPreview() {
    AppTheme {
        ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui.FooterBar(
            counterSet = 2,
            currentCounterSet = 1,
            counter = 0,
            scanClicked = {},
            completeClicked = {}
        )
    }
}
