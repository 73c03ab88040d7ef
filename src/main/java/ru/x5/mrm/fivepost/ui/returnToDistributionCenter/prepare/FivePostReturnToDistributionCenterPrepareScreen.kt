/*
 * Shows the step that prepares a return to the distribution center: a status banner, the opened
 * bag or a placeholder, and the parcels still to return, grouped into selectable types. The screen
 * class handles navigation. Route events from the view model pop back, open the scanner, open bag
 * details, or go back to the menu and open the return screen with a bag to highlight. Scanner
 * results come back through the navigator's result manager and reach the view model as the same
 * BarcodeScanned event that the hardware scanner posts. The composable content renders the view
 * model's uiState, loading flag and message state, and posts user actions and errors back to it.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.Lifecycle
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.runtime.LifecycleEffect
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.component.ReturnToDistributionParcelItem
import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag
import ru.x5.mrm.fivepost.ui.BaseFivePostScreen
import ru.x5.mrm.fivepost.ui.component.ScanButton
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.FivePostReturnToDistributionCenterPrepareViewModelPreview.BagType
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.component.ReturnToDistributionBagOverview
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.component.ReturnToDistributionTypesOfParcels
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.component.toTypeOfParcels
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.model.FivePostReturnToDistributionCenterPrepareRouteEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.model.FivePostReturnToDistributionCenterPrepareUIEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.model.FivePostReturnToDistributionCenterPrepareUIEvent as Event
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.model.FivePostReturnToDistributionCenterPrepareUIState
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.pushSingleTop
import ru.x5.mrm.resources.R
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenData
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenResult
import ru.x5.una.features.scan.defaultScanner.screen.screenDefaultScanner
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * Navigation entry for the prepare step. It carries the Prepare screen data, supplies the view
 * model and turns route events into navigator calls. It parcels itself by delegating to that
 * screen data.
 */
class FivePostReturnToDistributionCenterPrepareScreen(
    override val screen: Screen.ReturnToDistributionCenter.Prepare
) :
    BaseFivePostScreen<
            FivePostReturnToDistributionCenterPrepareUIEvent,
            FivePostReturnToDistributionCenterPrepareUIState,
            FivePostReturnToDistributionCenterPrepareRouteEvent>(screen) {

    /**
     * Returns the view model typed to this screen; the content below receives it through the base
     * interface.
     */
    @Composable
    override fun getViewModel(): FivePostReturnToDistributionCenterPrepareViewModel =
        viewModel<FivePostReturnToDistributionCenterPrepareViewModel>()

    /**
     * Collects route events and the pending scanner result for as long as this composable stays in
     * the composition.
     */
    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow

        // Resolved up front because stringResource is composable and cannot be called inside the
        // route event callback below.
        val enterBarcodeDescription = stringResource(
            R.string.five_post_return_to_distribution_center_prepare_enter_barcode_description
        )
        val manualEnterDescription = stringResource(R.string.five_post_barcode_manual_description)

        // Result для сканирования.
        val resultManager: ResultManager = LocalStackNavigator.currentOrThrow
        // Scanner results are stored under the canonical class name of DefaultScannerScreenResult.
        // The safe cast yields null when nothing is stored or when the stored value has another
        // type.
        val result = (resultManager.getResult(DefaultScannerScreenResult::class.java.canonicalName!!) as? DefaultScannerScreenResult)
        // Runs again whenever the stored result object changes. Only the first barcode is
        // forwarded, which matches the single-scan mode requested below. The result is then
        // cleared, even when it was null, so the same barcode is not delivered again.
        LaunchedEffect(key1 = result) {
            result?.barcodes?.firstOrNull()?.let {
                viewModel.postEvent(FivePostReturnToDistributionCenterPrepareUIEvent.BarcodeScanned(barcode = it))
            }
            resultManager.clearResult(DefaultScannerScreenResult::class.java.canonicalName!!)
        }

        // Each route event maps to one navigator call. Scan opens the default scanner in
        // single-scan mode, with every allowable format and manual entry enabled. Its result
        // returns through the result manager read above.
        RouteEventsEffect { routeEvent ->
            when (routeEvent) {
                is FivePostReturnToDistributionCenterPrepareRouteEvent.Back ->
                    navigator.pop()

                is FivePostReturnToDistributionCenterPrepareRouteEvent.OpenReturnScreenAndHighlightBag -> {
                    // Pops entries until a Screen.Menu is on top, so Back from the return screen
                    // leads to the menu rather than to this prepare screen. The bag id tells that
                    // screen which bag to highlight.
                    navigator.popUntil { it is Screen.Menu }
                    navigator.pushSingleTop(
                        Screen.ReturnToDistributionCenter.Return(
                            bagIdToHighlight = routeEvent.bagId
                        )
                    )
                }

                is FivePostReturnToDistributionCenterPrepareRouteEvent.Scan -> navigator.pushSingleTop(
                    screenDefaultScanner(
                        screenData = DefaultScannerScreenData(
                            isMultiScan = false,
                            availableBarcodeFormats = ScanUseCase.ALL_ALLOWABLE.barcodeFormats,
                            title = enterBarcodeDescription,
                            enableManualEnter = true,
                            manualEnterButtonText = manualEnterDescription,
                        )
                    )
                )

                is FivePostReturnToDistributionCenterPrepareRouteEvent.OpenBagDetails ->
                    navigator.pushSingleTop(
                        Screen.ReturnToDistributionCenter.BagDetails(
                            bagId = routeEvent.bag.id
                        )
                    )
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Passes the view model through the base interface, so the same content also renders with
        // the preview view model used at the end of this file.
        FivePostReturnToDistributionCenterPrepareScreen(getViewModel())
    }

    /**
     * Writes only the screen data. createFromParcel below must read back the same layout, so both
     * sides delegate to the Prepare screen's own parceling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        screen.writeToParcel(parcel, flags)
    }

    /**
     * No special objects such as file descriptors are flagged, so this returns zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds the Prepare screen data from the parcel with the parcelize creator and wraps it in
     * a new screen instance.
     */
    companion object CREATOR : Parcelable.Creator<FivePostReturnToDistributionCenterPrepareScreen> {
        override fun createFromParcel(parcel: Parcel): FivePostReturnToDistributionCenterPrepareScreen {
            return FivePostReturnToDistributionCenterPrepareScreen(
                parcelableCreator<Screen.ReturnToDistributionCenter.Prepare>().createFromParcel(parcel)
            )
        }

        /**
         * Required by Parcelable.Creator; it returns an array of the requested size filled with
         * nulls.
         */
        override fun newArray(size: Int): Array<FivePostReturnToDistributionCenterPrepareScreen?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Renders the prepare content for any view model that implements the base interface. It reads
 * uiState, uiLoadingState and uiMessageState, and posts every user action back as an event.
 */
@Composable
fun FivePostReturnToDistributionCenterPrepareScreen(
    viewModel: BaseScreenViewModelInterface<FivePostReturnToDistributionCenterPrepareUIEvent, FivePostReturnToDistributionCenterPrepareUIState>,
) {
    LifecycleEffect {
        // Posts UpdateData on every ON_START, so data is requested each time the lifecycle starts
        // again, not only on first display.
        onEvent { event ->
            if (event == Lifecycle.Event.ON_START) {
                viewModel.postEvent(Event.UpdateData)
            }
        }
    }

    // Measured height of the floating scan button in pixels. onSizeChanged writes it, and the list
    // below uses it to pad its end. It stays zero until the first layout pass.
    var scanButtonSize by remember { mutableStateOf(IntSize.Zero) }

    // The loading flag goes to the loader wrapper and, inverted, to the hardware scanner, so
    // hardware scans are not posted while loading is shown.
    AppScaffold(
        isShowLoading = viewModel.uiLoadingState.value,
        uiMessage = viewModel.uiMessageState,
        topBar = { AppTopBar(onBackClicked = { viewModel.postEvent(Event.BackButtonPressed) }) },
        floatingActionButton = {
            ScanButton(
                modifier = Modifier.onSizeChanged { scanButtonSize = it },
                onClick = { viewModel.postEvent(Event.ScanButtonPressed) },
            )
        },
    ) { paddingValues ->
        HardwareBarcodeScanner(
            onDetectedBarcode = { viewModel.postEvent(Event.BarcodeScanned(it)) },
            onError = { viewModel.postError(it) },
            enabled = !viewModel.uiLoadingState.value,
        )

        // Delegated read: each access to uiState in this scope reads the view model's current
        // state and subscribes the reader to it.
        val uiState by viewModel.uiState
        val layoutDirection = LocalLayoutDirection.current

        // derivedStateOf notifies readers only when the boolean itself changes, not on other
        // uiState changes, so parcel rows do not recompose for unrelated updates.
        val canCreateIncident by remember { derivedStateOf { uiState.canCreateIncident } }
        val parcelsToReturn = uiState.parcelsToReturn

        // Regrouped only when parcelsToReturn changes, compared by equality as the remember key.
        val typesOfParcels = remember(parcelsToReturn) { parcelsToReturn.toTypeOfParcels() }
        // Remembered without a key, so the user's choice survives regrouping. It starts at the
        // first type, and first() needs toTypeOfParcels to return at least one type, otherwise it
        // throws.
        var selectedTypeOfParcelsId by remember { mutableStateOf(typesOfParcels.first().id) }
        // Looks up the selected type by id in the current grouping, so the shown parcels follow
        // reloaded data. Every grouping needs a type with the selected id, because first with a
        // predicate throws when none matches.
        val selectedTypeOfParcels by remember(typesOfParcels) {
            derivedStateOf { typesOfParcels.first { typeOfParcels -> typeOfParcels.id == selectedTypeOfParcelsId } }
        }

        // Extra bottom space so the last items are not covered by the scan button
        val bottomInset = with(LocalDensity.current) {
            // toDp divides pixels by density. For example, a 168 px button at density 3 gives 56
            // dp; adding 16 dp of scaffold bottom padding makes a 72 dp inset.
            scanButtonSize.height.toDp() + paddingValues.calculateBottomPadding()
        }

        // Keeps the scaffold's start, top and end padding but replaces its bottom with the larger
        // inset. Start and end are resolved for the current layout direction.
        val contentPadding = PaddingValues(
            start = paddingValues.calculateStartPadding(layoutDirection),
            top = paddingValues.calculateTopPadding(),
            end = paddingValues.calculateEndPadding(layoutDirection),
            bottom = bottomInset,
        )

        // Item order is fixed: banner, open bag title, opened bag or placeholder, a sticky parcels
        // header, the type selector, then the parcels of the selected type.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = contentPadding,
        ) {
            // Copied to a local val, so the null check inside the item lambda smart-casts it to
            // non-null.
            val openedBag = uiState.openedBag
            item(contentType = ContentType.MSG) {
                BagMessage(openedBag)
            }
            item(contentType = ContentType.TEXT) {
                SectionText(stringResource(R.string.five_post_return_to_distribution_center_prepare_open_bag_section_title))
            }
            item(contentType = ContentType.BAG) {
                if (openedBag != null) {
                    // isHighlighted comes from uiState. The component calls onHighlighted, which
                    // posts BagHighlighted to the view model, and a click posts OnBagPressed with
                    // this bag.
                    ReturnToDistributionBagOverview(
                        bag = openedBag,
                        isHighlighted = uiState.isOpenedBagHighlighted,
                        onClick = { viewModel.postEvent(Event.OnBagPressed(openedBag)) },
                        onHighlighted = { viewModel.postEvent(Event.BagHighlighted) },
                    )
                } else {
                    ReturnToDistributionBagPlaceholder()
                }
            }
            // Stays pinned at the top while parcels scroll, and the Surface background keeps
            // scrolled rows from showing through. The count is the size of all parcels to return,
            // not only those of the selected type.
            stickyHeader(contentType = ContentType.TEXT) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.background5,
                ) {
                    SectionText(
                        stringResource(
                            R.string.five_post_return_to_distribution_center_prepare_parcels_section_title,
                            uiState.parcelsToReturn.size
                        )
                    )
                }
            }
            // Choosing a type changes only the local selected id; no event is posted to the view
            // model.
            item(contentType = ContentType.TYPES_OF_PARCELS) {
                ReturnToDistributionTypesOfParcels(
                    typesOfParcels = typesOfParcels,
                    selected = selectedTypeOfParcels,
                    onClick = { selectedTypeOfParcelsId = it.id },
                    modifier = Modifier.padding(
                        horizontal = AppTheme.dimens.offset.side,
                        vertical = AppTheme.dimens.offset.side,
                    ),
                )
            }

            // Keys are barcodes, so barcodes must be unique within the selected type, because
            // LazyColumn rejects duplicate keys. Keys also let rows keep their state when the list
            // reloads.
            items(
                items = selectedTypeOfParcels.parcels,
                key = { parcel -> parcel.barcode },
                contentType = { ContentType.PARCEL },
            ) { parcel ->
                ReturnToDistributionParcelItem(
                    parcel = parcel,
                    canCreateIncident = canCreateIncident,
                    onNotFoundButtonClick = { viewModel.postEvent(Event.OnParcelNotFoundButtonPressed(parcel)) },
                )
            }
        }
    }
}

/**
 * Wraps the library scaffold in a loader and links the view model's message state to a message
 * host. The inner AppScaffold call resolves to the imported overload because of its
 * appScaffoldState parameter.
 */
@Composable
private fun AppScaffold(
    isShowLoading: Boolean,
    uiMessage: MutableState<UiMessage?>,
    topBar: @Composable () -> Unit,
    floatingActionButton: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Dismissing sets the state to null, which changes the effect key below, so an equal message
    // posted later starts the effect again.
    val uiMessageHostState = rememberUiMessageHostState(
        onDismiss = { uiMessage.value = null },
    )

    // Restarts whenever the message changes; null means there is nothing to show.
    LaunchedEffect(uiMessage.value) {
        val message = uiMessage.value ?: return@LaunchedEffect
        uiMessageHostState.show(message)
    }

    // The loader wraps the whole scaffold, including the top bar and the scan button.
    LoaderV2(isShowLoading) {
        AppScaffold(
            appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
            topBar = topBar,
            floatingActionButton = floatingActionButton,
            content = content,
        )
    }
}

@Composable
private fun AppTopBar(onBackClicked: () -> Unit) {
    // Calls the imported AppTopBar overload, selected by its navigationIcon and title parameters;
    // the back arrow forwards clicks to onBackClicked.
    AppTopBar(
        navigationIcon = {
            IconButton(
                onClick = onBackClicked,
                content = { Icon(icon = AppTheme.icons.x24.arrowBack) }
            )
        },
        title = stringResource(R.string.five_post_return_to_distribution_center_prepare_title),
    )
}

@Composable
private fun BagMessage(bag: ReturnToDistributionBag?) {
    // True only for a non-null bag whose toAPVZ is true, so a missing bag takes the same branch as
    // a regular one. For example, toAPVZ true gives the negative colour, the warning icon and the
    // APVZ text. A null bag gives the attention colour, no icon and the placeholder title text.
    val isBagToAPVZ = (bag?.toAPVZ == true)
    val surfaceColor = when (isBagToAPVZ) {
        true -> AppTheme.colors.negative
        else -> AppTheme.colors.attention
    }
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = surfaceColor,
    ) {
        Row(
            modifier = Modifier.padding(AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp24),
            verticalAlignment = Alignment.Top,
        ) {
            if (isBagToAPVZ) {
                Icon(
                    icon = AppTheme.icons.x24.warningFilled,
                    contentDescription = null,
                    tint = AppTheme.colors.iconWhite,
                )
            }
            val messageText = when (isBagToAPVZ) {
                true -> R.string.five_post_return_to_distribution_center_prepare_header_apvz_text
                else -> R.string.five_post_return_to_distribution_center_prepare_opened_bag_placeholder_title
            }
            Text(
                text = stringResource(messageText),
                color = AppTheme.colors.textWhite,
                style = AppTheme.typography.body1,
            )
        }
    }
}

@Composable
private fun SectionText(text: String) {
    // Shared by the static section title and the sticky header, so both get the same padding and
    // style.
    Text(
        text = text,
        modifier = Modifier.padding(
            start = AppTheme.dimens.offset.side,
            top = AppTheme.dimens.offset.dp24,
            end = AppTheme.dimens.offset.side,
            bottom = AppTheme.dimens.offset.side
        ),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.overline,
    )
}

@Composable
private fun ReturnToDistributionBagPlaceholder() {
    // Fills the bag slot when uiState has no opened bag.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shadowElevation = AppTheme.elevations.tiny,
    ) {
        Text(
            text = stringResource(R.string.five_post_return_to_distribution_center_prepare_opened_bag_placeholder_title),
            modifier = Modifier.padding(AppTheme.dimens.offset.side),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body2,
        )
    }
}

/**
 * Content type keys let LazyColumn reuse compositions only between items of the same kind; the
 * section title item and the sticky header share TEXT.
 */
private object ContentType {
    const val MSG = "BagMessage"
    const val TEXT = "SectionText"
    const val BAG = "OpenedBag"
    const val TYPES_OF_PARCELS = "TypesOfParcels"
    const val PARCEL = "Parcel"
}

/**
 * Wraps the content in AppTheme with the preview view model built for the given bag type.
 */
@Composable
private fun FivePostReturnToDistributionCenterPrepareScreenPreview(
    type: BagType,
) {
    AppTheme {
        FivePostReturnToDistributionCenterPrepareScreen(FivePostReturnToDistributionCenterPrepareViewModelPreview(type))
    }
}

/**
 * One preview for each BagType value used here: REGULAR, APVZ and NONE.
 */
@Composable
@Preview
private fun PrepareScreenPreview() = FivePostReturnToDistributionCenterPrepareScreenPreview(BagType.REGULAR)

@Composable
@Preview
private fun PrepareScreenAPVZPreview() = FivePostReturnToDistributionCenterPrepareScreenPreview(BagType.APVZ)

@Composable
@Preview
private fun PrepareScreenNoOpenedBagPreview() = FivePostReturnToDistributionCenterPrepareScreenPreview(BagType.NONE)
