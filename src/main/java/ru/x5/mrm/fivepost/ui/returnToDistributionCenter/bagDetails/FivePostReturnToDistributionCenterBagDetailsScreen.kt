/*
 * Shows the details of one bag in the return-to-distribution-center flow and routes the user's
 * actions on it. The screen class wraps a navigation key: it is parcelled by writing only that
 * key, and it rebuilds itself from the key. It also turns the view model's route events into
 * navigator calls, and it passes a barcode returned by the scanner screen back to the view model
 * as an event. The top-level composable reads the UI state's mode to choose between the
 * bag-details layout and the print-act layout, and it draws the seal number dialog over them.
 * Every button, scan and text entry is posted to the view model as a UI event. The view model
 * answers with new state or with route events.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails

import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.runtime.LifecycleEffect
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.data.model.FivePostPrinter
import ru.x5.mrm.fivepost.domain.ReturnToDistributionBag
import ru.x5.mrm.fivepost.ui.BaseFivePostScreen
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.component.CarNumberTextField
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.component.EnterSealNumberDialog
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.component.PrintAct
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.model.FivePostReturnToDistributionCenterBagDetailsRouteEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.model.FivePostReturnToDistributionCenterBagDetailsUIEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.model.FivePostReturnToDistributionCenterBagDetailsUIState
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.pushSingleTop
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenData
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenResult
import ru.x5.una.features.scan.defaultScanner.screen.screenDefaultScanner
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.material.icons.filled.QrCodeScanner
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton

/**
 * Screen node for one bag. Its only state is the navigation key passed in, and that key is also
 * the only thing written to and read back from a parcel.
 */
internal class FivePostReturnToDistributionCenterBagDetailsScreen(
    override val screen: Screen.ReturnToDistributionCenter.BagDetails
) : BaseFivePostScreen<
    FivePostReturnToDistributionCenterBagDetailsUIEvent,
    FivePostReturnToDistributionCenterBagDetailsUIState,
    FivePostReturnToDistributionCenterBagDetailsRouteEvent
    >(screen) {

    @Composable
    override fun getViewModel(): FivePostReturnToDistributionCenterBagDetailsViewModel = viewModel()

    @Composable
    override fun ScreenContent() {
        // Hands the view model that the base class obtains through getViewModel to the stateless
        // top-level composable, so previews can drive the same UI with another implementation.
        FivePostReturnToDistributionCenterBagDetailsScreen(viewModel)
    }

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        // Both strings are resolved here during composition, where stringResource is allowed, and
        // are later captured by the Scan branch to build the scanner screen's data.
        val scanDescription = stringResource(
            id = R.string.five_post_return_to_distribution_center_prepare_enter_barcode_description
        )
        val manualEnterDescription = stringResource(id = R.string.five_post_barcode_manual_description)
        val resultManager = LocalStackNavigator.currentOrThrow
        // The scanner's result is stored under the canonical name of its class; the safe cast
        // yields null when there is no result or it has another type.
        val resultData = resultManager.getResult(
            DefaultScannerScreenResult::class.java.canonicalName!!
        ) as? DefaultScannerScreenResult
        val searchKey = null
        // Keyed on the result object, so the effect runs again only when a different result
        // arrives. Whatever it finds, it then asks the manager to clear the result under the same
        // key, so the result is handled once and is not posted again on later compositions.
        LaunchedEffect(resultData) {
            if (resultData != null) {
                // Only the first barcode is forwarded; for example, a result holding two barcodes
                // posts one BarcodeScanned event, and an empty list posts nothing.
                resultData.barcodes.firstOrNull()?.let { barcode ->
                    viewModel.postEvent(
                        FivePostReturnToDistributionCenterBagDetailsUIEvent.BarcodeScanned(barcode)
                    )
                }
            }
            resultManager.clearResult(
                searchKey ?: DefaultScannerScreenResult::class.java.canonicalName!!
            )
        }
        // Maps each route event from the view model to a single navigator operation; events
        // carrying a bag use only its id.
        RouteEventsEffect {
            when (it) {
                is FivePostReturnToDistributionCenterBagDetailsRouteEvent.Back -> {
                    // Back simply leaves this screen and returns to whatever node is below it on
                    // the stack.
                    navigator.pop()
                }
                is FivePostReturnToDistributionCenterBagDetailsRouteEvent.OpenParcelsInBagScreen -> {
                    // Opens the parcel list for this bag by id; pushSingleTop is used for this
                    // push and for the others below.
                    navigator.pushSingleTop(
                        Screen.ReturnToDistributionCenter.BagDetails.Parcels(it.bag.id)
                    )
                }
                is FivePostReturnToDistributionCenterBagDetailsRouteEvent.OpenPrepareScreenAndShowBagSealedMessage -> {
                    with(navigator) {
                        // Unwinds the stack down to the menu node before pushing, so going back
                        // from the Prepare screen leads to the menu and not to these details of
                        // the sealed bag.
                        popUntil { navigationNode: NavigationNode ->
                            navigationNode is Screen.Menu
                        }
                        pushSingleTop(Screen.ReturnToDistributionCenter.Prepare(sealedBagId = it.bag.id))
                    }
                }
                is FivePostReturnToDistributionCenterBagDetailsRouteEvent.OpenReturnScreenWithOpenedBagInfo -> {
                    with(navigator) {
                        popUntil { navigationNode: NavigationNode ->
                            navigationNode is Screen.Menu
                        }
                        // Same unwinding as above, but it lands on the Return screen with the
                        // opened bag's id, so that screen can show the opened-bag information.
                        pushSingleTop(Screen.ReturnToDistributionCenter.Return(openedBagId = it.bag.id))
                    }
                }
                is FivePostReturnToDistributionCenterBagDetailsRouteEvent.Scan -> {
                    with(navigator) {
                        // Opens the shared scanner with all allowable formats and with manual
                        // entry enabled; its answer comes back through the getResult call at the
                        // top of this method.
                        pushSingleTop(
                            screenDefaultScanner(
                                screenData = DefaultScannerScreenData(
                                    availableBarcodeFormats = ScanUseCase.ALL_ALLOWABLE.barcodeFormats,
                                    manualEnterButtonText = manualEnterDescription,
                                    enableManualEnter = true,
                                    title = scanDescription,
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    // The screen holds no file descriptors, so the contents mask is zero.
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the navigation key is written. CREATOR reads exactly that key back, so the two must
        // keep the same layout.
        screen.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FivePostReturnToDistributionCenterBagDetailsScreen> =
            object : Parcelable.Creator<FivePostReturnToDistributionCenterBagDetailsScreen> {
                // Reads the key with the parcelize creator of its own type and wraps it in a new
                // screen, mirroring writeToParcel.
                override fun createFromParcel(
                    parcel: Parcel
                ) = FivePostReturnToDistributionCenterBagDetailsScreen(
                    parcelableCreator<Screen.ReturnToDistributionCenter.BagDetails>().createFromParcel(parcel)
                )
                // Needed by the Parcelable contract for array creation; every slot starts as null.
                override fun newArray(size: Int) = arrayOfNulls<FivePostReturnToDistributionCenterBagDetailsScreen?>(size)
            }
    }
}

// Shows the bag details with the scanner and the scaffold, or the print-act screen,
// and the seal number dialog on top when the mode asks for it.
@Composable
fun FivePostReturnToDistributionCenterBagDetailsScreen(
    viewModel: BaseScreenViewModelInterface<FivePostReturnToDistributionCenterBagDetailsUIEvent, FivePostReturnToDistributionCenterBagDetailsUIState>,
) {
    // Delegated read, so any change to the view model's state recomposes this function.
    val screenState by viewModel.uiState
    val bag = screenState.bag
    // The mode decides the layout: PrintAct replaces the whole details UI, and EnterSealNumber
    // adds the dialog on top of it.
    val sheetState = screenState.mode
    val focusManager = LocalFocusManager.current

    if (sheetState !is FivePostReturnToDistributionCenterBagDetailsUIState.Mode.PrintAct) {
        // While the details are shown, every ON_START posts UpdateData, so the bag is reloaded,
        // for example after the app returns from the background. In PrintAct mode this observer is
        // not in composition, so no reload is triggered there.
        LifecycleEffect {
            onEvent { event ->
                if (event == Lifecycle.Event.ON_START) {
                    viewModel.postEvent(FivePostReturnToDistributionCenterBagDetailsUIEvent.UpdateData)
                }
            }
        }

        // The hardware scanner is active only when the bag accepts new parcels; a null bag makes
        // the condition false, so nothing listens for scans then.
        if (bag?.canAddParcel == true) {
            // The callbacks are remembered per view model so the scanner does not see new lambdas
            // on each recomposition. Scanning is disabled while the loading flag is set, which
            // keeps scans from arriving during a pending request.
            HardwareBarcodeScanner(
                onDetectedBarcode = remember(viewModel) {
                    { barcode: UiDetectedBarcode ->
                        viewModel.postEvent(FivePostReturnToDistributionCenterBagDetailsUIEvent.BarcodeScanned(barcode))
                    }
                },
                onError = remember(viewModel) { { error: Throwable -> viewModel.postError(error) } },
                enabled = !viewModel.uiLoadingState.value,
            )
        }

        // Dismissing a message clears the shared state, so an equal message posted later shows again.
        val uiMessageHostState = rememberUiMessageHostState(onDismiss = { viewModel.uiMessageState.value = null })
        // Keyed on the current message, so each new non-null message is shown once through the
        // host; a null value shows nothing.
        LaunchedEffect(viewModel.uiMessageState.value) {
            viewModel.uiMessageState.value?.let { uiMessageHostState.show(it) }
        }
        // The loader covers the scaffold while the loading flag is true; the topBar and body below
        // read the same state as the rest of this function.
        LoaderV2(viewModel.uiLoadingState.value) {
            AppScaffold(
                appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                topBar = {
                    AppTopBar(
                        bag = screenState.bag,
                        onBackClicked = remember(viewModel) { { viewModel.postEvent(FivePostReturnToDistributionCenterBagDetailsUIEvent.BackButtonPressed) } },
                    )
                },
            ) { paddingValues ->
                FivePostReturnToDistributionCenterBagDetailsContent(
                    bag = bag,
                    focusManager = focusManager,
                    viewModel = viewModel,
                    stateDelegate = viewModel.uiState,
                    paddingValues = paddingValues,
                )
            }
        }
    } else {
        // sheetState is a local val, so in this branch it is smart-cast to PrintAct and its
        // printers can be read. A print request posts the expected label count together with the
        // chosen printer.
        PrintAct(printers = sheetState.printers,
            uiMessage = viewModel.uiMessageState,
            isShowLoading = viewModel.uiLoadingState.value,
            onPrintRequest = remember(viewModel) {
                { expectedNumberOfLabels: Int, printer: FivePostPrinter ->
                    viewModel.postEvent(
                        FivePostReturnToDistributionCenterBagDetailsUIEvent.PrintInfoEntered(expectedNumberOfLabels, printer)
                    )
                }
            })
    }

    // Evaluated after the if/else, so the dialog is drawn over the details layout; it needs a
    // non-null bag to show the bag's data.
    if (sheetState is FivePostReturnToDistributionCenterBagDetailsUIState.Mode.EnterSealNumber && bag != null) {
        EnterSealNumberDialog(
            bag = bag,
            onCancelButtonClick = remember(viewModel) {
                { viewModel.postEvent(FivePostReturnToDistributionCenterBagDetailsUIEvent.UserClickedOnCancelButtonInEnterSealNumberDialog) }
            },
            onSealEntered = remember(viewModel) { { it: String -> viewModel.postEvent(FivePostReturnToDistributionCenterBagDetailsUIEvent.SealNumberEntered(it)) } },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AppTopBar(
    bag: ReturnToDistributionBag?,
    onBackClicked: () -> Unit,
) {
    // The title shows at most the first five characters of the barcode; for example, a barcode
    // "ABCDEFG" gives "ABCDE". A null bag or a null barcode gives an empty title.
    TopAppBar(modifier = Modifier.fillMaxWidth(),
        navigationIcon = {
            IconButton(modifier = Modifier
                .padding(start = 12.dp)
                .size(24.dp),
                onClick = onBackClicked) {
                // The back icon has no content description, so accessibility services only
                // announce the button itself.
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        },
        title = {
            Text(
                text = bag?.barcode?.take(5).orEmpty(),
                style = MaterialTheme.typography.titleMedium,
                color = MaterialTheme.colorScheme.onSurface,
            )
        })
}

/**
 * The whole card is clickable; the click is supplied by the caller, and in this file it posts
 * UserClickedOnParcelsInBag.
 */
@Composable
private fun ParcelsInfo(
    bag: ReturnToDistributionBag,
    onClick: () -> Unit,
) = InfoSurface(onClick) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.five_post_return_to_distribution_bag_details_parcels_info_title),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1,
            )
            // parcelsCount is passed twice: first to choose the plural form, then as the format
            // argument. For 3 parcels, the "3" form of the plural resource is picked and filled
            // with 3.
            Text(
                text = pluralStringResource(
                    R.plurals.five_post_return_to_distribution_bag_details_parcels_info_value,
                    bag.parcelsCount,
                    bag.parcelsCount,
                ),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2,
            )
        }
        Icon(AppTheme.icons.x24.chevronRight)
    }
}

/**
 * With no destination name, only the receiving address is shown. Otherwise the business name comes
 * first and the address follows, spaced by the side offset.
 */
@Composable
private fun AdditionalInfo(bag: ReturnToDistributionBag) {
    // Local caption style used only inside this card; it matches AdditionalInfoTitle.
    @Composable
    fun Title(
        text: String,
    ) = Text(
        text = text,
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.caption,
    )

    InfoSurface {
        val addressInfo: @Composable () -> Unit = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Title(stringResource(R.string.five_post_return_to_distribution_bag_details_info_receiving_address_title))
                // A missing warehouse name is shown as a dash, so the address row never renders
                // empty.
                Text(bag.warehouseName ?: "—")
            }
        }
        // isNullOrEmpty has a Kotlin contract, so in the else branch destinationName is smart-cast
        // to a non-null String for the Text below.
        if (bag.destinationName.isNullOrEmpty()) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    addressInfo()
                }
            }
        } else {
            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Title(stringResource(R.string.five_post_return_to_distribution_bag_details_info_business_name_title))
                    Text(text = bag.destinationName)
                }
                addressInfo()
            }
        }
    }
}

/**
 * Shared card container for the info blocks, with the theme's large shape and surface color.
 */
@Composable
private fun InfoSurface(
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) = Surface(
    color = AppTheme.colors.surface,
    shape = AppTheme.shapes.large,
    modifier = Modifier
        .fillMaxWidth()
        .clip(AppTheme.shapes.large)
        .then(
            // Only clickable when a handler is given
            if (onClick != null) {
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = { onClick() },
                )
            } else {
                Modifier
            }
        ),
) {
    // Content is centered in a full-width box at least 40dp tall, so short cards keep a minimum
    // touch height.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 40.dp),
        content = content,
    )
}

// Lays out the due date, destination and creation date of a returned bag inside the info block.
@Composable
private fun BoxScope.AdditionalInfoContent(bag: ReturnToDistributionBag) {
    Column(
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
    ) {
        // The due-date block is left out when dueDate is null. When redIndication is set, the date
        // uses the negative color instead of the primary text color.
        bag.dueDate?.let { dueDate ->
            Column {
                AdditionalInfoTitle(stringResource(R.string.five_post_return_to_distribution_bag_details_info_due_date_title))
                Text(
                    text = dueDate,
                    color = if (bag.redIndication) AppTheme.colors.negative else AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1Medium,
                )
            }
        }
        Column {
            AdditionalInfoTitle(stringResource(R.string.five_post_return_to_distribution_bag_details_info_destination_title))
            // A missing destination name goes through getOrDummy rather than being shown as null.
            Text(
                text = bag.destinationName.getOrDummy(),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1,
            )
        }
        Column {
            AdditionalInfoTitle(stringResource(R.string.five_post_return_to_distribution_bag_details_info_created_title))
            Text(
                text = bag.creationDate,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1,
            )
        }
    }
}

/**
 * Wraps the car number field in a card. The arguments are positional, so their order must match
 * CarNumberTextField's parameters. The fourth argument is true only for a withdrawn bag.
 */
@Composable
private fun CarNumberInfo(
    bag: ReturnToDistributionBag,
    onValueChanged: (String) -> Unit,
    onEntered: (String) -> Unit,
    errorMessage: String?
) {
    InfoSurface {
        CarNumberTextField(
            bag.carNumber,
            onEntered,
            onValueChanged,
            bag.status == ReturnToDistributionBag.Status.WITHDRAWN,
            errorMessage,
        )
    }
}

/**
 * Elevated surface that holds the action buttons; it has a shadow but no tonal tint.
 */
@Composable
private fun BottomBar(
    bag: ReturnToDistributionBag,
    onScanButtonClick: () -> Unit,
    onSealButtonClick: () -> Unit,
    onOpenButtonClick: () -> Unit,
    onWithdrawButtonClick: () -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.surface,
        tonalElevation = 0.dp,
        shadowElevation = AppTheme.elevations.small,
        content = {
            BottomBarContent(
                bag = bag,
                onScanButtonClick = onScanButtonClick,
                onSealButtonClick = onSealButtonClick,
                onOpenButtonClick = onOpenButtonClick,
                onWithdrawButtonClick = onWithdrawButtonClick
            )
        }
    )
}

@Preview
@Composable
private fun ReturnToDistributionCenterScreenPreview() {
    // Preview of the return flow with a bag going to a distribution center.
    FivePostReturnToDistributionCenterBagDetailsScreenPreview(
        FivePostReturnToDistributionCenterBagDetailsViewModelPreview.Type.RETURN,
        ReturnToDistributionBag.DestinationType.DISTRIBUTION_CENTER
    )
}

@Preview
@Composable
private fun ReturnToAPVZScreenPreview() {
    // Same return flow, but the bag's destination type is APVZ.
    FivePostReturnToDistributionCenterBagDetailsScreenPreview(
        FivePostReturnToDistributionCenterBagDetailsViewModelPreview.Type.RETURN,
        ReturnToDistributionBag.DestinationType.APVZ
    )
}

// Renders the bag-details screen with a preview view model for the given flow and destination.
@Composable
private fun FivePostReturnToDistributionCenterBagDetailsScreenPreview(
    type: FivePostReturnToDistributionCenterBagDetailsViewModelPreview.Type,
    destinationType: ReturnToDistributionBag.DestinationType
) {
    // The theme must wrap the screen because every block reads colors, shapes and dimensions from
    // AppTheme.
    AppTheme {
        FivePostReturnToDistributionCenterBagDetailsScreen(
            FivePostReturnToDistributionCenterBagDetailsViewModelPreview(
                type, destinationType
            ) as BaseScreenViewModelInterface<FivePostReturnToDistributionCenterBagDetailsUIEvent, FivePostReturnToDistributionCenterBagDetailsUIState>
        )
    }
}

// Screen content: a scrollable column with the status, parcels, additional info and
// car number of the bag, followed by the bottom action bar.
@Composable
private fun FivePostReturnToDistributionCenterBagDetailsContent(
    bag: ReturnToDistributionBag?,
    focusManager: FocusManager,
    viewModel: BaseScreenViewModelInterface<FivePostReturnToDistributionCenterBagDetailsUIEvent, FivePostReturnToDistributionCenterBagDetailsUIState>,
    stateDelegate: State<FivePostReturnToDistributionCenterBagDetailsUIState>,
    paddingValues: PaddingValues
) {
    // Outer column with the scaffold padding. The inner column takes the remaining height and
    // scrolls, so the bottom bar stays pinned below it.
    Column(
        modifier = Modifier
            .padding(paddingValues)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
            horizontalAlignment = Alignment.Start,
        ) {
            // With a null bag the scroll area stays empty, and the bottom bar below is hidden as
            // well.
            if (bag != null) {
                Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))

                StatusInfo(bag)
                ParcelsInfo(
                    bag = bag,
                    onClick = { viewModel.postEvent(FivePostReturnToDistributionCenterBagDetailsUIEvent.UserClickedOnParcelsInBag) }
                )
                AdditionalInfo(bag = bag)

                // The car number card appears only when the bag needs a car number and is not
                // open; an open bag never shows it.
                if (bag.needCarNumber && bag.status != ReturnToDistributionBag.Status.OPEN) {
                    // The error text appears only after the view model has set the flag; otherwise
                    // null is passed and the field shows no error.
                    val error = if (stateDelegate.value.showUserNotEnteredCarNumberError) {
                        stringResource(R.string.five_post_return_to_distribution_bag_details_need_fill_car_number_message)
                    } else {
                        null
                    }
                    // Each edit is posted as UserChangedCarNumberValue, and the final value as
                    // CarNumberEntered, so the view model sees both the typing and the submit.
                    CarNumberInfo(
                        bag = bag,
                        onValueChanged = { newValue ->
                            viewModel.postEvent(
                                FivePostReturnToDistributionCenterBagDetailsUIEvent.UserChangedCarNumberValue(
                                    newValue
                                )
                            )
                        },
                        onEntered = { value ->
                            viewModel.postEvent(
                                FivePostReturnToDistributionCenterBagDetailsUIEvent.CarNumberEntered(
                                    value
                                )
                            )
                        },
                        errorMessage = error
                    )
                }
            }
        }
        // Withdrawn bags get no bottom bar, so BottomBarContent only ever sees open bags or bags
        // in other non-withdrawn states.
        if (bag != null && bag.status != ReturnToDistributionBag.Status.WITHDRAWN) {
            BottomBar(
                bag,
                onScanButtonClick = {
                    focusManager.clearFocus()
                    viewModel.postEvent(FivePostReturnToDistributionCenterBagDetailsUIEvent.ScanButtonPressed)
                },
                onSealButtonClick = {
                    focusManager.clearFocus()
                    viewModel.postEvent(FivePostReturnToDistributionCenterBagDetailsUIEvent.UserClickedOnSealButton)
                },
                onOpenButtonClick = {
                    focusManager.clearFocus()
                    viewModel.postEvent(FivePostReturnToDistributionCenterBagDetailsUIEvent.UserClickedOnOpenButton)
                },
                onWithdrawButtonClick = {
                    focusManager.clearFocus()
                    viewModel.postEvent(FivePostReturnToDistributionCenterBagDetailsUIEvent.UserClickedOnWithdrawButton)
                }
            )
        }
    }
}

@Preview
@Composable
private fun PrepareToDistributionCenterScreenPreview() {
    // Preview of the prepare flow for a distribution-center bag.
    FivePostReturnToDistributionCenterBagDetailsScreenPreview(
        type = FivePostReturnToDistributionCenterBagDetailsViewModelPreview.Type.PREPARE,
        destinationType = ReturnToDistributionBag.DestinationType.DISTRIBUTION_CENTER,
    )
}

@Preview
@Composable
private fun PrepareToAPVZScreenPreview() {
    // Prepare flow preview for an APVZ destination.
    FivePostReturnToDistributionCenterBagDetailsScreenPreview(
        type = FivePostReturnToDistributionCenterBagDetailsViewModelPreview.Type.PREPARE,
        destinationType = ReturnToDistributionBag.DestinationType.APVZ,
    )
}

@Composable
private fun BottomBarContent(
    bag: ReturnToDistributionBag,
    onScanButtonClick: () -> Unit,
    onSealButtonClick: () -> Unit,
    onOpenButtonClick: () -> Unit,
    onWithdrawButtonClick: () -> Unit,
) {
    // Buttons are padded by the side offset and spaced by the same offset.
    Box(
        modifier = Modifier.padding(AppTheme.dimens.offset.side),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An open bag shows Seal, plus a scan icon when parcels may be added. Any other status
            // reaching this point shows Open and Withdraw, which split the width equally through
            // weight 1f.
            if (bag.status == ReturnToDistributionBag.Status.OPEN) {
                if (bag.canAddParcel) {
                    // The icon button starts the same scan flow that the hardware scanner feeds,
                    // through ScanButtonPressed and the Scan route event.
                    IconButton(
                        onClick = onScanButtonClick,
                        content = {
                            Icon(imageVector = Icons.Default.QrCodeScanner, contentDescription = null)
                        },
                    )
                }

                AppPrimaryButton(
                    text = stringResource(R.string.five_post_return_to_distribution_bag_details_seal_button),
                    onClick = onSealButtonClick,
                    modifier = Modifier.weight(1f),
                )
            } else {
                AppSecondaryButton(
                    text = stringResource(R.string.five_post_return_to_distribution_bag_details_open_button),
                    onClick = onOpenButtonClick,
                    modifier = Modifier.weight(1f),
                )

                AppPrimaryButton(
                    text = stringResource(R.string.five_post_return_to_distribution_bag_details_withdraw_button),
                    onClick = onWithdrawButtonClick,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

/**
 * Caption-styled label placed above each value in the status and additional-info cards.
 */
@Composable
private fun AdditionalInfoTitle(text: String) = Text(
    text = text,
    color = AppTheme.colors.textSecondary,
    style = AppTheme.typography.caption,
)

/**
 * The bag's status as the backend names it.
 */
@Composable
private fun StatusInfo(bag: ReturnToDistributionBag) = InfoSurface {
    // Shows a caption and then the bag's localizedStatus as text, inside a card that cannot be
    // clicked.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AdditionalInfoTitle(stringResource(R.string.five_post_return_to_distribution_center_prepare_opened_bag_status_title))
        Text(
            text = bag.localizedStatus,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body1,
        )
    }
}
