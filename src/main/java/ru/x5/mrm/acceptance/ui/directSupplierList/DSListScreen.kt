/*
 * Shows a searchable, sortable and filterable list of direct-supplier arrivals and turns each user
 * action into a UI event posted to DSListViewModel. The view model answers with route events,
 * which HandleRouteEvents maps onto stack navigation or activity launchers. Results from those
 * launchers and pushed screens (auth, camera scan, filter, print reports) come back as further UI
 * events, so the view model owns every state change. The view model's state drives the content:
 * filter chips in a sticky header, the arrival list or an empty state, and a sorting dialog.
 * SortingDialog keeps the chosen option locally and reports it only when the positive button is
 * pressed.
 */
package ru.x5.mrm.acceptance.ui.directSupplierList

import androidx.compose.foundation.layout.Spacer
import ru.x5.mrm.composeUiComponents.chip.AppChip
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.acceptance.ui.acceptance.AcceptanceScreen
import ru.x5.mrm.acceptance.ui.alcoholAcceptance.AlcoholAcceptanceScreen
import ru.x5.mrm.acceptance.ui.components.DSArrival
import ru.x5.mrm.acceptance.ui.directSupplierList.model.DSListRouteEvent
import ru.x5.mrm.acceptance.ui.directSupplierList.model.DSListUIEvent
import ru.x5.mrm.acceptance.ui.directSupplierList.model.DSListUIState
import ru.x5.mrm.acceptance.ui.filter.DSFilterScreen
import ru.x5.mrm.acceptance.ui.filter.DSFilterScreenResult
import ru.x5.mrm.acceptance.ui.orderDetails.OrderDetailsScreen
import ru.x5.mrm.acceptance.ui.printReports.PrintReportsScreenResult
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBarSearchState
import ru.x5.mrm.composeUiComponents.appBar.AppTopBarSearchStateValue
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarSearchState
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.icon.IconBadge
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeUiComponents.dialog.ContentDialog
import ru.x5.mrm.composeUiComponents.radio.AppRadioButton

/**
 * The screen holds no state of its own. uiState, uiMessage, isLoading, postEvent, postError and
 * RouteEventsEffect are inherited members, and every change in what is shown comes through
 * uiState.
 */
class DSListScreen : VMScreen<DSListUIEvent, DSListUIState, DSListRouteEvent>() {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<DSListUIEvent, DSListUIState, DSListRouteEvent, *> =
        viewModel<DSListViewModel>()

    @Composable
    override fun HandleRouteEvents() {
        // currentOrThrow throws when no navigator or router is provided, so the screen can only be
        // hosted inside that navigation setup.
        val stackNavigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        // The activity is needed only to resolve the scanner's title and messages when OpenScan is
        // handled.
        val activity = LocalContext.current.getActivity()

        // A failed or cancelled authorisation posts nothing, so the view model hears only about
        // success.
        val openGkAuth = rememberLauncherForActivityResult(
            contract = router.contractGKAuth()
        ) { isSuccess ->
            if (isSuccess) postEvent(DSListUIEvent.GkAuthSuccess)
        }

        // The printer chosen for the reports is named in a message.
        ResultEffect<PrintReportsScreenResult> {
            postEvent(DSListUIEvent.SendPrinting(it.printerName))
        }


        // A null or empty scan result is dropped. Otherwise only the first barcode is used,
        // because the scanner is launched with isMultiScan = false. The false flag here contrasts
        // with the true that the hardware scanner posts below.
        val openScan = rememberLauncherForActivityResult(
            contract = router.contractScan(),
            onResult = { uiBarcode ->
                if (!uiBarcode.isNullOrEmpty()) {
                    postEvent(
                        DSListUIEvent.ScanResult(uiBarcode.first(), false)
                    )
                }
            }
        )

        // Pushed as DSFilterScreen when OpenFilter is handled; the filter it returns is handed
        // back to the view model to apply.
        ResultEffect<DSFilterScreenResult> {
            postEvent(DSListUIEvent.FilterApplied(it.filter))
        }

        // The handler is remembered on the launchers, navigator and activity, so the same lambda
        // survives recomposition until one of them changes. The router is not a key because it is
        // used only when the launchers are created.
        val handler: (DSListRouteEvent) -> Unit = remember(
            openGkAuth,
            stackNavigator,
            openScan,
            activity
        ) {
            {
                when (it) {
                    is DSListRouteEvent.Back -> stackNavigator.pop()
                    is DSListRouteEvent.Login -> openGkAuth.launch(Any())
                    is DSListRouteEvent.OpenScan -> openScan.launch(
                        DefaultScannerActivityParameters(
                            title = activity.getString(ru.x5.mrm.resources.R.string.scan_product_or_order),
                            isMultiScan = false,
                            barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                            isAvailableManualEnter = true,
                            manualEnterTitle = activity.getString(ru.x5.mrm.resources.R.string.enter_barcode_manually),
                            invalidBarcodeMessage = activity.getString(ru.x5.mrm.resources.R.string.invalid_barcode)
                        )
                    )

                    is DSListRouteEvent.OpenOrder -> stackNavigator.push(OrderDetailsScreen(it.id))
                    is DSListRouteEvent.OpenAcceptance -> stackNavigator.push(AcceptanceScreen(it.itemId))
                    is DSListRouteEvent.OpenAlcoholAcceptance -> stackNavigator.push(
                        AlcoholAcceptanceScreen(
                            it.id,
                            it.arrivalId
                        )
                    )

                    is DSListRouteEvent.OpenFilter -> stackNavigator.push(DSFilterScreen(it.filterData))
                }
            }
        }

        // Each route event emitted by the view model is passed to the handler above.
        RouteEventsEffect(handler)
    }

    @Composable
    override fun ScreenContent() {

        // Dismissing the snackbar clears uiMessage, so the same message is not shown again when
        // ScreenContent recomposes.
        val snackbarHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
        // Keyed on uiMessage, so each new message restarts the effect and is shown once. A null
        // value shows nothing.
        LaunchedEffect(uiMessage) {
            uiMessage?.let {
                snackbarHostState.show(it)
            }
        }

        // Every change to the search text is sent as a Search event; filtering by the query is
        // left to the view model.
        val appTopBarSearchState: AppTopBarSearchState = rememberAppTopBarSearchState().apply {
            onSearchQueryChange { postEvent(DSListUIEvent.Search(it)) }
        }

        val appTopBarState = rememberAppTopBarState(searchState = appTopBarSearchState)

        // A constant key runs this once each time the screen enters composition, so Init is posted
        // again if the screen leaves composition and returns.
        LaunchedEffect(true) {
            postEvent(DSListUIEvent.Init)
        }

        // Barcodes from the device's built-in scanner arrive with the flag set to true. Scanning
        // is turned off while loading, so no scan event is posted while a request is in flight.
        HardwareBarcodeScanner(
            onDetectedBarcode = { postEvent(DSListUIEvent.ScanResult(it, true)) },
            onError = { postError(it) },
            enabled = !isLoading
        )

        // While search is active, back only closes the search field
        BackHandler {
            if (appTopBarSearchState.currentValue == AppTopBarSearchStateValue.Active) {
                appTopBarSearchState.switchToDefault()
            } else {
                postEvent(DSListUIEvent.Back)
            }
        }

        // While isLoading is true the loader covers the whole scaffold, which is why the hardware
        // scanner above is turned off for the same period.
        LoaderV2(isLoading) {
            // The scaffold gets the same message host state that the LaunchedEffect above shows
            // messages on, so snackbars appear inside this layout.
            AppScaffold(
                appScaffoldState = rememberAppScaffoldState(uiMessageHostState = snackbarHostState),
                topBar = {
                    AppTopBar(
                        appTopBarState = appTopBarState,
                        navigationIcon = {
                            IconButton(onClick = {
                                postEvent(DSListUIEvent.Back)
                            }) {
                                // contentDescription is null, so accessibility services announce
                                // nothing for this back icon.
                                Icon(
                                    modifier = Modifier,
                                    painter = painterResource(id = ru.x5.mrm.resources.R.drawable.ic_back_strong32),
                                    tint = AppTheme.colors.iconPrimary,
                                    contentDescription = null
                                )
                            }
                        },
                        title = stringResource(id = ru.x5.mrm.resources.R.string.direct_supplier),
                        actions = {
                            Row(
                                modifier = Modifier,
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // Opening search only changes the top bar's state. Queries reach
                                // the view model through the onSearchQueryChange listener set up
                                // above.
                                IconButton(
                                    onClick = { appTopBarSearchState.switchToSearch() }
                                ) {
                                    Icon(
                                        painter = painterResource(id = ru.x5.mrm.acceptance.R.drawable.ic_search_24),
                                        contentDescription = "search",
                                        tint = AppTheme.colors.iconPrimary
                                    )
                                }

                                // The badge dot is shown while uiState.isSorted is true, marking
                                // that a non-default sort is applied.
                                IconButton(onClick = { postEvent(DSListUIEvent.SortClick) }) {
                                    IconBadge(
                                        enabled = uiState.isSorted,
                                        backgroundColor = AppTheme.colors.appbar,
                                        color = AppTheme.colors.accent
                                    ) {
                                        Icon(
                                            painter = painterResource(id = ru.x5.mrm.acceptance.R.drawable.ic_sort_32),
                                            contentDescription = "sort",
                                            tint = AppTheme.colors.iconPrimary
                                        )
                                    }
                                }


                                // The badge appears once at least one filter is counted, so
                                // filtersCount of 0 hides it and 1 or more shows it.
                                IconButton(onClick = { postEvent(DSListUIEvent.FilterClick) }) {
                                    IconBadge(
                                        enabled = uiState.filter.filtersCount != 0,
                                        backgroundColor = AppTheme.colors.appbar,
                                        color = AppTheme.colors.accent
                                    ) {
                                        Icon(
                                            painter = painterResource(id = ru.x5.mrm.acceptance.R.drawable.ic_filter_32),
                                            contentDescription = "filter",
                                            tint = AppTheme.colors.iconPrimary
                                        )
                                    }
                                }
                            }
                        },
                        searchPlaceholder = {
                            Text(text = stringResource(ru.x5.mrm.resources.R.string.enter_sap_order_number), color = AppTheme.colors.textAdditional, style = AppTheme.typography.h6.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.Normal))
                        }
                    )
                },
                floatingActionButton = {
                    FloatingActionButton(onClick = {
                        postEvent(DSListUIEvent.OpenScan)
                    }) {
                        Icon(
                            painter = painterResource(
                                id = ru.x5.mrm.acceptance.R.drawable.ic_qr_24
                            ), contentDescription = "scan"
                        )
                    }
                },
                contentColor = AppTheme.colors.background5
            ) {
                // The scaffold's content lambda does not apply its padding values to this list.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background5),
                    state = rememberLazyListState()
                ) {

                    // The chip row is a sticky header, so it stays pinned above the arrivals while
                    // they scroll. It is left out entirely when no chips exist.
                    if (uiState.chips.isNotEmpty()) {
                        stickyHeader {

                            LazyRow(
                                contentPadding = PaddingValues(horizontal = AppTheme.dimens.offset.side),
                                modifier = Modifier
                                    .background(AppTheme.colors.background5)
                                    .height(72.dp)
                                    .fillMaxWidth(),
                                state = rememberLazyListState(),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8)
                            ) {
                                // The key joins the chip id with its hash code. A chip whose
                                // content changes under the same id gets a new key, so animateItem
                                // treats it as a new item.
                                itemsIndexed(
                                    items = uiState.chips,
                                    key = { index, chip -> "${chip.id}_${chip.hashCode()}" }
                                ) { _, chip ->
                                    // A click asks the view model to remove this chip by its id.
                                    AppChip(
                                        modifier = Modifier.animateItem(),
                                        text = chip.title,
                                        uncheckedTextColor = AppTheme.colors.textWhite,
                                        uncheckedBackgroundColor = AppTheme.colors.backdropSnackbarBackground,
                                        enabled = true,
                                        onClick = { postEvent(DSListUIEvent.DeleteFilterChip(chip.id)) }
                                    )
                                }
                            }
                        }
                    }

                    // A null items list renders neither rows nor the empty state. Only a non-null
                    // list, empty or not, produces content below the chips.
                    uiState.items?.let { acceptanceList ->
                        if (acceptanceList.isEmpty()) {
                            item {
                                Box(
                                    modifier = Modifier
                                        .fillParentMaxHeight()
                                        .background(AppTheme.colors.surface),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Active search takes precedence over filters. For example, an
                                    // empty result while searching with two filters set shows
                                    // request_empty_data, not no_arrivals_with_filters. The
                                    // arrivals_documents_not_found text appears only when search
                                    // is off and filtersCount is 0.
                                    ListEmptyState(
                                        text = stringResource(
                                            if (appTopBarSearchState.currentValue == AppTopBarSearchStateValue.Active)
                                                ru.x5.mrm.resources.R.string.request_empty_data
                                            else if (uiState.filter.filtersCount != 0)
                                                ru.x5.mrm.resources.R.string.no_arrivals_with_filters
                                            else
                                                ru.x5.mrm.resources.R.string.arrivals_documents_not_found
                                        ),
                                        backgroundColor = AppTheme.colors.surface
                                    )
                                }
                            }
                        } else {
                            // Rows are not keyed, so they are identified by position. Each row is
                            // an arrival followed by a divider.
                            items(count = acceptanceList.size) { index ->
                                Column(
                                    Modifier.background(AppTheme.colors.surface)
                                ) {
                                    // The current search query is passed through so the arrival
                                    // can highlight matching text. Whatever DSArrival hands to
                                    // onClick becomes the OpenOrder payload.
                                    DSArrival(
                                        data = acceptanceList[index],
                                        highlightNumberString = appTopBarSearchState.searchQuery,
                                        onClick = {
                                            postEvent(DSListUIEvent.OpenOrder(it))
                                        }
                                    )
                                    ContentDivider()
                                }
                            }

                            // A gap after the last arrival keeps it clear of the scan button; it
                            // appears only when the list is non-empty.
                            item {
                                Spacer(modifier = Modifier.fillMaxWidth().height(AppTheme.dimens.offset.fabSpace))
                            }
                        }
                    }
                }
            }
        }

        // The dialog is shown while dialogData is non-null. Cancel and outside dismissal both post
        // SortDismiss, and only the apply button posts the chosen id through Sorted.
        uiState.dialogData?.let {
            SortingDialog(
                title = stringResource(id = ru.x5.mrm.resources.R.string.sort),
                positiveButtonText = stringResource(id = ru.x5.mrm.resources.R.string.apply_action),
                negativeButtonText = stringResource(id = ru.x5.mrm.resources.R.string.cancel),
                onPositiveAction = { selectedId -> postEvent(DSListUIEvent.Sorted(selectedId)) },
                onNegativeAction = { postEvent(DSListUIEvent.SortDismiss) },
                onDismiss = { postEvent(DSListUIEvent.SortDismiss) },
                items = it,

                )
        }
    }

    /**
     * No file descriptors or other special objects are written to the parcel, so this is 0.
     */
    override fun describeContents(): Int = 0

    /**
     * The screen keeps no fields, so it writes a single placeholder int. createFromParcel must
     * read exactly this int to keep the parcel position in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<DSListScreen> {

        /**
         * The int written above is read and discarded, and a fresh screen is built. All list state
         * is restored through the view model, not the parcel.
         */
        override fun createFromParcel(parcel: Parcel): DSListScreen {
            parcel.readInt()
            return DSListScreen()
        }

        /**
         * The standard Parcelable array factory, filled with nulls of the requested size.
         */
        override fun newArray(size: Int): Array<DSListScreen?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * A radio-list dialog whose choice stays local. Tapping an option changes only selectedId, and the
 * id reaches the caller only through onPositiveAction. Cancel and dismiss discard it.
 */
@Composable
private fun SortingDialog(
    title: String? = null,
    positiveButtonText: String,
    negativeButtonText: String,
    positiveButtonColor: Color? = null,
    negativeButtonColor: Color? = null,
    onPositiveAction: ((selectedId: Int) -> Unit)? = null,
    onNegativeAction: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    items: List<SortingDialogItem>
) {
    // Initially selected is the first checked item, or -1 if none is checked
    val selectedId = remember(items) { mutableIntStateOf(items.firstOrNull { it.isChecked }?.id ?: -1) }
    // The lambda reads selectedId.intValue only when the button is pressed, so it reports the
    // latest choice. If no item was checked at first and none was tapped, it passes -1.
    val onPositive = remember<() -> Unit>(onPositiveAction, selectedId) {
        {
            onPositiveAction?.invoke(selectedId.intValue)
        }
    }

    ContentDialog(
        title = title,
        positiveButtonText = positiveButtonText,
        negativeButtonText = negativeButtonText,
        positiveButtonColor = positiveButtonColor,
        negativeButtonColor = negativeButtonColor,
        onPositiveAction = onPositive,
        onNegativeAction = onNegativeAction,
        onDismiss = onDismiss,
        content = {
            LazyColumn {
                // Items are laid out by position. An item is drawn as checked when its id equals
                // the selected id, so at most one is checked, provided ids are distinct.
                items(items.size) { index ->
                    val item = items[index]
                    AppRadioButton(
                        modifier = Modifier.fillMaxWidth(),
                        checked = item.id == selectedId.intValue,
                        onChecked = { isChecked ->
                            if (isChecked) {
                                // Only a check changes the selection; an uncheck event is ignored,
                                // so tapping the selected option keeps it selected rather than
                                // leaving none.
                                selectedId.intValue = item.id
                            }
                        },
                        paddings = PaddingValues(TYPE_BUTTON_PADDING.dp),
                        buttonOffset = TYPE_BUTTON_TEXT_OFFSET.dp,
                        content = {
                            Text(
                                modifier = Modifier
                                    .weight(1f)
                                    .align(Alignment.CenterVertically),
                                text = item.name,
                                color = AppTheme.colors.textPrimary,
                                style = AppTheme.typography.body1
                            )
                        }
                    )
                }
            }
        }
    )

}

/**
 * The padding in dp applied around each radio option.
 */
private const val TYPE_BUTTON_PADDING = 16

/**
 * The offset in dp between the radio button and its text.
 */
private const val TYPE_BUTTON_TEXT_OFFSET = 32

/**
 * Previews only the sorting dialog with four options. Item 0 is checked, so it opens with the
 * first option selected.
 */
@Preview
@Composable
private fun DSListScreenPreview() {
    AppTheme(true) {
        SortingDialog(
            title = "Тайтл",
            items = listOf(
                SortingDialogItem(
                    id = 0,
                    isChecked = true,
                    name = "Название сгенерированного текста",
                ),
                SortingDialogItem(
                    id = 1,
                    isChecked = false,
                    name = "Еще какое-то название сгенерированного текста ",
                ),
                SortingDialogItem(
                    id = 2,
                    isChecked = false,
                    name = "Еще еще какое-то название сгенерированного текста",
                ),
                SortingDialogItem(
                    id = 3,
                    isChecked = false,
                    name = "Еще еще какое-то название сгенерированного текста",
                ),
            ),
            onDismiss = {},
            onNegativeAction = {},
            onPositiveAction = {},
            positiveButtonText = "Da",
            negativeButtonText = "Net",
            negativeButtonColor = null,
            positiveButtonColor = null,
        )
    }
}
