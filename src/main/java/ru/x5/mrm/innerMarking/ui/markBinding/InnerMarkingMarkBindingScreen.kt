/*
 * Shows one receipt position while a mark is bound to it: a product card, production and
 * expiration date fields, error and hint areas, and a footer comparing marked with required
 * quantity. Clicks, date edits, hardware scans and launcher results are all turned into UI events
 * posted to the view model. The view model answers with UI state and with route events.
 * HandleRouteEvents turns those route events into navigation, scanner or auth launches, the
 * gallery, or a finishing pop that carries a result. The screen is parcelled by writing only its
 * screen data, which InitEffect posts as the Init event.
 */
package ru.x5.mrm.innerMarking.ui.markBinding

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.stringByUnit
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.innerMarking.ui.markBinding.model.InnerMarkingMarkBindingRouteEvent
import ru.x5.mrm.innerMarking.ui.markBinding.model.InnerMarkingMarkBindingUIEvent
import ru.x5.mrm.innerMarking.ui.markBinding.model.InnerMarkingMarkBindingUIState
import ru.x5.mrm.innerMarking.ui.model.UiInnerMarkingReceiptPosition
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * Alpha applied to the negative colour behind every StateArea, so hints and errors share a faint
 * tinted background.
 */
private const val STATE_AREA_ALPHA = 0.12f

/**
 * Receives its position through screenData, renders from the view model's uiState, isLoading and
 * uiMessage, and returns an InnerMarkingMarkBindingScreenResult through ResultScreen when
 * finished.
 */
class InnerMarkingMarkBindingScreen(
    private val screenData: InnerMarkingMarkBindingScreenData,
) : VMScreen<InnerMarkingMarkBindingUIEvent, InnerMarkingMarkBindingUIState, InnerMarkingMarkBindingRouteEvent>(),
    ResultScreen<InnerMarkingMarkBindingScreenResult> {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<InnerMarkingMarkBindingUIEvent, InnerMarkingMarkBindingUIState, InnerMarkingMarkBindingRouteEvent, *> {
        // viewModel() returns the instance kept by the current ViewModelStoreOwner, so
        // recomposition reuses one view model rather than creating a new one.
        return viewModel<InnerMarkingMarkBindingViewModel>()
    }

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.activity
        val router = LocalRouter.currentOrThrow
        // Only a successful auth posts GkAuthSuccess; a failed or cancelled auth posts nothing, so
        // the view model hears nothing back in that case.
        val gkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) { isSuccess ->
            if (isSuccess) postEvent(InnerMarkingMarkBindingUIEvent.GkAuthSuccess)
        }
        // The scanner may return null or an empty list, and both post nothing; otherwise only the
        // first barcode is posted, so a result of A then B becomes ScanResult for A alone.
        val openScan =
            rememberLauncherForActivityResult(router.contractScan()) { barcodes ->
                barcodes?.firstOrNull()?.let {
                    postEvent(InnerMarkingMarkBindingUIEvent.ScanResult(it))
                }
            }
        // Both launchers are registered during composition above, before this effect can launch
        // them for Scan and GkAuthScreen route events.
        RouteEventsEffect {
            when (it) {
                is InnerMarkingMarkBindingRouteEvent.Back -> navigator.pop()
                is InnerMarkingMarkBindingRouteEvent.Finish -> {
                    // The result is delivered under the result class's canonical name
                    pop(
                        navigator,
                        InnerMarkingMarkBindingScreenResult::class.java.canonicalName as String,
                        InnerMarkingMarkBindingScreenResult(pluWithBindedMark = it.pluWithBindedMark)
                    )
                }

                is InnerMarkingMarkBindingRouteEvent.Scan -> {
                    // The scanner title comes from the route event, the accepted formats are the
                    // product-or-price-tag set, and the manual entry button text is read from
                    // resources through the activity.
                    openScan.launch(
                        DefaultScannerActivityParameters(
                            topBarTitle = it.title,
                            barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                            manualEnterButtonText = activity.getString(R.string.scan_sticked_mark)
                        )
                    )
                }

                is InnerMarkingMarkBindingRouteEvent.GkAuthScreen -> gkAuth.launch(Any())

                is InnerMarkingMarkBindingRouteEvent.Gallery -> {
                    // The gallery receives a single-item list holding the event's photo and opens
                    // at index 0, sliding up from the bottom.
                    navigator.push(
                        GalleryScreen(listOf(it.photo), 0)
                            .withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Init carries the screen data to the view model, which is where the position shown below
        // comes from.
        InitEffect { postEvent(InnerMarkingMarkBindingUIEvent.Init(screenData)) }

        AppTheme {
            SystemUi {
                // Dismissing a message clears uiMessage, so a later message equal to the last one
                // changes the key again and restarts the effect below.
                val hostState =
                    rememberUiMessageHostState(onDismiss = { uiMessage = null })
                // Keyed on uiMessage, so each new message is shown once; a null value shows
                // nothing.
                LaunchedEffect(uiMessage) { uiMessage?.let(hostState::show) }

                val focusManager = LocalFocusManager.current
                // Focus is cleared before the scan is posted, taking focus off the date fields;
                // scanning is enabled only while not loading and while the state allows scanning,
                // and scanner errors go to postError.
                HardwareBarcodeScanner(
                    onDetectedBarcode = {
                        focusManager.clearFocus()
                        postEvent(InnerMarkingMarkBindingUIEvent.ScanResult(it))
                    },
                    onError = { postError(it) },
                    enabled = !isLoading && uiState.isScanAvailable,
                )

                // While isLoading is true the loader wraps the whole scaffold, including both bars
                // and the button.
                LoaderV2(isLoading) {
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = hostState),
                        topBar = { TopBar() },
                        bottomBar = { BottomBar(uiState.position) },
                        floatingActionButton = {
                            if (uiState.isScanAvailable) {
                                // The scan button appears only when scanning is available,
                                // matching the hardware scanner's enabled flag apart from the
                                // loading check.
                                FloatingActionButton(
                                    onClick = {
                                        focusManager.clearFocus()
                                        postEvent(InnerMarkingMarkBindingUIEvent.ScanClick)
                                    },
                                ) {
                                    ScanIcon()
                                }
                            }
                        },
                    ) { innerPadding ->
                        val ui = uiState.position ?: return@AppScaffold
                        // The body is drawn only once uiState.position is non-null; until then the
                        // scaffold shows its bars with an empty body, and the bottom bar likewise
                        // draws nothing.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(innerPadding)
                                .background(AppTheme.colors.appbar),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            BaseProductCardV2(
                                productPhoto = ui.photoThumbnail,
                                productName = ui.name,
                                productPlu = ui.plu,
                            )
                            // Shared side padding for the dates row, so it lines up with the state
                            // areas below.
                            val itemModifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = AppTheme.dimens.offset.side)
                            // Stored dates are LocalDateTime and are shown as LocalDate; each edit
                            // is posted as an event, each field shows its own error, and
                            // isEnableDateRecalculation is passed straight through to the row.
                            InnerMarkingDatesRow(
                                productionDate = ui.productionDate?.toLocalDate(),
                                onProductionDateChanged = {
                                    postEvent(
                                        InnerMarkingMarkBindingUIEvent.ProductionDateChanged(
                                            it
                                        )
                                    )
                                },
                                productionDateFieldError = uiState.productionDateFieldError,

                                expirationDate = ui.expirationDate?.toLocalDate(),
                                onExpirationDateChanged = {
                                    postEvent(
                                        InnerMarkingMarkBindingUIEvent.ExpirationDateChanged(
                                            it
                                        )
                                    )
                                },
                                expirationDateFieldError = uiState.expirationDateFieldError,
                                isEnableRecalculation = uiState.isEnableDateRecalculation,

                                modifier = itemModifier,
                            )

                            // An error covering all fields gets an error StateArea with a warning
                            // icon, placed above the scan hint.
                            if (uiState.allFieldsError != null) {
                                StateArea(
                                    text = uiState.allFieldsError!!,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = AppTheme.dimens.offset.dp16)
                                        .padding(horizontal = AppTheme.dimens.offset.side),
                                    error = true,
                                )
                            }

                            if (uiState.isScanAvailable) {
                                // The scan hint uses the same negative tint as errors but has no
                                // icon, since error is left false.
                                StateArea(
                                    text = stringResource(R.string.stick_and_scan_mark),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = AppTheme.dimens.offset.dp16)
                                        .padding(horizontal = AppTheme.dimens.offset.side),
                                )
                            }

                            // The spacer keeps 16 of space between the last shown area and the
                            // divider, whichever areas are visible.
                            Spacer(Modifier.height(AppTheme.dimens.offset.dp16))

                            ContentDivider()
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun TopBar() {
        // The close icon posts BackClick rather than popping directly, so the view model chooses
        // whether a Back route event follows.
        AppTopBar(
            navigationIcon = {
                IconButton(onClick = { postEvent(InnerMarkingMarkBindingUIEvent.BackClick) }) {
                    BackIcon()
                }
            },
            title = stringResource(R.string.mark_attachment_title),
            elevation = AppTheme.elevations.none,
        )
    }

    @Composable
    private fun BottomBar(
        position: UiInnerMarkingReceiptPosition?,
    ) {
        // With a null position the footer bar is not drawn at all.
        position?.let {
            AppFooterBar(
                content = {
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                horizontal = AppTheme.dimens.offset.side,
                                vertical = AppTheme.dimens.offset.dp12,
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(id = R.string.marked),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body1,
                        )

                        // Both quantities are formatted for the position's unit and shown as
                        // marked/total.
                        val marked = stringByUnit(it.markedQuantity, it.unit)
                        val total = stringByUnit(it.requiredQuantity, it.unit)
                        // Recomputed only when either quantity changes; filled is true once marked
                        // reaches or exceeds required, so 3 of 3 or 4 of 3 is coloured positive
                        // and 2 of 3 stays primary.
                        val filled = remember(it.markedQuantity, it.requiredQuantity) {
                            it.markedQuantity >= it.requiredQuantity
                        }
                        // Weight 1 makes the count take the row's remaining width, and the end
                        // alignment pushes it to the right edge after the label.
                        Text(
                            modifier = Modifier.weight(1f),
                            text = "$marked/$total",
                            color = if (filled) AppTheme.colors.positive else AppTheme.colors.textPrimary,
                            textAlign = TextAlign.End,
                            style = AppTheme.typography.h5,
                        )
                    }
                }
            )
        }
    }

    @Composable
    private fun StateArea(
        text: String,
        modifier: Modifier = Modifier,
        error: Boolean = false,
    ) {
        // The background is clipped to the small shape before it is tinted, so the tint follows
        // the rounded corners; the padding then sits inside the tint.
        Row(
            modifier = modifier
                .clip(AppTheme.shapes.small)
                .background(AppTheme.colors.negative.copy(alpha = STATE_AREA_ALPHA))
                .padding(AppTheme.dimens.offset.dp12),
        ) {
            // Only error areas get the warning icon and an 8 gap before the text.
            if (error) {
                AppTheme.icons.x16.warningFilled.Icon(
                    tint = AppTheme.colors.negative,
                )
                Spacer(Modifier.width(AppTheme.dimens.offset.dp8))
            }
            // Text is cut to at most four lines and ends with an ellipsis when it is longer.
            Text(
                text = text,
                color = AppTheme.colors.negative,
                style = AppTheme.typography.body2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
            )
        }
    }

    /**
     * Explicitly calls ResultScreen's pop, passing navigator, key and result through unchanged and
     * returning its Boolean.
     */
    override fun pop(
        navigator: StackNavigator,
        key: String,
        result: InnerMarkingMarkBindingScreenResult,
    ): Boolean {
        return super<ResultScreen>.pop(navigator, key, result)
    }

    /**
     * Needs no special parcel contents, so it returns 0.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only screenData goes into the parcel; createFromParcel must read it back in the same way
        // to rebuild the screen.
        screenData.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<InnerMarkingMarkBindingScreen> {
        override fun createFromParcel(parcel: Parcel): InnerMarkingMarkBindingScreen {
            // Reads the screen data with the Parcelize-generated creator and wraps it in a new
            // screen; view model state is not part of the parcel.
            return InnerMarkingMarkBindingScreen(parcelableCreator<InnerMarkingMarkBindingScreenData>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<out InnerMarkingMarkBindingScreen?> {
            // Returns an array of the requested size, with every slot null.
            return arrayOfNulls(size)
        }
    }
}

/** The top bar's close cross. */
@Composable
private fun BackIcon() = Icon(icon = AppTheme.icons.x24.cross, tint = AppTheme.colors.iconPrimary)

/** The scan button's barcode icon. */
@Composable
private fun ScanIcon() = Icon(icon = AppTheme.icons.x24.scanBarcodeRay, tint = AppTheme.colors.iconWhite)
