/*
 * Renders one shipment request as a Compose screen and turns every user action into a UI event for
 * a view model. On first composition it posts Init with the request id and the afterCreation flag,
 * and on each resume it posts Resume. The view model answers with route events, which
 * HandleRouteEvents turns into navigation, GK auth or scanner launches, or a popped result. The
 * content reads uiState.data: Success supplies the header and position list, and Error shows a
 * retry state. Highlighting a position runs in steps: scroll to it, wait, mark the card, post
 * PositionHighlighted, and let the card clear the mark when it finishes.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.compose.koinInject
import kotlinx.coroutines.delay
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeResources.icon.Icon as AppThemeIcon
import ru.x5.mrm.composeUiComponents.label.AppLabelStyle
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.CollapsingAppTopBar
import ru.x5.mrm.composeUiComponents.appBar.rememberCollapsingAppTopBarState
import ru.x5.mrm.composeUiComponents.banner.Banner
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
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
import ru.x5.mrm.navigation.ResumeEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail.model.ShipmentRequestData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail.model.ShipmentRequestDetailRouteEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail.model.ShipmentRequestDetailUIEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail.model.ShipmentRequestDetailUIState
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.ShipmentIncomingSelectorScreen
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiIncomingType
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position.ShipmentRequestPositionScreen
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position.ShipmentRequestPositionScreenResult
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import ru.x5.mrm.composeUiComponents.label.AppLabel
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.ShipmentRequestPositionCard
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.UiShipmentRequestPositionCardData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentRequest
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentRequestPosition
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentRequestState
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentType

/**
 * A navigation screen that is also a ResultScreen and Parcelable. Its only state is the two
 * constructor values, which are written to and read from a Parcel so the screen can be rebuilt.
 * afterCreation defaults to false and is passed unchanged to the view model in the Init event.
 */
class ShipmentRequestDetailScreen(
    private val shipmentRequestId: Long,
    private val afterCreation: Boolean = false
) : VMScreen<
    ShipmentRequestDetailUIEvent,
    ShipmentRequestDetailUIState,
    ShipmentRequestDetailRouteEvent>(),
    ResultScreen<ShipmentRequestDetailScreenResult>,
    Parcelable {

    /**
     * viewModel() returns the ShipmentRequestDetailViewModel held by the current
     * ViewModelStoreOwner, so recompositions reuse one instance instead of creating new ones.
     */
    @Composable
    override fun getViewModel(): ShipmentRequestDetailViewModel = viewModel()

    /**
     * Registers the activity launchers and result listeners during composition, then runs
     * RouteEventsEffect, whose branches call those launchers. The launchers must exist before any
     * route event needs them.
     */
    @Composable
    override fun HandleRouteEvents() {
        val router = LocalRouter.currentOrThrow
        val navigator = LocalStackNavigator.currentOrThrow
        // System back is not handled here directly. It becomes BackClick, the same event as the
        // toolbar arrow, so the view model decides whether to emit Back, Result or something else.
        BackHandler { postEvent(ShipmentRequestDetailUIEvent.BackClick) }
        // A failed or cancelled GK authorisation posts nothing. Only a true result reaches the
        // view model, as GkAuthSuccess.
        val openGkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) { authSuccess ->
            if (authSuccess) {
                postEvent(ShipmentRequestDetailUIEvent.GkAuthSuccess)
            }
        }
        // A null or empty scan result is dropped. When several codes come back, only the first is
        // forwarded; for example, a list of two codes posts ScanResult with the first one only.
        val openScan = rememberLauncherForActivityResult(router.contractScan()) { detectedResult ->
            if (detectedResult?.isNotEmpty() == true) {
                postEvent(ShipmentRequestDetailUIEvent.ScanResult(detectedResult.first()))
            }
        }
        // Fires when ShipmentRequestPositionScreen pops with a result. The view model gets the
        // edited position id and the action taken there, so it can refresh or highlight that
        // position.
        ResultEffect<ShipmentRequestPositionScreenResult> { positionResult ->
            postEvent(ShipmentRequestDetailUIEvent.PositionChanged(positionResult.positionId, positionResult.changedAction))
        }
        // Resolved here, in composable scope, and captured by the route-event lambda below,
        // because the OpenScan branch builds its scanner parameters outside composition.
        val scanScreenTitle = stringResource(R.string.scan_product)
        // Each route event maps to exactly one navigation action. Screens pushed here report back
        // through ResultEffect or the launcher callbacks above, not through return values.
        RouteEventsEffect { routeEvent: ShipmentRequestDetailRouteEvent ->
            when (routeEvent) {
                is ShipmentRequestDetailRouteEvent.Back -> {
                    navigator.pop()
                }

                is ShipmentRequestDetailRouteEvent.Gallery -> {
                    navigator.push(
                        GalleryScreen(routeEvent.photos, routeEvent.position)
                            .withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }

                is ShipmentRequestDetailRouteEvent.Position -> {
                    navigator.push(
                        ShipmentRequestPositionScreen(routeEvent.positionScreenData)
                            .withTransition(NodeTransition.SlideFromRightToLeft)
                    )
                }

                is ShipmentRequestDetailRouteEvent.GkAuthScreen -> {
                    // The GK auth contract gets a plain Any() as input. Its Boolean outcome
                    // arrives in the openGkAuth callback, not here.
                    openGkAuth.launch(Any())
                }

                is ShipmentRequestDetailRouteEvent.OpenScan -> {
                    // Opens the camera scanner with manual code entry allowed. Its result comes
                    // back through openScan as a ScanResult event, the same event the hardware
                    // scanner posts.
                    openScan.launch(
                        DefaultScannerActivityParameters(
                            title = scanScreenTitle,
                            isAvailableManualEnter = true,
                        )
                    )
                }

                is ShipmentRequestDetailRouteEvent.Result -> {
                    // Pops this screen and hands the caller the request id and whether it was
                    // released. The result is keyed by the canonical name of
                    // ShipmentRequestDetailScreenResult, so the caller must listen under that same
                    // key.
                    pop(
                        navigator,
                        ShipmentRequestDetailScreenResult::class.java.canonicalName!!,
                        ShipmentRequestDetailScreenResult(
                            routeEvent.shipmentRequestId,
                            routeEvent.isShipmentRequestRelease
                        )
                    )
                }

                is ShipmentRequestDetailRouteEvent.IncomingSelector -> {
                    // The incoming-type selector slides up from the bottom, like the gallery.
                    // Position details slide in from the right instead.
                    navigator.push(
                        ShipmentIncomingSelectorScreen(routeEvent.screenData)
                            .withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }
            }
        }
    }

    /**
     * Builds the whole screen from uiState, isLoading and uiMessage, and forwards every
     * interaction through postEvent. No business decision is made here apart from choosing what is
     * visible or enabled.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun ScreenContent() {
        // Sends the constructor arguments to the view model. Until it answers, uiState.data is
        // neither Success nor Error, so header, list and empty states all stay hidden.
        InitEffect { postEvent(ShipmentRequestDetailUIEvent.Init(shipmentRequestId, afterCreation)) }
        // The retail config comes from Koin. remember caches the isVisibleTypeAndStatus flag on
        // first composition, so a later config change is not picked up while this composable stays
        // in the tree.
        val retailConfigProvider: RetailConfigProvider = koinInject()
        val isVisibleTypeAndStatus =
            remember {
                retailConfigProvider.getConfig(ShipmentConfig::class).isVisibleTypeAndStatus
            }
        // Posted on every return to the foreground, for example after coming back from the
        // position screen, so the view model can reload.
        ResumeEffect { postEvent(ShipmentRequestDetailUIEvent.Resume) }
        AppTheme {
            SystemUi {
                // Dismissing a message clears uiMessage. That keeps the same message from being
                // shown again and restarts the effect below with null.
                val messageState = rememberUiMessageHostState(
                    onDismiss = {
                        uiMessage = null
                    }
                )
                // Restarts whenever uiMessage changes, including when it is cleared to null, which
                // dismisses the message shown.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { messageState.show(it) } ?: messageState.dismiss()
                }
                // Both values are null unless data is Success. Every later null check therefore
                // treats loading and error alike.
                val shipmentRequest =
                    (uiState.data as? ShipmentRequestData.Success)?.shipmentRequest
                val positions =
                    (uiState.data as? ShipmentRequestData.Success)?.positions
                // The release button needs this flag from the loaded request. While loading or on
                // error it stays false.
                val isReleaseAvailable = shipmentRequest?.isReleaseAvailable ?: false
                // Recyclables can be scanned only once positions exist; returns can always be scanned
                val isScanAvailable = remember(shipmentRequest?.incomingType, positions) {
                    (shipmentRequest?.incomingType == UiIncomingType.EXTERNAL_RECYCLABLE &&
                        positions?.isNotEmpty() == true) ||
                        shipmentRequest?.incomingType in listOf(
                        UiIncomingType.EXTERNAL,
                        UiIncomingType.INTERNAL
                    )
                }
                // Hardware scans post the same ScanResult event as camera scans. The scanner is
                // switched off while loading and whenever isScanAvailable is false, so those scans
                // are not forwarded.
                HardwareBarcodeScanner(
                    onDetectedBarcode = {
                        postEvent(
                            ShipmentRequestDetailUIEvent.ScanResult(it)
                        )
                    },
                    onError = {
                        postError(it)
                    },
                    enabled = !isLoading && isScanAvailable
                )
                // This state is shared by the top bar and the scroll behaviour. The nestedScroll
                // connection on the content Box lets list scrolling collapse the bar until only
                // the title remains.
                val collapsingAppBarState = rememberCollapsingAppTopBarState()
                val appBarCollapsingScrollBehavior =
                    TopAppBarDefaults.exitUntilCollapsedScrollBehavior(collapsingAppBarState.appTopBarState.topAppBarState)
                // The highlight effect below uses this same state to scroll to a position
                // programmatically.
                val listState = rememberLazyListState()
                // Kept apart from uiState.highlightPositionId. It is set only after the scroll and
                // delay, and the card clears it through onHighlightEnd, so the view model's value
                // and the visual mark have separate lifetimes.
                val highlightPositionId = remember { mutableStateOf<Long?>(null) }
                // Keyed only on the view model's highlight id, so it restarts when that id changes
                // but not when positions change.
                LaunchedEffect(uiState.highlightPositionId) {
                    // Gives -1 when positions are not loaded or no position has the requested id.
                    val index = positions?.indexOfFirst { it.id == uiState.highlightPositionId } ?: -1
                    // Does nothing when no position is requested or the id is not in the list.
                    // Nothing is marked and PositionHighlighted is not posted.
                    if (uiState.highlightPositionId == null || index == -1) return@LaunchedEffect
                    // The first lazy item is the HEADER item, so a position at list index i is
                    // lazy item i + 1. For example, the third position (index 2) is scrolled to
                    // item 3.
                    listState.animateScrollToItem(index + 1)
                    // Waits DELAY_HIGHLIGHT ms after the scroll finishes, so the highlight starts
                    // only once the card has settled on screen.
                    delay(DELAY_HIGHLIGHT)
                    highlightPositionId.value = uiState.highlightPositionId
                    // Tells the view model the request was consumed, so it can reset
                    // highlightPositionId and a later request for the same id restarts this
                    // effect.
                    postEvent(ShipmentRequestDetailUIEvent.PositionHighlighted)
                }
                // The loader wraps the whole scaffold, toolbar and footer included, and shows its
                // overlay whenever isLoading is true.
                LoaderV2(isShowLoading = isLoading) {
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(
                            uiMessageHostState = messageState
                        ),
                        topBar = {
                            CollapsingAppTopBar(
                                state = collapsingAppBarState,
                                title = {
                                    val mainTitle = stringResource(id = R.string.shipment_request)
                                    val descriptionTitle = if (collapsingAppBarState.isCollapsed) {
                                        shipmentRequest?.recipient?.name ?: "-"
                                    } else when (shipmentRequest?.incomingType) {
                                        UiIncomingType.EXTERNAL -> {
                                            stringResource(id = R.string.return_to_external_supplier)
                                        }

                                        UiIncomingType.INTERNAL -> {
                                            stringResource(id = R.string.return_to_internal_supplier)
                                        }

                                        UiIncomingType.EXTERNAL_RECYCLABLE -> {
                                            stringResource(id = R.string.recyclable_materials_to_external_supplier)
                                        }

                                        null -> "-"
                                    }
                                    Column(modifier = Modifier.fillMaxWidth()) {
                                        Text(
                                            modifier = Modifier.fillMaxWidth(),
                                            text = mainTitle,
                                            color = AppTheme.colors.textPrimary,
                                            style = AppTheme.typography.h6,
                                            overflow = TextOverflow.Ellipsis,
                                            maxLines = 1,
                                        )

                                        Text(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(top = AppTheme.dimens.offset.dp2),
                                            text = descriptionTitle,
                                            color = AppTheme.colors.textSecondary,
                                            style = AppTheme.typography.body2,
                                        )
                                    }
                                },
                                navigationIcon = {
                                    IconButton(
                                        onClick = {
                                            postEvent(ShipmentRequestDetailUIEvent.BackClick)
                                        }
                                    ) {
                                        AppThemeIcon(AppTheme.icons.x24.arrowBack, tint = AppTheme.colors.iconPrimary)
                                    }
                                },
                                elevation = AppTheme.elevations.tiny,
                                collapsedElevation = AppTheme.elevations.small,
                                scrollBehavior = appBarCollapsingScrollBehavior,
                            ) {
                                // The expandable header appears only once the request has loaded.
                                // Before that the bar shows only its titles.
                                shipmentRequest?.let {
                                    ShipmentRequestHeader(
                                        it,
                                        isVisibleTypeAndStatus,
                                        Modifier
                                            .background(AppTheme.colors.appbar)
                                            .padding(horizontal = AppTheme.dimens.offset.side)
                                            .padding(bottom = AppTheme.dimens.offset.dp16)
                                    )
                                }
                            }
                        },
                        bottomBar = {
                            AppFooterBar(collapsedContent = {
                                Row(
                                    modifier = Modifier.fillMaxSize().padding(
                                        horizontal = AppTheme.dimens.offset.side
                                    ),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The scan button and its spacer appear together, so the Ready
                                    // button keeps the full width when scanning is not available.
                                    if (isScanAvailable) {
                                        AppTextButton(
                                            modifier = Modifier,
                                            onClick = {
                                                postEvent(ShipmentRequestDetailUIEvent.ScanClick)
                                            },
                                            enabled = true,
                                            icon = {
                                                AppThemeIcon(AppTheme.icons.x24.scanBarcodeRay, tint = AppTheme.colors.accent)
                                            }
                                        )
                                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                                    }
                                    // Always enabled. Whether the request can actually be finished
                                    // is left to the view model's handling of ReadyClick.
                                    AppPrimaryButton(
                                        modifier = Modifier.weight(1f),
                                        onClick = {
                                            postEvent(ShipmentRequestDetailUIEvent.ReadyClick)
                                        },
                                        enabled = true,
                                        text = stringResource(id = R.string.ready_state)
                                    )
                                    // Needs both the request's release flag and the retail config.
                                    // When shown, it and Ready each take weight 1f, so they split
                                    // the row equally.
                                    if (isReleaseAvailable && isVisibleTypeAndStatus) {
                                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
                                        AppSecondaryButton(
                                            modifier = Modifier.weight(1f),
                                            onClick = {
                                                postEvent(ShipmentRequestDetailUIEvent.ReleaseClick)
                                            },
                                            text = stringResource(id = R.string.release)
                                        )
                                    }
                                }
                            })
                        }
                    ) { paddingValues ->
                        Box(
                            modifier = Modifier
                                .padding(paddingValues)
                                .fillMaxSize()
                                .nestedScroll(appBarCollapsingScrollBehavior.nestedScrollConnection)
                        ) {
                            // The HEADER item is always emitted, even when its content is empty,
                            // so the +1 index offset in the highlight effect stays correct.
                            LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
                                item(
                                    key = "HEADER"
                                ) {
                                    // The header content appears only for a loaded request with at
                                    // least one position. An empty list gets the centred empty
                                    // state further below instead.
                                    if (shipmentRequest != null) {
                                        if (positions.isNullOrEmpty().not()) {
                                            when (shipmentRequest.incomingType) {
                                                // The count comes from the request's positionsCount,
                                                // not from the size of the loaded list, and is
                                                // written in upper case in the overline style.
                                                UiIncomingType.EXTERNAL,
                                                UiIncomingType.INTERNAL -> {
                                                    Text(
                                                        modifier = Modifier.padding(
                                                            top = AppTheme.dimens.offset.dp32,
                                                            start = AppTheme.dimens.offset.side,
                                                            end = AppTheme.dimens.offset.side,
                                                            bottom = AppTheme.dimens.offset.dp16
                                                        ),
                                                        text = pluralStringResource(
                                                            R.plurals.positions_count,
                                                            shipmentRequest.positionsCount,
                                                            shipmentRequest.positionsCount
                                                        ).uppercase(),
                                                        style = AppTheme.typography.overline,
                                                        color = AppTheme.colors.textSecondary,
                                                    )
                                                }

                                                // Recyclable requests show an instruction banner
                                                // here instead of a position count.
                                                UiIncomingType.EXTERNAL_RECYCLABLE -> {
                                                    Banner(
                                                        message = stringResource(
                                                            R.string.indicate_quantity_of_only_those_products_that_you_plan_to_ship
                                                        )
                                                    )
                                                }

                                                null -> {}
                                            }
                                        }
                                    }
                                }
                                // Each item's key is "POSITION_" plus the position id. Compose
                                // rejects duplicate keys, so ids must be unique. Every callback
                                // uses item.id!!, so each listed position is expected to have an
                                // id. A missing list falls back to a fresh empty list, which shows
                                // no items.
                                itemsIndexed(
                                    items = positions ?: mutableStateListOf(),
                                    key = { _, item -> "POSITION_${item.id}" },
                                ) { _, item ->
                                    PositionListItem(
                                        data = item,
                                        onCardClick = { postEvent(ShipmentRequestDetailUIEvent.CardClick(positionId = item.id!!)) },
                                        onPhotoClick = { postEvent(ShipmentRequestDetailUIEvent.PhotoClick(positionId = item.id!!)) },
                                        onDeleteClick = { postEvent(ShipmentRequestDetailUIEvent.DeleteClick(positionId = item.id!!)) },
                                        onReveal = { postEvent(ShipmentRequestDetailUIEvent.Revealed(positionId = item.id!!, revealed = it)) },
                                        onHighlightEnd = { highlightPositionId.value = null },
                                        highlight = highlightPositionId.value == item.id,
                                    )
                                }
                            }
                            // positions is non-null only for Success, so this empty state appears
                            // only for a loaded request without positions. It is drawn over the
                            // list in the same Box.
                            if (positions != null && positions.isEmpty()) {
                                var message = stringResource(R.string.no_positions_in_application)
                                // The scan hint is added only for the types whose scanning is
                                // allowed even without positions, as isScanAvailable decides. A
                                // recyclable request with no positions cannot be scanned, so it
                                // gets no hint.
                                if (shipmentRequest?.incomingType == UiIncomingType.EXTERNAL ||
                                    shipmentRequest?.incomingType == UiIncomingType.INTERNAL
                                ) {
                                    message = message + "\n" + stringResource(R.string.scan_products_for_adding)
                                }
                                ListEmptyState(
                                    text = message,
                                    modifier = Modifier.fillMaxSize(),
                                    icon = AppTheme.icons.x24.box,
                                    backgroundColor = AppTheme.colors.transparent,
                                )
                            }
                            // Covers the content area with an error state whose button posts
                            // Retry. The header and positions stay hidden because both values are
                            // null on Error.
                            if (uiState.data is ShipmentRequestData.Error) {
                                ListEmptyState(
                                    text = stringResource(
                                        id = R.string.shipment_request_loading_error
                                    ),
                                    modifier = Modifier.fillMaxSize(),
                                    textColor = AppTheme.colors.negative,
                                    icon = AppTheme.icons.x24.crossOutlined,
                                    iconColor = AppTheme.colors.negative,
                                    buttonText = stringResource(R.string.try_again),
                                    onButtonClick = {
                                        postEvent(
                                            ShipmentRequestDetailUIEvent.Retry
                                        )
                                    },
                                    backgroundColor = AppTheme.colors.transparent,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the ResultScreen implementation, selected with super<ResultScreen>. The Result route
     * event calls it with the navigator, the key and the result.
     */
    override fun pop(
        navigator: StackNavigator,
        key: String,
        result: ShipmentRequestDetailScreenResult
    ): Boolean = super<ResultScreen>.pop(navigator, key, result)

    /**
     * The field order here must match createFromParcel: the id as a long first, then the flag as
     * an int (1 for true, 0 for false). Any new field has to be added at the same spot in both
     * methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(shipmentRequestId)
        parcel.writeInt(if (afterCreation) 1 else 0)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Android looks for a static CREATOR field on Parcelable classes. A companion object named
     * CREATOR gives the class that static field.
     */
    companion object CREATOR : Parcelable.Creator<ShipmentRequestDetailScreen> {
        /**
         * Reads in the same order writeToParcel writes. Any non-zero int restores afterCreation as
         * true.
         */
        override fun createFromParcel(parcel: Parcel) =
            ShipmentRequestDetailScreen(
                shipmentRequestId = parcel.readLong(),
                afterCreation = parcel.readInt() != 0
            )

        /**
         * Gives a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<ShipmentRequestDetailScreen?> = arrayOfNulls(size)
    }
}

/**
 * Time in milliseconds between finishing the scroll to a position and marking it highlighted.
 */
private const val DELAY_HIGHLIGHT = 300L

private const val HEADER_KEY = "HEADER"
private const val POSITION_PREFIX = "POSITION_"

private const val POSITIONS_HEADER_INDEX = 0

private const val POSITION_DIVIDER_START_PADDING = 96

/**
 * The expanded part of the top bar. It shows the recipient, document number, document name and
 * creation time, each falling back to "-" where text can be missing. A status and type row is
 * added only when the config allows it.
 */
@Composable
private fun ShipmentRequestHeader(
    data: UiShipmentRequest,
    isVisibleTypeAndStatus: Boolean,
    modifier: Modifier = Modifier
) {
    // Formatting runs again only when the creation time changes, not on every recomposition of the
    // header.
    val creationDateString = remember(data.creationDateTime) {
        data.creationDateTime.format(DateTimePattern.DD_MM_YYYY__HH_MM)
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Recipient names get up to two lines before ellipsis. The document number and the
        // creation time are limited to one line each.
        Text(
            text = data.recipient?.name ?: "-",
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.body2,
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.offset.dp12),
            text = data.documentNumber ?: "-",
            color = AppTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body2,
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.offset.dp4),
            text = data.documentName ?: "-",
            color = AppTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.body2,
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.offset.dp4),
            text = creationDateString,
            color = AppTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body2,
        )
        // Hidden entirely when the retail config turns off type and status.
        if (isVisibleTypeAndStatus) {
            when {
                // Nothing to show when both status and type are unknown
                data.status == null && data.shipmentType == null -> {}
                else -> {
                    // Status sits on the left. The type text takes the remaining width and is
                    // right-aligned. If only one of the two is known, the other shows "-".
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = AppTheme.dimens.offset.dp12),
                            verticalAlignment = Alignment.Top,
                        ) {
                            StatusText(data = data)
                            // RL and FK map to real and fictitious refund labels. A null type
                            // shows "-".
                            Text(
                                text = when (data.shipmentType) {
                                    null -> "-"
                                    UiShipmentType.RL -> stringResource(R.string.real_refund)
                                    UiShipmentType.FK -> stringResource(R.string.fictitious_refund)
                                },
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(end = AppTheme.dimens.offset.dp8),
                                color = AppTheme.colors.textSecondary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                textAlign = TextAlign.End,
                                style = AppTheme.typography.body2,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Adapts a position model to the shared card component and passes the callbacks and highlight flag
 * through unchanged.
 */
@Composable
private fun PositionListItem(
    data: UiShipmentRequestPosition,
    onCardClick: () -> Unit,
    onPhotoClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onReveal: (Boolean) -> Unit,
    onHighlightEnd: () -> Unit,
    modifier: Modifier = Modifier,
    highlight: Boolean = false,
) {
    // The card data is rebuilt only when data changes by equality. data.id!! throws if the
    // position has no id.
    val cardData = remember(data) {
        UiShipmentRequestPositionCardData(
            id = data.id!!,
            plu = data.plu,
            name = data.name,
            photoUrl = data.photoUrl,
            unit = data.unit,
            quantity = data.quantityInShipmentRequest,
            defectName = data.defect?.description,
            expirationDateTime = data.expirationDateTime,
            canBeUpdated = data.canBeUpdated,
            canBeDeleted = data.canBeDeleted,
            expirationDateCanBeEdited = data.expirationDateCanBeEdited,
            expirationTimeCanBeEdited = data.expirationTimeCanBeEdited,
            inputByUom = data.inputByUom,
            revealed = data.revealed,
        )
    }
    ShipmentRequestPositionCard(
        data = cardData,
        onCardClick = onCardClick,
        onPhotoClick = onPhotoClick,
        onDeleteClick = onDeleteClick,
        onReveal = onReveal,
        onHighlightEnd = onHighlightEnd,
        modifier = modifier,
        highlight = highlight,
    )
}

/**
 * Shows the request status as a coloured label. A null status and UNKNOWN both show "-" in the
 * secondary text colour.
 */
@Composable
private fun StatusText(data: UiShipmentRequest) {
    val statusText: String = when (data.status) {
        null -> "-"
        UiShipmentRequestState.OPENED -> stringResource(R.string.status_open)
        UiShipmentRequestState.DECLINED -> stringResource(R.string.status_declined)
        UiShipmentRequestState.CONFIRMED -> stringResource(R.string.status_confirmed)
        UiShipmentRequestState.PROGRESS -> stringResource(R.string.status_progress)
        UiShipmentRequestState.CANCELED -> stringResource(R.string.status_canceled)
        UiShipmentRequestState.CLOSED -> stringResource(R.string.status_closed)
        UiShipmentRequestState.UNKNOWN -> "-"
    }
    // Colours follow the state: open is info, declined is negative, confirmed is positive, and in
    // progress is attention. Canceled, closed and unknown share the muted secondary colour.
    val statusColor: Color = when (data.status) {
        null -> AppTheme.colors.textSecondary
        UiShipmentRequestState.OPENED -> AppTheme.colors.info
        UiShipmentRequestState.DECLINED -> AppTheme.colors.negative
        UiShipmentRequestState.CONFIRMED -> AppTheme.colors.positive
        UiShipmentRequestState.PROGRESS -> AppTheme.colors.attention
        UiShipmentRequestState.CANCELED -> AppTheme.colors.textSecondary
        UiShipmentRequestState.CLOSED -> AppTheme.colors.textSecondary
        UiShipmentRequestState.UNKNOWN -> AppTheme.colors.textSecondary
    }
    AppLabel(
        text = statusText,
        color = statusColor,
        style = AppLabelStyle.HEAVY,
    )
}
