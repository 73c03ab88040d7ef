/*
 * Shows one position of a shipment document and lets the user count it, edit its dates, stacks or
 * bottling dates, scan barcodes and clear it. The screen follows an event loop: user actions and
 * returned results become ShipmentPositionUIEvent posts to ShipmentPositionViewModel, its uiState
 * drives the drawing, and its route events are turned into navigation in HandleRouteEvents.
 * ScreenContent sends Init with the screen data, then ShipmentPositionContent lays out the
 * scaffold and picks a body by the position's subtype. Scanner screens, bottom sheets and activity
 * launchers report back through result listeners that post further events. A saveable footer flag
 * is shared between the scaffold and the veterinary date fields, which hide the footer while
 * focused.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import java.util.Locale
import kotlinx.parcelize.Parcelize
import org.koin.compose.koinInject
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.appBar.CollapsingAppTopBar
import ru.x5.mrm.composeUiComponents.appBar.CollapsingAppTopBarState
import ru.x5.mrm.composeUiComponents.appBar.rememberCollapsingAppTopBarState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.date.DateTextField
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.composeUiComponents.textfield.AppTextFieldNonEditable
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.ShipmentConfig
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.ShipmentPositionFooter
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model.UiShipmentDocumentType
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.unmarkedalco.UnmarkedAlcoholPositionBottlingDateCard
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.veterinary.VeterinaryRiskPositionStackCard
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.bottlingDate.BottlingDateBottomSheet
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.bottlingDate.BottlingDateBottomSheetResult
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.edit.EditQuantityBottomSheet
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.edit.EditQuantityBottomSheetResult
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionRouteEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIState
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.add.ShipmentPositionScanAddScreen
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.add.ShipmentPositionScanAddScreenData
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.add.ShipmentPositionScanAddScreenResult
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.delete.ShipmentPositionScanDeleteScreen
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.delete.ShipmentPositionScanDeleteScreenData
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.delete.ShipmentPositionScanDeleteScreenResult
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.stack.VeterinaryRiskPositionStackBottomSheet
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.stack.VeterinaryRiskPositionStackBottomSheetResult
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * Prefix for LazyColumn keys of veterinary stack items, keeping their keys distinct from any other
 * item key in the same list.
 */
private const val VETERINARY_POSITION_STACK_KEY_PREFIX = "veterinary_position_stack_"

/**
 * Prefix for keys of bottling date items in the unmarked alcohol list.
 */
private const val BOTTLING_DATE_KEY_PREFIX = "bottling_date_"

@Parcelize
class ShipmentPositionScreen(
    private val screenData: ShipmentPositionScreenData
) : VMScreen<ShipmentPositionUIEvent, ShipmentPositionUIState, ShipmentPositionRouteEvent>() {

    /**
     * Uses the androidx viewModel helper, which returns the instance held by the current
     * ViewModelStoreOwner or creates it, so every recomposition talks to the same view model.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<ShipmentPositionUIEvent, ShipmentPositionUIState, ShipmentPositionRouteEvent, *> {
        return viewModel<ShipmentPositionViewModel>()
    }

    @Composable
    override fun ScreenContent() {
        // Hands the screen data to the view model as the Init event, carrying the shipment id,
        // document type, position id and any scanned barcode with its weight.
        InitEffect {
            postEvent(ShipmentPositionUIEvent.Init(screenData))
        }

        // The retail config provider is taken from Koin.
        val retailConfigProvider = koinInject<RetailConfigProvider>()

        // remember has no keys, so the trash flag is read from ShipmentConfig on first composition
        // and kept until this content leaves the composition; a later config change is not seen
        // here.
        val isVisibleTrash = remember {
            val config = retailConfigProvider
                .getConfig(ShipmentConfig::class)

            config.isVisibleTrash
        }

        AppTheme {
            ShipmentPositionContent(isVisibleTrash = isVisibleTrash)
        }
    }

    // Sets up the activity launchers and result listeners, then maps route events to navigation.
    @Composable
    override fun HandleRouteEvents() {
        // The navigator performs pushes, pops and bottom sheets; the router supplies the
        // activity-result contracts for GK auth and camera scanning.
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow

        // Only a true result posts GkAuthSuccess; a false result from a failed or cancelled
        // authorization posts nothing, so the view model gets no event in that case.
        val launcherGKAuth = rememberLauncherForActivityResult(
            router.contractGKAuth()
        ) { resultOk: Boolean ->
            if (resultOk) {
                postEvent(ShipmentPositionUIEvent.GkAuthSuccess)
            }
        }

        // Results of the add and delete scan screens arrive as distinct events, ScanAddResult and
        // ScanDeleteResult, each carrying only the returned quantity.
        ResultEffect<ShipmentPositionScanAddScreenResult> { result ->
            postEvent(ShipmentPositionUIEvent.ScanAddResult(quantity = result.quantity))
        }

        ResultEffect<ShipmentPositionScanDeleteScreenResult> { result ->
            postEvent(ShipmentPositionUIEvent.ScanDeleteResult(quantity = result.quantity))
        }

        // The sheet reports the stack and its new quantity (null when none was entered).
        ResultEffect<VeterinaryRiskPositionStackBottomSheetResult> { result ->
            postEvent(ShipmentPositionUIEvent.VeterinaryRiskStackBottomSheetResult(stackId = result.id, quantity = result.quantity))
        }

        // Forwards the bottling date sheet result, including isDeleteRequested, as positional
        // arguments, so their order must match the event's constructor.
        ResultEffect<BottlingDateBottomSheetResult> { result ->
            postEvent(
                ShipmentPositionUIEvent.BottlingDateBottomSheetResult(
                    result.id, result.bottlingDate, result.quantity, result.isDeleteRequested
                )
            )
        }

        // The activity is captured here because the SimpleScan branch needs it for getString when
        // building the scanner title.
        val activity = LocalContext.current.activity
        // Camera scan result: only the first detected barcode is forwarded as NewBarcode, and a
        // null or empty result posts nothing.
        val launcherScan = rememberLauncherForActivityResult(
            router.contractScan()
        ){ result ->
            result?.firstOrNull()?.let {
                postEvent(ShipmentPositionUIEvent.NewBarcode(barcode = it))
            }
        }

        // Result of the edit quantity sheet, forwarded with its quantity only.
        ResultEffect<EditQuantityBottomSheetResult> { result ->
            postEvent(ShipmentPositionUIEvent.EditQuantityBottomSheetResult(quantity = result.quantity))
        }

        // The launchers and result listeners above are created before this effect, since the
        // AuthGk and SimpleScan branches call launchers that must exist in this composition.
        RouteEventsEffect { routeEvent ->
            when (routeEvent) {
                is ShipmentPositionRouteEvent.Back -> {
                    navigator.pop()
                }

                is ShipmentPositionRouteEvent.AuthGk -> {
                    // The contract input is a bare Any(); the outcome comes back through
                    // launcherGKAuth's callback above.
                    launcherGKAuth.launch(Any())
                }

                is ShipmentPositionRouteEvent.Scan -> {
                    // isDeletion picks the delete or add scan screen; both get the same
                    // positionScanData, slide up from the bottom, and return their quantity
                    // through the ResultEffects above.
                    navigator.push(
                        (if (routeEvent.isDeletion) {
                                ShipmentPositionScanDeleteScreen(ShipmentPositionScanDeleteScreenData(positionScanData = routeEvent.positionScanData))
                            } else {
                                ShipmentPositionScanAddScreen(ShipmentPositionScanAddScreenData(positionScanData = routeEvent.positionScanData))
                            }).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }

                is ShipmentPositionRouteEvent.VeterinaryRiskPositionBottomSheet -> {
                    // Bottom sheets give nothing back here; each reports through the matching
                    // ResultEffect registered above.
                    navigator.showBottomSheet(
                        bottomSheet = VeterinaryRiskPositionStackBottomSheet(data = routeEvent.data)
                    )
                }

                is ShipmentPositionRouteEvent.BottlingDateBottomSheet -> {
                    navigator.showBottomSheet(
                        bottomSheet = BottlingDateBottomSheet(data = routeEvent.data)
                    )
                }

                is ShipmentPositionRouteEvent.SimpleScan -> {
                    // Opens the camera scanner for the product or price tag barcode formats with
                    // manual entry turned off; the title is a string resource and the description
                    // puts the product name over its PLU.
                    launcherScan.launch(
                        input = DefaultScannerActivityParameters(
                            false,
                            ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                            title = activity.getString(R.string.scan_product_barcode),
                            description = buildString {
                                // Example: productName Milk and plu 12345 give the text Milk, a
                                // line break, then PLU 12345.
                                append(routeEvent.productName)
                                append("\n")
                                append("PLU ")
                                append(routeEvent.plu)
                            },
                            isAvailableManualEnter = false
                        )
                    )
                }

                is ShipmentPositionRouteEvent.EditQuantityBottomSheet -> {
                    navigator.showBottomSheet(
                        bottomSheet = EditQuantityBottomSheet(data = routeEvent.data)
                    )
                }
            }
        }
    }

    /**
     * Screen body: system UI, message host, hardware scanner, loader and the scaffold
     * with the top bar, the position footer and the content for the position type.
     */
    @Composable
    private fun ShipmentPositionContent(isVisibleTrash: Boolean) {
        SystemUi {
            // Dismissing a message sets uiMessage to null, so the effect below does not show it
            // again; remember(this) keeps one lambda for the same receiver across recompositions.
            val onMessage: (UiMessage) -> Unit = remember(this) {
                { uiMessage = null }
            }

            val uiMessageHostState = rememberUiMessageHostState(onDismiss = onMessage)

            // Restarts whenever uiMessage changes and shows the new message; a null value shows
            // nothing.
            LaunchedEffect(uiMessage) {
                uiMessage?.let { uiMessageHostState.show(it) }
            }

            // The top bar state and its exitUntilCollapsed scroll behavior share one
            // TopAppBarState, so scrolling a list collapses the product card and scrolling back to
            // the top expands it again.
            val collapsingAppTopBarState = rememberCollapsingAppTopBarState()
            val topAppBarScrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
                state = collapsingAppTopBarState.appTopBarState.topAppBarState,
            )

            // Hardware scanner barcodes post the same NewBarcode event as the camera scanner, and
            // scanner failures go to postError; both lambdas are remembered so the scanner keeps
            // the same callbacks.
            val onBarcode: (UiDetectedBarcode) -> Unit = remember(this) { { value -> postEvent(ShipmentPositionUIEvent.NewBarcode(value)) } }
            val onScanFailure: (Throwable) -> Unit = remember(this) { { error -> postError(error) } }

            // enabled follows !isLoading, so the hardware scanner is switched off while the loader
            // is showing.
            HardwareBarcodeScanner(
                onDetectedBarcode = onBarcode,
                onError = onScanFailure,
                enabled = !isLoading,
            )
            // LoaderV2 wraps the whole scaffold and is driven by the same isLoading flag as the
            // scanner.
            LoaderV2(
                isShowLoading = isLoading,
            ) {
                // rememberSaveable keeps the flag across recreation; it starts true and
                // VeterinaryRiskPositionContent sets it false while a date field is focused, which
                // removes the footer below.
                val footerVisibilityState = rememberSaveable { mutableStateOf(true) }

                // The footer sits in the floatingActionButton slot, so it is drawn over the
                // content; the list bodies add footerBarHeight of bottom padding so their last
                // items can scroll clear of it.
                AppScaffold(
                    appScaffoldState = rememberAppScaffoldState(
                        uiMessageHostState = uiMessageHostState,
                    ),
                    topBar = { TopBar(collapsingAppTopBarState, topAppBarScrollBehavior, isVisibleTrash) },
                    floatingActionButton = {
                        uiState.position?.let { position ->
                            if (!footerVisibilityState.value) return@let
                            // No footer is drawn when uiState has no position or the footer flag
                            // is false.
                            PositionFooter(
                                position = position,
                                modifier = Modifier
                                    .align(Alignment.BottomCenter)
                                    .fillMaxWidth(),
                            )
                        }
                    },
                ) { paddings ->
                    uiState.position?.let { position ->
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection)
                                .padding(paddings),
                        ) {
                            // Adds one side offset of space under whichever body is shown.
                            Column(
                                modifier = Modifier
                                    .padding(bottom = AppTheme.dimens.offset.side),
                            ) {
                                // Body chosen by the position's subtype: veterinary with dates,
                                // veterinary with stacks, unmarked alcohol, and every other
                                // subtype falls to the two-field default.
                                when (position) {
                                    is UiShipmentPosition.UiVeterinaryRiskPosition -> {
                                        // Only this branch receives the footer flag, because only
                                        // its date fields hide the footer.
                                        VeterinaryRiskPositionContent(
                                            position = position,
                                            footerVisibilityState = footerVisibilityState,
                                        )
                                    }

                                    is UiShipmentPosition.UiVeterinaryRiskPositionWithStacks -> {
                                        VeterinaryRiskPositionWithStacksContent(position = position)
                                    }

                                    is UiShipmentPosition.UiUnmarkedAlcoholPosition -> {
                                        UnmarkedAlcoholPositionContent(position = position)
                                    }

                                    else -> {
                                        DefaultPositionContent(position = position)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Collapsing top bar: title with PLU, back and clear buttons, and the product card.
    @Composable
    private fun TopBar(
        state: CollapsingAppTopBarState,
        scrollBehavior: TopAppBarScrollBehavior,
        isVisibleTrash: Boolean
    ) {
        // Only the two list-based bodies let the bar collapse; for any other position
        // scrollBehavior is passed as null, so the product card stays expanded; the value is
        // recomputed when the position changes.
        val canScroll = remember(uiState.position) {
            uiState.position is UiShipmentPosition.UiVeterinaryRiskPositionWithStacks ||
                uiState.position is UiShipmentPosition.UiUnmarkedAlcoholPosition
        }

        // Alcohol and alcohol set positions allow clearing only when canBeDeletedAlcoholStamp is
        // true; every other position, and a null one, allows it.
        val isClearAvailable = remember(uiState.position) {
            when(val position = uiState.position) {
                is UiShipmentPosition.UiAlcoholPosition -> position.canBeDeletedAlcoholStamp
                is UiShipmentPosition.UiAlcoholSetPosition -> position.canBeDeletedAlcoholStamp
                else -> true
            }
        }

        // The heading and PLU are drawn in the title slot.
        CollapsingAppTopBar(
            state = state,
            navigationIcon = {
                IconButton(onClick = { postEvent(ShipmentPositionUIEvent.BackClick) }) {
                    Icon(
                        painter = painterResource(ru.x5.mrm.resources.R.drawable.ic_arrow_back),
                        contentDescription = stringResource(R.string.back),
                        tint = AppTheme.colors.iconPrimary
                    )
                }
            },
            title = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.document_position),
                        maxLines = 1,
                        style = AppTheme.typography.h6,
                        color = AppTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // Second title line with the position's PLU; getOrDummy is applied to the
                    // nullable PLU before it fills the plu string resource.
                    Text(
                        text = stringResource(R.string.plu, "${uiState.position?.product?.plu.getOrDummy()}"),
                        style = AppTheme.typography.body2,
                        color = AppTheme.colors.textSecondary
                    )
                }
            },
            actions = {
                if(isClearAvailable && isVisibleTrash) {
                    // The trash button needs both the config flag and isClearAvailable, and its
                    // tap posts ClearClick for the view model to handle.
                    IconButton(onClick = {postEvent(ShipmentPositionUIEvent.ClearClick)}) {
                        Icon(
                            painter = painterResource(ru.x5.mrm.resources.R.drawable.ic_trash),
                            contentDescription = stringResource(R.string.minus)
                        )
                    }
                }
            },
            scrollBehavior = if (canScroll) scrollBehavior else null,
            elevation = AppTheme.elevations.none,
            collapsingContent = {
                uiState.position?.product?.let {
                    // Collapsing card with photo, name and PLU; the third argument is passed as
                    // null, and nothing is drawn when there is no position.
                    BaseProductCardV2(
                        it.photo,
                        it.name.getOrDummy(),
                        null,
                        it.plu,
                    )
                }
            }
        )
    }

    @Composable
    private fun PositionFooter(position: UiShipmentPosition, modifier: Modifier = Modifier) {
        // Only simple positions get the quantity field focused right away
        val requestFocus = remember(position) { position is UiShipmentPosition.UiSimplePosition }
        // Arguments are positional, so the callbacks' order must match ShipmentPositionFooter's
        // parameters; a swap between lambdas of the same type would still compile but send the
        // wrong event.
        ShipmentPositionFooter(
            position,
            uiState.countedQuantity,
            modifier,
            { postEvent(ShipmentPositionUIEvent.InheritQuantityClick) },
            { postEvent(ShipmentPositionUIEvent.QuantityChange(it)) },
            { postEvent(ShipmentPositionUIEvent.QuantityCorrectionClick) },
            { postEvent(ShipmentPositionUIEvent.QuantitySumClick) },
            { postEvent(ShipmentPositionUIEvent.ScanClick) },
            { postEvent(ShipmentPositionUIEvent.ReadyClick) },
            { postEvent(ShipmentPositionUIEvent.EditQuantityClick) },
            requestFocus
        )
    }

    /**
     * Fallback body: requested quantity and stock side by side in equal halves, both formatted in
     * the product's unit.
     */
    @Composable
    private fun DefaultPositionContent(position: UiShipmentPosition) {
        Row(
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .padding(horizontal = AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            AppTextFieldNonEditable(
                text = StockString(position.targetQuantity, position.product.unit),
                modifier = Modifier.weight(1f),
                labelText = stringResource(R.string.in_application)
            )
            AppTextFieldNonEditable(
                text = StockString(position.product.stock, position.product.unit),
                modifier = Modifier.weight(1f),
                labelText = stringResource(R.string.balance)
            )
        }
    }

    /**
     * Draws the veterinary risk block of a position: the quantity fields, the production and
     * expiration date fields with their focus tracking, and the error shown when production is
     * later than expiry.
     */
    @Composable
    private fun VeterinaryRiskPositionContent(
        position: UiShipmentPosition.UiVeterinaryRiskPosition,
        footerVisibilityState: MutableState<Boolean>,
    ) {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.surface)
                .padding(horizontal = AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
            horizontalAlignment = Alignment.Start
        ) {
            // Three read-only figures in equal thirds: requested quantity, stock and the quantity
            // labelled count_by_vsd_short, all in the product's unit.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                AppTextFieldNonEditable(
                    text = StockString(position.targetQuantity, position.product.unit),
                    modifier = Modifier.weight(1f),
                    labelText = stringResource(R.string.in_application)
                )
                AppTextFieldNonEditable(
                    text = StockString(position.product.stock, position.product.unit),
                    modifier = Modifier.weight(1f),
                    labelText = stringResource(R.string.balance)
                )
                AppTextFieldNonEditable(
                    text = StockString(position.veterinaryRiskQuantity, position.product.unit),
                    modifier = Modifier.weight(1f),
                    labelText = stringResource(R.string.count_by_vsd_short)
                )
            }
            Column(
                modifier = Modifier.padding(bottom = AppTheme.dimens.offset.side),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                    verticalAlignment = Alignment.Top
                ) {
                    val focusManager = LocalFocusManager.current
                    // Keyboard visibility comes from the IME inset: any bottom inset above zero
                    // counts as shown, and it is read again on each recomposition.
                    val isKeyboardVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0
                    // Drops the focus from the date fields once the keyboard is hidden
                    LaunchedEffect(isKeyboardVisible) {
                        if (!isKeyboardVisible) {
                            focusManager.clearFocus()
                        }
                    }

                    // Each date field gets its own interaction source so its focus can be observed
                    // from here; collectIsFocusedAsState turns focus events into state that
                    // recomposes on change.
                    val productionDateFieldInteractionSource = remember { MutableInteractionSource() }
                    val expirationDateFieldInteractionSource = remember { MutableInteractionSource() }
                    val productionDateFieldFocusedState by productionDateFieldInteractionSource.collectIsFocusedAsState()
                    val expirationDateFieldFocusedState by expirationDateFieldInteractionSource.collectIsFocusedAsState()

                    // Combined focus of both date fields; the effect below restarts only when this
                    // value flips between true and false.
                    val isAdditionalFieldsActive by rememberUpdatedState(
                        productionDateFieldFocusedState || expirationDateFieldFocusedState
                    )
                    // Hides the footer while one of the date fields is being edited
                    LaunchedEffect(isAdditionalFieldsActive) {
                        footerVisibilityState.value = !isAdditionalFieldsActive
                    }

                    // Dates are editable only for TFR documents; for every other document type
                    // both fields are disabled and read-only.
                    val isDateEditEnabled = screenData.shipmentType == UiShipmentDocumentType.TFR

                    // The production date is converted with toLocalDate, or passed as null when
                    // absent; edits go to the view model as ProductionDateChange, and remember
                    // keyed on the screen keeps one callback per screen instance. When uiState
                    // flags the production date an empty error text is passed, otherwise null; the
                    // message about dates in the wrong order is drawn separately below.
                    DateTextField(
                        date = position.productionDate?.toLocalDate(),
                        modifier = Modifier.weight(1f),
                        labelText = stringResource(R.string.produced),
                        enabled = isDateEditEnabled,
                        readOnly = !isDateEditEnabled,
                        errorText = if (uiState.isProductionDateError) "" else null,
                        interactionSource = productionDateFieldInteractionSource,
                        onDateChange = remember(this@ShipmentPositionScreen) {
                            { date -> postEvent(ShipmentPositionUIEvent.ProductionDateChange(date)) }
                        }
                    )

                    // Same setup for the expiration date, reporting ExpirationDateChange and
                    // flagged by isExpirationDateError.
                    DateTextField(
                        date = position.expirationDate?.toLocalDate(),
                        modifier = Modifier.weight(1f),
                        labelText = stringResource(R.string.valid_until),
                        enabled = isDateEditEnabled,
                        readOnly = !isDateEditEnabled,
                        errorText = if (uiState.isExpirationDateError) "" else null,
                        interactionSource = expirationDateFieldInteractionSource,
                        onDateChange = remember(this@ShipmentPositionScreen) {
                            { date -> postEvent(ShipmentPositionUIEvent.ExpirationDateChange(date)) }
                        }
                    )
                }
                // Recomputed for each new position instance. Example: production on the 10th and
                // expiry on the 5th of one month gives true; equal dates give false because
                // isAfter is strict; either date null gives false.
                val isProductionDateLaterThanExpirationDateError by remember(position) {
                    derivedStateOf {
                        val productionDate = position.productionDate
                        val expirationDate = position.expirationDate
                        if (productionDate != null && expirationDate != null) {
                            productionDate.isAfter(expirationDate)
                        } else {
                            false
                        }
                    }
                }
                if (isProductionDateLaterThanExpirationDateError) {
                    Text(
                        text = stringResource(R.string.production_can_not_be_later_than_expiration),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = AppTheme.dimens.offset.dp4),
                        color = AppTheme.colors.negative,
                        style = AppTheme.typography.caption
                    )
                }
            }
        }
    }

    /**
     * Returns the state's current value; reading it inside composition subscribes the calling
     * scope to later changes.
     */
    private fun isProductionDateFieldFocused(productionDateFieldFocusedState: State<Boolean>): Boolean {
        return productionDateFieldFocusedState.value
    }

    private fun isExpirationDateFieldFocused(
        expirationDateFieldFocusedState: State<Boolean>
    ): Boolean {
        return expirationDateFieldFocusedState.value
    }

    /**
     * Same read for the combined focus state of the date fields.
     */
    private fun isAdditionalFieldsActive(
        isAdditionalFieldsActiveState: State<Boolean>
    ): Boolean {
        return isAdditionalFieldsActiveState.value
    }

    /**
     * Same read for the date order error state.
     */
    private fun isProductionDateLaterThenExpirationDateError(
        isProductionDateLaterThenExpirationDateErrorState: State<Boolean>
    ): Boolean {
        return isProductionDateLaterThenExpirationDateErrorState.value
    }

    @Composable
    private fun VeterinaryRiskPositionWithStacksContent(
        position: UiShipmentPosition.UiVeterinaryRiskPositionWithStacks
    ) {
        // The bottom padding of footerBarHeight lets the last stack scroll above the footer that
        // overlays the content.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = AppTheme.dimens.size.footerBarHeight),
        ) {
            // The quantity row is the first list item, so it scrolls away together with the
            // stacks.
            item {
                Row(
                    modifier = Modifier
                        .background(AppTheme.colors.surface)
                        .padding(horizontal = AppTheme.dimens.offset.side),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    AppTextFieldNonEditable(
                        text = StockString(position.targetQuantity, position.product.unit),
                        modifier = Modifier.weight(1f),
                        labelText = stringResource(R.string.in_application),
                    )
                    AppTextFieldNonEditable(
                        text = StockString(position.product.stock, position.product.unit),
                        modifier = Modifier.weight(1f),
                        labelText = stringResource(R.string.balance),
                    )
                    AppTextFieldNonEditable(
                        text = StockString(position.veterinaryRiskQuantity, position.product.unit),
                        modifier = Modifier.weight(1f),
                        labelText = stringResource(R.string.count_by_vsd_short),
                    )
                }
            }
            // Gap of one side offset between the quantity row and the first stack.
            item { Spacer(Modifier.height(AppTheme.dimens.offset.side)) }
            // Keys join the prefix with stack.id; LazyColumn requires unique keys, so two stacks
            // with one id would throw, and stable keys keep item state bound to its stack when the
            // list changes.
            items(
                items = position.stacks,
                key = { stack -> "$VETERINARY_POSITION_STACK_KEY_PREFIX${stack.id}" }
            ) { stack ->
                VeterinaryRiskPositionWithStackStackItem(stack)
            }
        }
    }

    // Content for an unmarked alcohol position: the requested and stock quantities, the list of
    // bottling dates with an add action, and an empty state when there are no bottling dates.
    @Composable
    private fun UnmarkedAlcoholPositionContent(position: UiShipmentPosition.UiUnmarkedAlcoholPosition) {
        // The Box lets the empty state be drawn over the list when there are no bottling dates.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(
                    bottom = AppTheme.dimens.size.footerBarHeight
                )
            ) {
                item {
                    Row(
                        modifier = Modifier
                            .background(AppTheme.colors.surface)
                            .padding(
                                horizontal = AppTheme.dimens.offset.side,
                                vertical = 0.dp,
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        AppTextFieldNonEditable(
                            modifier = Modifier.weight(1f),
                            labelText = stringResource(R.string.in_application),
                            text = StockString(
                                value = position.targetQuantity,
                                unit = position.product.unit
                            )
                        )
                        AppTextFieldNonEditable(
                            modifier = Modifier.weight(1f),
                            labelText = stringResource(R.string.balance),
                            text = StockString(
                                value = position.product.stock,
                                unit = position.product.unit
                            )
                        )
                    }
                }
                // Section header row with the title upper-cased under Locale.ROOT, so the result
                // does not depend on the device locale, and a compact add button posting
                // BottlingDateAddClick.
                item {
                    Row(
                        modifier = Modifier
                            .fillParentMaxWidth()
                            .background(AppTheme.colors.background5)
                            .padding(top = AppTheme.dimens.offset.side),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.stacks_of_product_in_document)
                                .uppercase(Locale.ROOT),
                            modifier = Modifier.padding(start = AppTheme.dimens.offset.side),
                            color = AppTheme.colors.textSecondary,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            style = AppTheme.typography.overline
                        )
                        AppTextButton(
                            text = stringResource(R.string.add_action),
                            modifier = Modifier.padding(AppTheme.dimens.offset.dp8),
                            onClick = {
                                postEvent(ShipmentPositionUIEvent.BottlingDateAddClick)
                            },
                            isCompact = true,
                        )
                    }
                }
                // Each item is keyed by its bottling date id, so ids must be unique within the
                // list.
                items(position.bottlingDates, key = { "bottling_date_${it.id}" }) { date ->
                    val index = position.bottlingDates.indexOf(date)
                    BottlingDateItem(
                        index = index,
                        date = date,
                        position = position
                    )
                    // Divider after every item except the last. Example: three dates give
                    // lastIndex 2, so dividers follow indexes 0 and 1.
                    if (index != position.bottlingDates.lastIndex) {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .background(color = AppTheme.colors.background5)
                        ) {
                            // The divider is transparent, so it only adds a half-dp gap on the
                            // background5 row.
                            HorizontalDivider(
                                color = AppTheme.colors.transparent,
                                modifier = Modifier.padding(start = 16.dp),
                                thickness = 0.5.dp
                            )
                        }
                    }
                }
            }
            // Shown only with no bottling dates; the header and add button stay visible in the
            // list above the centered empty state.
            if (position.bottlingDates.isEmpty()) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    ListEmptyState(
                        text = stringResource(R.string.no_stacks_for_this_product),
                        icon = AppTheme.icons.x24.box,
                        backgroundColor = AppTheme.colors.transparent,
                    )
                }
            }
        }
    }

    @Composable
    private fun BottlingDateItem(
        index: Int,
        date: UiShipmentPosition.UiUnmarkedAlcoholPosition.UiBottlingDate,
        position: UiShipmentPosition.UiUnmarkedAlcoholPosition,
    ) {
        // Tapping edit on a card posts BottlingDateClick with that date's id.
        UnmarkedAlcoholPositionBottlingDateCard(
            bottlingDate = date,
            unit = position.product.unit,
            onEditClick = { postEvent(ShipmentPositionUIEvent.BottlingDateClick(date.id)) },
        )
    }

    @Composable
    private fun VeterinaryRiskPositionWithStackStackItem(stack: UiShipmentPosition.UiVeterinaryRiskPositionWithStacks.UiStack) {
        // Tapping edit on a stack card posts StackClick with that stack's id.
        VeterinaryRiskPositionStackCard(
            stack = stack,
            onEditClick = { postEvent(ShipmentPositionUIEvent.StackClick(stack.id)) },
        )
    }
}
