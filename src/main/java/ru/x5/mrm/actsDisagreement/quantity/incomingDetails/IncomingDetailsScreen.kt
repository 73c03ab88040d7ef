/*
 * Shows one incoming delivery as a header, a position-count row and a list of pallets, and turns
 * taps and barcode scans into UI events for its view model. The view model's state drives the
 * loader, list and buttons, and its route events come back to HandleRouteEvents. There they become
 * navigation, scanner or GK-auth activity launches, or a pop that returns a result. A retail
 * config flag, canBeReleased, decides whether the main action releases or completes the incoming.
 * It also decides which flag shows the footer bar or the floating scan button. Only incomingId and
 * shipmentId are kept when the screen is parcelled.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingDetails

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.compose.koinInject
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.ActPositionListScreen
import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.model.IncomingDetailsRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.model.IncomingDetailsUIEvent
import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.model.IncomingDetailsUIState
import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.model.component.IncomingHeader
import ru.x5.mrm.actsDisagreement.quantity.incomingDetails.model.component.PalletWithCounterCard
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui.PalletDetailsScreen
import ru.x5.mrm.actsDisagreement.quantity.palletsList.PalletsListScreen
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.ActsDisagreementConfig
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * A navigation screen with its own view model that can return an IncomingDetailsScreenResult to
 * the screen below it. incomingId and shipmentId are its only own state. incomingId goes into
 * Init, Load, Complete, Release and the position-list screen, while shipmentId is used only by
 * Init.
 */
class IncomingDetailsScreen(private val incomingId: Long, private val shipmentId: Long) :
    VMScreen<IncomingDetailsUIEvent, IncomingDetailsUIState, IncomingDetailsRouteEvent>(),
    ResultScreen<IncomingDetailsScreenResult>,
    Parcelable {
    /**
     * Reads incomingId first and shipmentId second, the same order writeToParcel writes them.
     * Swapping the order on either side would swap the two ids after the screen is restored.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong()
    )

    /**
     * viewModel() takes IncomingDetailsViewModel from the current ViewModelStoreOwner and returns
     * the existing instance if there is one. So state survives recomposition and lasts as long as
     * that owner does.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<IncomingDetailsUIEvent, IncomingDetailsUIState, IncomingDetailsRouteEvent, *> {
        return viewModel<IncomingDetailsViewModel>()
    }

    /**
     * Both activity launchers are registered on every composition, before RouteEventsEffect. This
     * means they exist whenever a route event asks to launch them.
     */
    @Composable
    override fun HandleRouteEvents() {
        // The navigator and router come from composition locals, and currentOrThrow fails if none
        // are provided above this screen.
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        // The context is used only to resolve the scanner's title and manual-entry strings.
        val context = LocalContext.current.getActivity()
        // The scan result is a list that may be null. Only its first barcode is posted as
        // BarcodeScanned, so a null or empty result posts nothing.
        val launcherScan = rememberLauncherForActivityResult(contract = router.contractScan()) {
            it?.firstOrNull()?.let { uiBarcode -> postEvent(IncomingDetailsUIEvent.BarcodeScanned(uiBarcode)) }
        }
        // Only a successful GK authorization posts GkAuthSuccess. A failed or cancelled result is
        // dropped without any event.
        val launcherGk = rememberLauncherForActivityResult(contract = router.contractGKAuth()) { isSuccessful ->
            if (isSuccessful)
                postEvent(IncomingDetailsUIEvent.GkAuthSuccess)
        }
        // Maps each route event to one action. Back and CompleteResult pop this screen.
        // CompleteResult pops with a result keyed by IncomingDetailsScreenResult's canonical name,
        // carrying the event's message and action label. OpenScan and GkAuthScreen start
        // activities whose results come back through the launchers above. The other events push
        // the position list, pallet list or pallet details screens.
        RouteEventsEffect { event ->
            when (event) {
                is IncomingDetailsRouteEvent.Back -> navigator.pop()
                is IncomingDetailsRouteEvent.OnPositionListClicked ->
                    navigator.push(ActPositionListScreen(incomingId))
                is IncomingDetailsRouteEvent.CompleteResult ->
                    pop(
                        navigator,
                        IncomingDetailsScreenResult::class.java.canonicalName!!,
                        IncomingDetailsScreenResult(
                            message = event.message,
                            actionLabel = event.actionLabel,
                        )
                    )
                is IncomingDetailsRouteEvent.OpenScan ->
                    launcherScan.launch(
                        DefaultScannerActivityParameters(
                            barcodeFormats = ScanUseCase.ALL_ALLOWABLE.barcodeFormats,
                            title = context.getString(R.string.scan_pallet_code),
                            manualEnterButtonText = context.getString(R.string.scan_pallet_code),
                        )
                    )
                is IncomingDetailsRouteEvent.GkAuthScreen -> {
                    // The GK contract is launched with a plain Any() as input, and its outcome
                    // arrives in launcherGk's callback.
                    launcherGk.launch(Any())
                }

                is IncomingDetailsRouteEvent.PalletsList -> navigator.push(
                    PalletsListScreen(
                        incomingId = event.incomingId,
                        reclamationId = event.reclamationId,
                        numberPalletsInReclamation = event.numberPalletsInReclamation
                    )
                )

                is IncomingDetailsRouteEvent.OpenPallet -> {
                    // The pallet details screen gets the event's data as it is, without reading it
                    // here.
                    navigator.push(PalletDetailsScreen(event.data))
                }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Dismissing a message clears uiMessage. That changes the key of the LaunchedEffect below,
        // so the same message is not shown again.
        val uiMessageHostState = rememberUiMessageHostState(
            onDismiss = { uiMessage = null }
        )

        // The config is read inside remember with no keys. It is fetched once while this content
        // stays composed, and later recompositions keep the first value.
        val retailConfigProvider = koinInject<RetailConfigProvider>()
        val canBeReleased = remember {
            val retailConfig = retailConfigProvider.getConfig(ActsDisagreementConfig::class)
            retailConfig.canBeReleased
        }

        // Copies the uiMessage property into a local value, so the effect's key and the value it
        // shows are the same snapshot.
        val uiMessage = uiMessage
        LaunchedEffect(uiMessage) {
            if (uiMessage != null) {
                uiMessageHostState.show(uiMessage!!)
            }
        }

        // Init carries both ids, while Load carries only incomingId. LaunchedEffect(true) has a
        // constant key, so it posts Load when this content enters composition, not on each
        // recomposition.
        InitEffect({ postEvent(IncomingDetailsUIEvent.Init(incomingId, shipmentId)) })
        LaunchedEffect(true) {
            postEvent(IncomingDetailsUIEvent.Load(incomingId))
        }

        // The hardware scanner is disabled while isLoading is true, so scans during a load post no
        // BarcodeScanned event. Scanner errors go to postError.
        HardwareBarcodeScanner(
            onDetectedBarcode = { postEvent(IncomingDetailsUIEvent.BarcodeScanned(it)) },
            onError = { postError(it) },
            enabled = !isLoading,
        )

        // While loading, LoaderV2 is given isLoading and this content. Inside, details may be
        // null.
        LoaderV2(isLoading) {
            val screenState = uiState
            val data = screenState.details
            // A null details object turns both flags into false. For example, with canBeReleased
            // false, FloatButton gets !false and shows the scan button, and BottomBar stays
            // hidden.
            val shouldShowCompleteButton = data?.shouldShowCompleteButton ?: false
            val shouldShowReleaseButton = data?.shouldShowReleaseButton ?: false
            val backgroundColor = AppTheme.colors.background5

            AppScaffold(
                modifier = Modifier,
                appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                topBar = {
                    val number = data?.number ?: "-"
                    AppTopBar(
                        title = stringResource(R.string.acts_disagreement_number_title, number),
                        navigationIcon = {
                            IconButton(onClick = {
                                postEvent(IncomingDetailsUIEvent.BackClick)
                            }) {
                                Icon(AppTheme.icons.x24.chevronLeft)
                            }
                        }
                    )
                },
                bottomBar = {
                    BottomBar(
                        canBeReleased = canBeReleased,
                        shouldShowCompleteButton = shouldShowCompleteButton,
                        shouldShowReleaseButton = shouldShowReleaseButton
                    )
                },
                floatingActionButton = {
                    FloatButton(
                        canBeReleased = canBeReleased,
                        shouldShowCompleteButton = shouldShowCompleteButton,
                        shouldShowReleaseButton = shouldShowReleaseButton
                    )
                },
                backgroundColor = backgroundColor
            ) { innerPadding ->
                val listState = rememberLazyListState()
                // The list is built only when details are present. Otherwise the scaffold keeps
                // its bars but has an empty body.
                data?.let { dataNonNull ->
                    LazyColumn(
                        modifier = Modifier
                            .padding(innerPadding)
                            .fillMaxSize(),
                        state = listState,
                    ) {
                        // The header takes the supplier through getOrDummy, while the creation
                        // date and TTN number are passed as they are.
                        item {
                            IncomingHeader(
                                creationDate = dataNonNull.creationDate,
                                supplier = dataNonNull.supplier.getOrDummy(),
                                ttnNumber = dataNonNull.ttnNumber
                            )
                            ContentDivider()
                        }
                        // The whole row is clickable and posts OnPositionListClicked. The route
                        // event for it pushes ActPositionListScreen with incomingId.
                        item {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { postEvent(IncomingDetailsUIEvent.OnPositionListClicked) }
                                    .background(AppTheme.colors.surface)
                                    .padding(
                                        horizontal = AppTheme.dimens.offset.side,
                                        vertical = AppTheme.dimens.offset.stickyHeader
                                    ),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Box stacks its children, so the label's start padding is what
                                // moves the text past the list icon it would otherwise overlap.
                                Box(contentAlignment = Alignment.CenterStart) {
                                    Icon(
                                        icon = AppTheme.icons.x24.list,
                                        tint = AppTheme.colors.iconAdditional
                                    )
                                    Text(
                                        text = stringResource(R.string.acts_disagreement_act_position_count),
                                        modifier = Modifier.padding(start = AppTheme.dimens.size.toolbarHeight),
                                        color = AppTheme.colors.textPrimary,
                                        style = AppTheme.typography.body1
                                    )
                                }
                                // End padding keeps the count to the left of the chevron, which is
                                // drawn in the same Box.
                                Box(contentAlignment = Alignment.CenterEnd) {
                                    Icon(
                                        icon = AppTheme.icons.x24.chevronRight,
                                        tint = AppTheme.colors.iconAdditional
                                    )
                                    // The figure is the sum of all pallet counts, so pallets
                                    // counting 3 and 5 show 8. An empty pallet list shows 0.
                                    Text(
                                        text = dataNonNull.pallets.sumOf { it.count }.toString(),
                                        modifier = Modifier.padding(end = AppTheme.dimens.size.swipeableIndicator),
                                        color = AppTheme.colors.textSecondary,
                                        style = AppTheme.typography.body2
                                    )
                                }
                            }
                            ContentDivider()
                        }
                        item {
                            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(AppTheme.dimens.offset.side),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // This title uses the number of pallets, not the summed count.
                                // With the same two pallets it shows 2, uppercased together with
                                // its resource text.
                                Text(
                                    text = stringResource(
                                        R.string.acts_disagreement_pallet_count,
                                        dataNonNull.pallets.size.toString()
                                    ).uppercase(),
                                    color = AppTheme.colors.textSecondary,
                                    style = AppTheme.typography.overline
                                )
                                // Adding a pallet only posts AddPallet. Any navigation that
                                // follows comes back as a route event.
                                AppTextButton(
                                    onClick = { postEvent(IncomingDetailsUIEvent.AddPallet) },
                                    text = stringResource(R.string.add_action)
                                )
                            }
                        }
                        // One card per pallet, in list order. entrustedFlag drives the checked
                        // mark, and the card's click value is posted as OnPalletClicked.
                        items(dataNonNull.pallets) { pallet ->
                            PalletWithCounterCard(
                                id = pallet.id,
                                number = pallet.number,
                                count = pallet.count,
                                isChecked = pallet.entrustedFlag,
                                click = { postEvent(IncomingDetailsUIEvent.OnPalletClicked(it)) },
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The floating scan button is the exact complement of BottomBar's visibility. Both read the
     * same flag for the same canBeReleased value, so at most one of the two scan entry points is
     * visible.
     */
    @Composable
    private fun FloatButton(
        canBeReleased: Boolean,
        shouldShowCompleteButton: Boolean,
        shouldShowReleaseButton: Boolean
    ) {
        // For example, canBeReleased true and shouldShowReleaseButton false show the button, and
        // in that case shouldShowCompleteButton is not read at all.
        val showFloatButton =
            if (canBeReleased) {
                !shouldShowReleaseButton
            } else {
                !shouldShowCompleteButton
            }

        if (showFloatButton) {
            FloatingActionButton(
                onClick = { postEvent(IncomingDetailsUIEvent.Scan) }
            ) {
                Icon(icon = AppTheme.icons.x24.scanBarcodeRay, tint = AppTheme.colors.iconWhite)
            }
        }
    }

    /**
     * The footer shows a scan button and a primary action when the flag chosen by canBeReleased is
     * true. The action posts Release or Complete with incomingId, and its label is
     * R.string.complete in both cases.
     */
    @Composable
    private fun BottomBar(
        canBeReleased: Boolean,
        shouldShowCompleteButton: Boolean,
        shouldShowReleaseButton: Boolean
    ) {
        val showView =
            if (canBeReleased) {
                shouldShowReleaseButton
            } else {
                shouldShowCompleteButton
            }

        if (showView) {
            AppFooterBar(
                collapsedContent = {
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = AppTheme.dimens.offset.side),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This scan button has an icon and no text, and it posts the same Scan
                        // event as the floating button.
                        AppTextButton(
                            onClick = { postEvent(IncomingDetailsUIEvent.Scan) },
                            modifier = Modifier,
                            icon = { Icon(icon = AppTheme.icons.x24.scanBarcodeRay, tint = AppTheme.colors.accent) },
                        )

                        // The fixed gap of the side offset separates the icon button from the
                        // primary button.
                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))

                        // weight(1f) lets the primary button fill all the width left in the row
                        // after the scan button and spacer.
                        AppPrimaryButton(
                            onClick = {
                                if (canBeReleased) {
                                    postEvent(IncomingDetailsUIEvent.Release(incomingId))
                                } else {
                                    postEvent(IncomingDetailsUIEvent.Complete(incomingId))
                                }
                            },
                            modifier = Modifier.weight(1f),
                            text = stringResource(R.string.complete)
                        )
                    }
                }
            )
        }
    }


    /**
     * Writes incomingId then shipmentId, the order the Parcel constructor reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(incomingId)
        parcel.writeLong(shipmentId)
    }

    /**
     * Returns 0, which states the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcelable class needs a static CREATOR, and the companion named CREATOR provides it. It
     * rebuilds the screen through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<IncomingDetailsScreen> {
        override fun createFromParcel(parcel: Parcel): IncomingDetailsScreen {
            return IncomingDetailsScreen(parcel)
        }

        /**
         * Array creation returns only nulls, which the platform fills with createFromParcel.
         */
        override fun newArray(size: Int): Array<IncomingDetailsScreen?> {
            return arrayOfNulls(size)
        }
    }
}
