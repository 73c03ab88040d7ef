/*
 * Shows one position of a shipment request and lets the user edit it: a header with product data
 * and photo, an optional block for production and expiration date-time and defect, and a footer
 * with quantity and actions. ShipmentRequestPositionScreen renders uiState from
 * ShipmentRequestPositionViewModel and sends user actions to it as ShipmentRequestPositionUIEvent
 * values through postEvent. HandleRouteEvents turns the view model's route events into navigation:
 * popping, the GK auth activity, the gallery, the defect selector, or popping with a
 * ShipmentRequestPositionScreenResult. Results that come back (GK auth success, chosen defect) go
 * to the view model as events too, so state changes only there. The private composables below copy
 * UiShipmentRequestPosition into the data types each position component takes.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import org.koin.compose.koinInject
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.ShipmentConfig
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.ShipmentDefectSelectorScreen
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.ShipmentDefectSelectorScreenResult
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position.model.ShipmentRequestPositionRouteEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position.model.ShipmentRequestPositionUIEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position.model.ShipmentRequestPositionUIState
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import java.time.LocalDateTime
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.position.ShipmentRequestPositionAdditional
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.position.ShipmentRequestPositionHeader
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.position.ShipmentRequestPositionFooter
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.position.UiShipmentRequestPositionAdditionalData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.position.UiShipmentRequestPositionFooterData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.position.UiShipmentRequestPositionHeaderData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentRequestPosition

/**
 * Parcelable screen, so screenData must itself be parcelable to survive the navigation stack being
 * saved; screenData is not read directly for rendering but handed to the view model in the Init
 * event, and the screen can return a ShipmentRequestPositionScreenResult to whoever pushed it.
 */
@Parcelize
class ShipmentRequestPositionScreen(
    private val screenData: ShipmentRequestPositionScreenData,
) : VMScreen<
        ShipmentRequestPositionUIEvent, ShipmentRequestPositionUIState, ShipmentRequestPositionRouteEvent,
        >(), ResultScreen<ShipmentRequestPositionScreenResult> {

    /**
     * Obtains the ViewModel through the lifecycle viewModel() helper without a factory, so an
     * existing instance for the current ViewModelStoreOwner is reused and recreation keeps its
     * state.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<ShipmentRequestPositionUIEvent, ShipmentRequestPositionUIState, ShipmentRequestPositionRouteEvent, *> =
        viewModel<ShipmentRequestPositionViewModel>()

    /**
     * Connects navigation to the view model in both directions: system input and results of other
     * screens become UI events, and route events emitted by the view model become navigator calls.
     */
    @Composable
    override fun HandleRouteEvents() {
        val appRouter = LocalRouter.currentOrThrow

        val navigator = LocalStackNavigator.currentOrThrow

        // System back does not pop the screen by itself; it posts BackClick and the screen only
        // leaves when the view model answers with a Back route event.
        BackHandler(
            onBackPressed = {
                postEvent(ShipmentRequestPositionUIEvent.BackClick)
            },
        )

        // The launcher must be registered during composition, before any GkAuthScreen route event
        // can call launch; only a true result is forwarded as GkAuthSuccess, and a false result
        // posts nothing, so the view model sees no event for a cancelled or failed authorization.
        val launcher = rememberLauncherForActivityResult(
            contract = appRouter.contractGKAuth(),
            onResult = {
                if (it) {
                    postEvent(ShipmentRequestPositionUIEvent.GkAuthSuccess)
                }
            },
        )

        // Receives the result that the defect selector pushed below returns on pop and passes only
        // its defect on to the view model.
        ResultEffect<ShipmentDefectSelectorScreenResult> { result ->
            postEvent(ShipmentRequestPositionUIEvent.DefectSelected(result.defect))
        }

        // Every branch here runs only for a route event emitted by the view model; the screen
        // itself decides nothing about where to go.
        RouteEventsEffect {
            when (it) {
                is ShipmentRequestPositionRouteEvent.Back -> {
                    // Plain pop without a result, unlike the Result branch below, so the previous
                    // screen receives no ShipmentRequestPositionScreenResult.
                    navigator.pop()
                }

                is ShipmentRequestPositionRouteEvent.GkAuthScreen -> {
                    // Starts the GK auth contract from the router; its answer arrives in the
                    // launcher's onResult above.
                    launcher.launch(Any())
                }

                is ShipmentRequestPositionRouteEvent.Gallery -> {
                    // Opens the gallery over this screen with the photo list and the index of the
                    // photo to show first, both taken from the route event.
                    navigator.push(
                        GalleryScreen(
                            photoUrls = it.photos,
                            photoIndex = it.position,
                        ).withTransition(NodeTransition.SlideFromDownToUp),
                    )
                }

                is ShipmentRequestPositionRouteEvent.DefectSelector -> {
                    // The selector gets the request id, the product PLU and the currently chosen
                    // defect code, and its choice comes back through the ResultEffect above.
                    navigator.push(
                        ShipmentDefectSelectorScreen(
                            shipmentRequestId = it.shipmentRequestId,
                            productPlu = it.productPlu,
                            selectedDefectCode = it.selectedDefectCode,
                        ).withTransition(NodeTransition.SlideFromDownToUp),
                    )
                }

                is ShipmentRequestPositionRouteEvent.Result -> {
                    // Describes what happened to the position (shipmentRequestId, positionId,
                    // changedAction) so the previous screen can update its own data.
                    val result = ShipmentRequestPositionScreenResult(
                        shipmentRequestId = it.shipmentRequestId,
                        positionId = it.positionId,
                        changedAction = it.changedAction,
                    )
                    // The result is delivered under the result class's canonical name; the cast to
                    // String is needed because canonicalName is a nullable platform value, and it
                    // holds for this named top-level class.
                    pop(
                        navigator = navigator,
                        key = ShipmentRequestPositionScreenResult::class.java.canonicalName as String,
                        result = result,
                    )
                }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Passes screenData to the view model through the Init event, which starts its loading and
        // state setup.
        InitEffect {
            postEvent(ShipmentRequestPositionUIEvent.Init(screenData))
        }

        val retailConfigProvider = koinInject<RetailConfigProvider>()
        // Remembered without keys, so the config flag is read once when this composable enters
        // composition and a later config change does not retitle the top bar.
        val isChangedTitleTopBar = remember {
            retailConfigProvider.getConfig(ShipmentConfig::class).isChangedTitleTopBar
        }

        AppTheme {
            SystemUi {
                // Dismissing a message sets uiMessage to null, which restarts the effect below and
                // calls dismiss, keeping host state and uiMessage in step.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null },
                )

                // This restarts whenever uiMessage changes. A null value dismisses the message shown.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) } ?: uiMessageHostState.dismiss()
                }

                val focusManager = LocalFocusManager.current

                // The keyboard counts as visible when the IME inset at the bottom is greater than
                // zero pixels; this value is recomputed on each recomposition as the inset
                // changes.
                val keyboardIsVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0

                // Runs each time keyboard visibility flips, but only acts when the keyboard has
                // just closed.
                LaunchedEffect(keyboardIsVisible) {
                    if (!keyboardIsVisible) {
                        // Hiding the keyboard, for example with the system back gesture, would
                        // otherwise leave a field focused; clearing focus lowers the date fields'
                        // focus flags so the footer logic below can show the footer again.
                        focusManager.clearFocus()
                    }
                }

                // The loader wraps the whole scaffold and is driven by isLoading, so the top bar
                // and content stay in the tree while loading.
                LoaderV2(isShowLoading = isLoading) {
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                        topBar = {
                            AppTopBar(
                                title = if (isChangedTitleTopBar) {
                                    // One flag from ShipmentConfig chooses which of two string
                                    // resources titles the top bar.
                                    stringResource(R.string.document_position)
                                } else {
                                    stringResource(R.string.application_position)
                                },
                                navigationIcon = {
                                    IconButton(
                                        onClick = {
                                            focusManager.clearFocus()

                                            postEvent(ShipmentRequestPositionUIEvent.BackClick)
                                        },
                                    ) {
                                        Icon(
                                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                            contentDescription = null,
                                        )
                                    }
                                },
                                actions = {
                                    if (uiState.position?.id != null && uiState.position?.canBeDeleted == true) {
                                        // The delete action appears only for a position that has
                                        // an id and is marked deletable; a null position or a
                                        // false or null canBeDeleted hides it. Both top bar
                                        // buttons clear focus before posting, so no field keeps
                                        // focus and the keyboard after the action.
                                        IconButton(
                                            onClick = {
                                                focusManager.clearFocus()

                                                postEvent(ShipmentRequestPositionUIEvent.DeleteClick)
                                            },
                                        ) {
                                            Icon(
                                                imageVector = Icons.Filled.Delete,
                                                contentDescription = null,
                                            )
                                        }
                                    }
                                },
                                elevation = AppTheme.elevations.none,
                            )
                        },
                        bottomBar = {},
                        content = {
                            Box(
                                modifier = Modifier
                                    .padding(paddingValues = it)
                                    .fillMaxSize()
                                    .verticalScroll(rememberScrollState()),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                // While uiState has no position the scrollable Box stays empty,
                                // and none of the focus state below is created.
                                uiState.position?.let { position ->
                                    val productionDateFieldInteractionSource = remember {
                                        MutableInteractionSource()
                                    }
                                    val productionDateFieldFocusedState = productionDateFieldInteractionSource.collectIsFocusedAsState()

                                    val expirationDateFieldInteractionSource = remember {
                                        MutableInteractionSource()
                                    }
                                    val expirationDateFieldFocusedState = expirationDateFieldInteractionSource.collectIsFocusedAsState()

                                    // Keyed on both focus flags, so it restarts whenever either
                                    // flag changes; it posts only for a field that is focused, and
                                    // losing focus posts nothing.
                                    LaunchedEffect(
                                        productionDateFieldFocusedState.value,
                                        expirationDateFieldFocusedState.value,
                                    ) {
                                        // A focused date field has its error reset.
                                        if (productionDateFieldFocusedState.value) {
                                            postEvent(ShipmentRequestPositionUIEvent.ProductionDateTimeFieldErrorChanged(false))
                                        }
                                        if (expirationDateFieldFocusedState.value) {
                                            postEvent(ShipmentRequestPositionUIEvent.ExpirationDateTimeFieldErrorChanged(false))
                                        }
                                    }

                                    // Remembered flag that decides whether the footer is hidden;
                                    // it starts false, so the footer shows until a date field is
                                    // focused.
                                    var isActiveAdditionalFields by remember {
                                        mutableStateOf(value = false)
                                    }

                                    // The footer stays hidden while a date field is focused or the keyboard is open
                                    if (productionDateFieldFocusedState.value || expirationDateFieldFocusedState.value) {
                                        // A focused date field hides the footer at once, even if
                                        // the keyboard has not opened yet.
                                        isActiveAdditionalFields = true
                                    } else if (!productionDateFieldFocusedState.value &&
                                        !expirationDateFieldFocusedState.value &&
                                        !keyboardIsVisible
                                    ) {
                                        // The footer returns only when neither date field is
                                        // focused and the keyboard is closed. If a date field
                                        // loses focus while the keyboard stays open, neither
                                        // branch runs and the footer stays hidden. If the keyboard
                                        // opens for the footer's quantity field while the flag is
                                        // false, the footer stays shown.
                                        isActiveAdditionalFields = false
                                    }

                                    // The header column and the footer are siblings in the same
                                    // Box, aligned to its top and bottom, not stacked in one
                                    // Column.
                                    Column(
                                        modifier = Modifier
                                            .align(Alignment.TopCenter)
                                            .fillMaxWidth()
                                            .background(color = AppTheme.colors.appbar),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start,
                                    ) {
                                        PositionHeader(
                                            data = position,
                                            onPhotoClick = {
                                                postEvent(ShipmentRequestPositionUIEvent.PhotoClick)
                                            },
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(top = AppTheme.dimens.offset.dp4),
                                        )

                                        // When no expiration date, expiration time or defect can
                                        // be changed, a fixed spacer replaces the whole editable
                                        // block.
                                        if (!position.expirationDateCanBeEdited &&
                                            !position.expirationTimeCanBeEdited &&
                                            !position.defectCanBeChanged
                                        ) {
                                            // The flags are taken from the position; this fixed
                                            // gap stands in for the block's own top padding, which
                                            // also uses the dp6 offset.
                                            Spacer(modifier = Modifier.height(height = AppTheme.dimens.offset.dp6))
                                        } else {
                                            // Each callback turns one component action into one UI
                                            // event; the date-time callbacks may pass null, which
                                            // is sent on unchanged in the event. Error flags come
                                            // from uiState, not from the position.
                                            PositionAdditional(
                                                data = position,
                                                onProductionDateTimeChanged = {
                                                    postEvent(ShipmentRequestPositionUIEvent.ProductionDateTimeChanged(productionDateTime = it))
                                                },
                                                onExpirationDateTimeChanged = {
                                                    postEvent(ShipmentRequestPositionUIEvent.ExpirationDateTimeChanged(expirationDateTime = it))
                                                },
                                                onDefectClick = {
                                                    postEvent(ShipmentRequestPositionUIEvent.DefectClick)
                                                },
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(
                                                        start = AppTheme.dimens.offset.side,
                                                        top = AppTheme.dimens.offset.dp6,
                                                        end = AppTheme.dimens.offset.side,
                                                        bottom = AppTheme.dimens.offset.dp16,
                                                    ),
                                                productionExpirationFieldsError = uiState.productionExpirationFieldsError,
                                                productionDateTimeFieldInteractionSource = productionDateFieldInteractionSource,
                                                productionDateTimeFieldError = uiState.productionDateTimeFieldError,
                                                expirationDateTimeFieldInteractionSource = expirationDateFieldInteractionSource,
                                                expirationDateTimeFieldError = uiState.expirationDateTimeFieldError,
                                                defectFieldError = uiState.defectFieldError,
                                            )
                                        }

                                        // The divider closes the header column in both cases,
                                        // whether the editable block or only the spacer is shown.
                                        ContentDivider()
                                    }

                                    // When hidden, the footer is removed from composition, not
                                    // just made invisible, so its quantity field loses any focus
                                    // and its state.
                                    if (!isActiveAdditionalFields) {
                                        // All footer actions, including save, go to the view model
                                        // as events; the footer itself changes no state.
                                        PositionFooter(
                                            data = position,
                                            onQuantityChange = {
                                                postEvent(ShipmentRequestPositionUIEvent.QuantityChange(quantity = it))
                                            },
                                            onCorrectionClick = {
                                                postEvent(ShipmentRequestPositionUIEvent.CorrectionClick)
                                            },
                                            onSumClick = {
                                                postEvent(ShipmentRequestPositionUIEvent.SumClick)
                                            },
                                            onSaveClick = {
                                                postEvent(ShipmentRequestPositionUIEvent.SaveClick)
                                            },
                                            modifier = Modifier
                                                .align(alignment = Alignment.BottomCenter)
                                                .fillMaxWidth(),
                                        )
                                    }
                                }
                            }
                        },
                    )
                }
            }
        }
    }
}

/**
 * Copies the fields the header shows from the position into UiShipmentRequestPositionHeaderData;
 * the header's quantity is the position's quantityInShipmentRequest, not its quantity.
 */
@Composable
private fun PositionHeader(
    data: UiShipmentRequestPosition,
    onPhotoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The header data is rebuilt only when data differs from the previous value by equals, so
    // unchanged recompositions reuse the same object.
    val viewData = remember(data) {
        UiShipmentRequestPositionHeaderData(
            id = data.id,
            plu = data.plu,
            name = data.name,
            photoUrl = data.photoUrl,
            unit = data.unit,
            quantity = data.quantityInShipmentRequest,
            stock = data.stock,
            inputByUom = data.inputByUom,
            isVeterinaryRisk = data.isVeterinaryRisk,
            isEGAIS = data.isEGAIS,
            isHonestSign = data.isHonestSign
        )
    }

    ShipmentRequestPositionHeader(
        data = viewData,
        onPhotoClick = onPhotoClick,
        modifier = modifier
    )
}

/**
 * Copies the editable fields into UiShipmentRequestPositionAdditionalData and passes errors and
 * interaction sources through unchanged. The default interaction sources are local to this
 * composable, so a caller that relies on them cannot observe date field focus; the screen above
 * passes its own for that reason.
 */
@Composable
private fun PositionAdditional(
    data: UiShipmentRequestPosition,
    onProductionDateTimeChanged: (LocalDateTime?) -> Unit,
    onExpirationDateTimeChanged: (LocalDateTime?) -> Unit,
    onDefectClick: () -> Unit,
    modifier: Modifier = Modifier,
    productionExpirationFieldsError: String? = null,
    productionDateTimeFieldInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    productionDateTimeFieldError: Boolean = false,
    expirationDateTimeFieldInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    expirationDateTimeFieldError: Boolean = false,
    defectFieldError: Boolean = false
) {
    // defectName is the description of the chosen defect, or null when the position has no defect.
    val viewData = remember(data) {
        UiShipmentRequestPositionAdditionalData(
            unit = data.unit,
            quantity = data.quantityInShipmentRequest,
            expirationDateCanBeEdited = data.expirationDateCanBeEdited,
            expirationTimeCanBeEdited = data.expirationTimeCanBeEdited,
            productionDateTime = data.productionDateTime,
            expirationDateTime = data.expirationDateTime,
            defectCanBeChanged = data.defectCanBeChanged,
            defectName = data.defect?.description,
            inputByUom = data.inputByUom
        )
    }

    ShipmentRequestPositionAdditional(
        data = viewData,
        onProductionDateTimeChanged = onProductionDateTimeChanged,
        onExpirationDateTimeChanged = onExpirationDateTimeChanged,
        onDefectClick = onDefectClick,
        modifier = modifier,
        productionDateTimeFieldInteractionSource = productionDateTimeFieldInteractionSource,
        expirationDateTimeFieldInteractionSource = expirationDateTimeFieldInteractionSource,
        productionExpirationFieldsError = productionExpirationFieldsError,
        productionDateTimeFieldError = productionDateTimeFieldError,
        expirationDateTimeFieldError = expirationDateTimeFieldError,
        defectFieldError = defectFieldError
    )
}

/**
 * Maps the position to the footer's data and passes the four callbacks through; the screen never
 * sets requestFocus.
 */
@Composable
private fun PositionFooter(
    data: UiShipmentRequestPosition,
    onQuantityChange: (Float?) -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onSaveClick: () -> Unit,
    modifier: Modifier = Modifier,
    requestFocus: Boolean = false
) {
    // The footer gets both quantityInShipmentRequest and quantity, so it can show the value in the
    // request next to the value entered; the data is rebuilt only when the position changes by
    // equals.
    val viewData = remember(data) {
        UiShipmentRequestPositionFooterData(
            positionId = data.id,
            quantityInShipmentRequest = data.quantityInShipmentRequest,
            unit = data.unit,
            quantity = data.quantity
        )
    }

    // requestFocus is passed through and defaults to false, so the
    // quantity field takes focus only when the caller asks.
    ShipmentRequestPositionFooter(
        data = viewData,
        onQuantityChange = onQuantityChange,
        onCorrectionClick = onCorrectionClick,
        onSumClick = onSumClick,
        onSaveClick = onSaveClick,
        modifier = modifier,
        requestFocus = requestFocus
    )
}
