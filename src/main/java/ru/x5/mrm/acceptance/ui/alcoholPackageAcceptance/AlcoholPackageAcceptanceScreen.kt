/*
 * Shows one alcohol package of an arrival for acceptance and turns the user's actions into events
 * for the view model. ScreenContent posts Init with the three constructor ids and then renders
 * whatever uiState.wrapper holds. Scans from the hardware scanner, the camera scanner or the date
 * picker reach the view model as UI events. HandleRouteEvents answers the view model's route
 * events by pushing screens, popping the stack or starting the scan and GK login activities. Local
 * Compose state only tracks the date picker and the date being shown.
 */
package ru.x5.mrm.acceptance.ui.alcoholPackageAcceptance

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import ru.x5.mrm.composeResources.icon.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.acceptance.ui.alcoholAcceptanceConfirm.AlcoholConfirmScreen
import ru.x5.mrm.acceptance.ui.alcoholBoxAcceptance.AlcoholBoxAcceptanceScreen
import ru.x5.mrm.acceptance.ui.alcoholPackageAcceptance.model.AlcoholPackageAcceptanceRouteEvent
import ru.x5.mrm.acceptance.ui.alcoholPackageAcceptance.model.AlcoholPackageAcceptanceUIEvent
import ru.x5.mrm.acceptance.ui.alcoholPackageAcceptance.model.AlcoholPackageAcceptanceUIState
import ru.x5.mrm.acceptance.ui.components.AlcoholAcceptanceHeader
import ru.x5.mrm.acceptance.ui.components.TitleDescriptionRow
import ru.x5.mrm.acceptance.ui.components.UiTitleWithDescriptionData
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.banner.Banner
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.dialog.DatePickerDialog
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getIntOrDummy
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * Parcelize makes the screen Parcelable, so arrivalId, positionId and boxId travel with it and are
 * read again when Init is posted.
 */
@Parcelize
class AlcoholPackageAcceptanceScreen(
    private val arrivalId: Long,
    private val positionId: String,
    private val boxId: Long
) : VMScreen<
        AlcoholPackageAcceptanceUIEvent,
        AlcoholPackageAcceptanceUIState,
        AlcoholPackageAcceptanceRouteEvent
        >() {

    // viewModel() returns the instance tied to the current ViewModelStoreOwner, so recomposition
    // keeps reusing the same view model instead of creating a new one.
    @Composable
    override fun getViewModel(): BaseScreenViewModel<
            AlcoholPackageAcceptanceUIEvent,
            AlcoholPackageAcceptanceUIState,
            AlcoholPackageAcceptanceRouteEvent,
            *> = viewModel<AlcoholPackageAcceptanceViewModel>()

    // Turns route events into side effects. Each branch only navigates or launches an activity,
    // and any result comes back as a UI event through postEvent.
    @Composable
    override fun HandleRouteEvents() {
        val stackNavigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        // The activity is used only to resolve the scanner title and the invalid-barcode text when
        // the camera scan starts.
        val activity = LocalContext.current.getActivity()

        // Result launchers must be registered during composition, before a route event can call
        // launch on them, so both are created here every time this function runs.
        val openGkAuth = rememberLauncherForActivityResult(
            contract = router.contractGKAuth()
        ) { isGkAuthSuccess ->
            if (isGkAuthSuccess) {
                // Only a successful login posts an event. A false result posts nothing, so the
                // screen stays as it was.
                postEvent(AlcoholPackageAcceptanceUIEvent.GkLoginSuccess)
            }
        }

        // The camera scanner returns a list of barcodes, and a null or empty list is ignored.
        val openScan = rememberLauncherForActivityResult(
            contract = router.contractScan()
        ) { barcodes ->
            if (!barcodes.isNullOrEmpty()) {
                // Only the first barcode is used. For a result of ["A", "B"], ScanResult("A") is
                // posted and "B" is dropped.
                postEvent(AlcoholPackageAcceptanceUIEvent.ScanResult(barcodes.first()))
            }
        }

        // System back does not pop the stack directly. It goes through the view model like the
        // toolbar arrow, and the pop happens only when a BackClick route event comes back.
        BackHandler {
            postEvent(AlcoholPackageAcceptanceUIEvent.BackClick)
        }

        RouteEventsEffect { routeEvent ->
            when (routeEvent) {

                // This is the only branch that removes this screen from the stack.
                AlcoholPackageAcceptanceRouteEvent.BackClick -> {
                    stackNavigator.pop()
                }

                is AlcoholPackageAcceptanceRouteEvent.OpenAlcoholBoxAcceptance -> {
                    // The box acceptance screen also gets the stamp carried by the route event.
                    // The confirm screen below gets only the three ids.
                    stackNavigator.push(
                        AlcoholBoxAcceptanceScreen(
                            arrivalId = routeEvent.arrivalId,
                            positionId = routeEvent.itemId,
                            boxId = routeEvent.boxId,
                            stamp = routeEvent.stamp,
                        )
                    )
                }

                is AlcoholPackageAcceptanceRouteEvent.OpenAlcoholConfirm -> {
                    stackNavigator.push(
                        AlcoholConfirmScreen(
                            arrivalId = routeEvent.arrivalId,
                            positionId = routeEvent.itemId,
                            boxId = routeEvent.boxId,
                        )
                    )
                }

                // The scanner is set up for product or price-tag formats and has manual entry
                // turned off, so only scanned codes are returned.
                AlcoholPackageAcceptanceRouteEvent.OpenScan -> {
                    openScan.launch(
                        DefaultScannerActivityParameters(
                            false,
                            barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                            topBarTitle = activity.getString(R.string.scan_alcohol_position),
                            isAvailableManualEnter = false,
                            invalidBarcodeMessage = activity.getString(R.string.invalid_barcode),
                        )
                    )
                }

                AlcoholPackageAcceptanceRouteEvent.GkLogin -> {
                    // Passes a plain Any() as the launch input. The result is handled by the
                    // openGkAuth callback above.
                    openGkAuth.launch(Any())
                }
            }
        }
    }

    // Renders the package from uiState and keeps the date picker's local state.
    @Composable
    override fun ScreenContent() {
        // Null while the wrapper or the package has not loaded, or when the package has no date.
        val date = uiState.wrapper?.alcoholPackage?.date
        // Keyed on date, so a new date arriving in uiState replaces the state object and discards
        // any earlier local value.
        val selectedDateTime = remember(date) { mutableStateOf(date) }
        // Keyed on the selectedDateTime state object, so it is rebuilt with the date part whenever
        // the state's date changes.
        val selectedDate = remember(selectedDateTime) {
            mutableStateOf(selectedDateTime.value?.toLocalDate())
        }
        // Not keyed, so an open picker stays open across state updates until a date is chosen or
        // the dialog is dismissed.
        val showDatePicker = remember { mutableStateOf(false) }
        // Clearing uiMessage on dismiss lets a later message change the LaunchedEffect key below,
        // even if it repeats the earlier value.
        val uiMessageHostState = rememberUiMessageHostState(
            onDismiss = { uiMessage = null }
        )

        // Runs again each time uiMessage changes. A null value shows nothing.
        LaunchedEffect(uiMessage) {
            uiMessage?.let { uiMessageHostState.show(it) }
        }

        // The constant key makes Init run once when this content enters composition, not on every
        // recomposition. If the content leaves composition and comes back, Init is posted again.
        LaunchedEffect(true) {
            postEvent(
                AlcoholPackageAcceptanceUIEvent.Init(
                    arrivalId = arrivalId,
                    itemId = positionId,
                    boxId = boxId
                )
            )
        }

        // Disabled while loading, so hardware scans during a request are not delivered.
        HardwareBarcodeScanner(
            onDetectedBarcode = { barcode ->
                postEvent(AlcoholPackageAcceptanceUIEvent.ScanResult(barcode))
            },
            onError = ::postError,
            enabled = !isLoading
        )

        // The whole scaffold sits inside the loader, which is driven by the same isLoading flag
        // that turns off the hardware scanner.
        LoaderV2(isShowLoading = isLoading) {
            AppScaffold(
                appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                topBar = {
                    AppTopBar(
                        title = stringResource(R.string.alcohol_package_title),
                        navigationIcon = {
                            IconButton(onClick = {
                                postEvent(AlcoholPackageAcceptanceUIEvent.BackClick)
                            }) {
                                Icon(
                                    icon = AppTheme.icons.x24.arrowBack,
                                    contentDescription = "",
                                    tint = AppTheme.colors.iconWhite
                                )
                            }
                        }
                    )
                },
                bottomBar = {
                    AppFooterBar {
                        // Each button has weight(1f), so they share the width equally. Their
                        // facing dp8 paddings add up to a gap of two dp8 offsets.
                        Row(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(AppTheme.dimens.offset.side),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Read once and shared by both buttons. A null wrapper or package
                            // makes both enabled expressions false, so both buttons are disabled.
                            val wrapper = uiState.wrapper

                            // Shortage is enabled only when the package's isSwitchToViolation flag
                            // is true.
                            AppSecondaryButton(
                                onClick = {
                                    postEvent(AlcoholPackageAcceptanceUIEvent.Shortage)
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(end = AppTheme.dimens.offset.dp8)
                                    .weight(1f),
                                enabled = wrapper?.alcoholPackage?.isSwitchToViolation ?: false,
                                text = stringResource(R.string.alcohol_package_shortage)
                            )

                            // Confirm is enabled only when the package's isConfirm flag is true.
                            // Whether it is allowed is decided by the state, not by this screen.
                            AppPrimaryButton(
                                onClick = {
                                    postEvent(AlcoholPackageAcceptanceUIEvent.Confirm)
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = AppTheme.dimens.offset.dp8)
                                    .weight(1f),
                                enabled = wrapper?.alcoholPackage?.isConfirm ?: false,
                                text = stringResource(R.string.confirm)
                            )
                        }
                    }
                },
                floatingActionButton = {
                    FloatingActionButton(
                        onClick = {
                            postEvent(AlcoholPackageAcceptanceUIEvent.OpenScan)
                        },
                    ) {
                        Icon(
                            icon = AppTheme.icons.x24.scanBarcodeRay,
                            contentDescription = "",
                            tint = AppTheme.colors.iconWhite
                        )
                    }
                }
            ) {
                // Reads the same wrapper as the bottom bar, so the body and the buttons always
                // reflect one uiState.
                val wrapper = uiState.wrapper
                val packageData = wrapper?.alcoholPackage

                // Until the package data exists, the body is empty while the top bar, footer and
                // scan button are still shown.
                if (packageData != null) {
                    LazyColumn(
                        modifier = Modifier
                            .padding(it)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8)
                    ) {
                        item {
                            Column(modifier = Modifier) {
                                // The banner is always placed when package data exists, and a null
                                // message is replaced through orEmpty.
                                Banner(
                                    message = wrapper?.message.orEmpty(),
                                    leftIcon = AppTheme.icons.x24.info
                                )
                                // Shows the package name, PLU and package number.
                                AlcoholAcceptanceHeader(
                                    modifier = Modifier.fillMaxWidth(),
                                    name = packageData.name,
                                    plu = packageData.plu,
                                    numberPackage = packageData.number
                                )
                            }
                        }
                        item {
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(AppTheme.colors.surface)
                                    .padding(AppTheme.dimens.offset.side)
                            ) {
                                // Required count for the package, formatted through getIntOrDummy.
                                TitleDescriptionRow(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(bottom = AppTheme.dimens.offset.dp16),
                                    data = UiTitleWithDescriptionData(
                                        title = stringResource(R.string.alcohol_box_acceptance_require_count),
                                        description = packageData.requireCount.getIntOrDummy()
                                    )
                                )

                                // Count of scanned items, formatted the same way as the required
                                // count so the two rows line up.
                                TitleDescriptionRow(
                                    modifier = Modifier.fillMaxWidth(),
                                    data = UiTitleWithDescriptionData(
                                        title = stringResource(R.string.scanned),
                                        description = packageData.successCount.getIntOrDummy()
                                    )
                                )

                                // The date row appears only when the package allows editing its
                                // date. Otherwise the package shows no date at all.
                                if (packageData.isDateEdit) {
                                    // Read-only field: the date is changed only through the picker dialog
                                    AppTextField(
                                        modifier = Modifier
                                            .clickable {
                                                // Only opens the dialog. The value changes through
                                                // onDateSelect below.
                                                showDatePicker.value = true
                                            }
                                            .padding(top = AppTheme.dimens.offset.dp24),
                                        labelText = stringResource(R.string.valid_until),
                                        text = selectedDateTime.value
                                            ?.format(DateTimePattern.DD_MM_YYYY) ?: "__.__.____",
                                        onTextChanged = {},
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // Rendered outside the scaffold content, so the dialog does not depend on packageData
            // being present.
            if (showDatePicker.value) {
                // The dialog closes on every pick. The event is posted only for a non-null date,
                // and the field keeps showing selectedDateTime until uiState brings a new date.
                DatePickerDialog(
                    onDateSelect = {
                        selectedDate.value = it
                        showDatePicker.value = false

                        selectedDate.value?.let { date ->
                            postEvent(AlcoholPackageAcceptanceUIEvent.OnDateEditedEvent(date))
                        }
                    },
                    onDismissRequest = {
                        showDatePicker.value = false
                    }
                )
            }
        }
    }
}
