/*
 * Drives the shipment document details screen, which sends UI events to its view model and reacts
 * to route events. ScreenContent starts loading with Init. It then turns uiState into the top bar,
 * the footer, the scan button and a lazy list with the card, a header and one row per position.
 * HandleRouteEvents registers the GK auth and scanner launchers and a back handler. It maps each
 * route event to a navigator call, a launcher start or a result pop. User actions never navigate
 * directly; they post events and wait for the matching route event.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.document.details

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.header.Header
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.ShipmentDocumentCard
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPositionInfo
import ru.x5.mrm.returnAndRelocation.shipment.ui.document.details.model.ShipmentDocumentDetailsRouteEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.document.details.model.ShipmentDocumentDetailsUIEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.document.details.model.ShipmentDocumentDetailsUIState
import ru.x5.mrm.returnAndRelocation.shipment.ui.document.details.model.ShipmentStateAction
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.ShipmentPositionScreen
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase

private const val STATUS_BACKGROUND_OPACITY = 0.1f

/**
 * Key of the header item; LazyColumn keys must be unique, so it must differ from every position id
 * used as a row key.
 */
private const val PRODUCTS_HEADER_KEY = "products_header"

/**
 * A shipment document: its card, its positions (a click or a scan opens one) and the action its
 * state allows (veterinary certificates, marking confirmation, release), or its completion. A
 * released document closes the screen with [ShipmentDocumentDetailsScreenResult].
 */
@Parcelize
class ShipmentDocumentDetailsScreen(
    private val shipmentId: String,
) : VMScreen<ShipmentDocumentDetailsUIEvent, ShipmentDocumentDetailsUIState, ShipmentDocumentDetailsRouteEvent>(),
    ResultScreen<ShipmentDocumentDetailsScreenResult> {

    /**
     * The view model is looked up by class through viewModel(), so the same instance is returned
     * across recompositions of the same owner.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<ShipmentDocumentDetailsUIEvent, ShipmentDocumentDetailsUIState, ShipmentDocumentDetailsRouteEvent, *> =
        viewModel<ShipmentDocumentDetailsViewModel>()

    /**
     * Launchers must be registered here, during composition, before any route event can start
     * them.
     */
    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        val context = LocalContext.current.getActivity()
        // Only a successful authorisation posts GkAuthSuccess; a failed or cancelled one posts
        // nothing.
        val gkAuthLauncher = rememberLauncherForActivityResult(contract = router.contractGKAuth()) { isSuccessful ->
            if (isSuccessful) postEvent(ShipmentDocumentDetailsUIEvent.GkAuthSuccess)
        }
        // A scanner closed without a barcode is reported too: the view model logs it.
        val scanLauncher = rememberLauncherForActivityResult(contract = router.contractScan()) {
            // Only the first scanned code is passed on; a null or empty result becomes null.
            postEvent(ShipmentDocumentDetailsUIEvent.ScanResult(it?.firstOrNull()))
        }
        // System back does not pop by itself: it becomes BackClick, and the screen pops only when
        // the Back route event arrives.
        BackHandler { postEvent(ShipmentDocumentDetailsUIEvent.BackClick) }
        RouteEventsEffect { event ->
            when (event) {
                ShipmentDocumentDetailsRouteEvent.Back -> navigator.pop()
                ShipmentDocumentDetailsRouteEvent.AuthGk -> gkAuthLauncher.launch(Any())
                // The scanner accepts every barcode format in ALL_ALLOWABLE, and both its title
                // and its manual entry button use the scan product string.
                ShipmentDocumentDetailsRouteEvent.Scan -> scanLauncher.launch(
                    DefaultScannerActivityParameters(
                        barcodeFormats = ScanUseCase.ALL_ALLOWABLE.barcodeFormats,
                        title = context.getString(R.string.scan_product),
                        manualEnterButtonText = context.getString(R.string.scan_product),
                    )
                )
                is ShipmentDocumentDetailsRouteEvent.Position -> navigator.push(ShipmentPositionScreen(event.screenData))
                // The result is stored under the canonical name of its class, which is non-null
                // for this top-level class; the `!!` relies on that.
                ShipmentDocumentDetailsRouteEvent.Release -> pop(
                    navigator,
                    ShipmentDocumentDetailsScreenResult::class.java.canonicalName!!,
                    ShipmentDocumentDetailsScreenResult(isReleased = true)
                )
            }
        }
    }

    /**
     * Explicitly chooses ResultScreen's pop implementation, so the result is delivered under the
     * given key.
     */
    override fun pop(navigator: StackNavigator, key: String, result: ShipmentDocumentDetailsScreenResult): Boolean {
        return super<ResultScreen>.pop(navigator, key, result)
    }

    @Composable
    override fun ScreenContent() {
        // Loading begins with the id this screen was created with.
        InitEffect {
            postEvent(ShipmentDocumentDetailsUIEvent.Init(shipmentId))
        }
        AppTheme {
            SystemUi {
                // Dismissing resets uiMessage to null, so the LaunchedEffect keyed on it restarts
                // for the next message, even one equal to the last.
                val messageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { messageHostState.show(it) }
                }
                // While isLoading is true, the loader covers the whole scaffold.
                LoaderV2(isShowLoading = isLoading) {
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = messageHostState),
                        topBar = {
                            AppTopBar(
                                title = stringResource(R.string.shipment_document),
                                navigationIcon = {
                                    IconButton(onClick = { postEvent(ShipmentDocumentDetailsUIEvent.BackClick) }) {
                                        Icon(AppTheme.icons.x24.arrowBack, tint = AppTheme.colors.iconPrimary)
                                    }
                                }
                            )
                        },
                        bottomBar = { Footer(uiState) },
                        floatingActionButton = {
                            FloatingActionButton(onClick = { postEvent(ShipmentDocumentDetailsUIEvent.ScanClick) }) {
                                Icon(AppTheme.icons.x24.scanBarcodeRay, tint = AppTheme.colors.accent)
                            }
                        }
                    ) { paddings ->
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(paddings)
                                .background(AppTheme.colors.background5)
                        ) {
                            // The initial state has no document, so the card appears only after
                            // the view model fills it in; tapping it posts InfoExpanded.
                            uiState.document?.let { document ->
                                item {
                                    ShipmentDocumentCard(
                                        document = document,
                                        onClick = { postEvent(ShipmentDocumentDetailsUIEvent.InfoExpanded) }
                                    )
                                }
                            }
                            // The header appears only with at least one position and shows their
                            // count, for example "…: 3" for three positions.
                            if (uiState.positions.isNotEmpty()) {
                                item(key = PRODUCTS_HEADER_KEY) {
                                    Header(
                                        title = "${stringResource(R.string.scan_product)}: ${uiState.positions.size}",
                                        modifier = Modifier.fillParentMaxWidth()
                                    )
                                }
                            }
                            // Rows are keyed by position id, so items keep their identity when the
                            // list changes; each row is followed by a divider indented by the side
                            // offset.
                            items(uiState.positions, key = { it.id }) { position ->
                                PositionItem(
                                    position = position,
                                    onClick = { postEvent(ShipmentDocumentDetailsUIEvent.PositionClick(position.id)) }
                                )
                                // The divider comes after every row, the last one included.
                                ContentDivider(startIndent = AppTheme.dimens.offset.side)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The action the document's state allows, once it may be released; else its completion, when
     * available.
     */
    @Composable
    private fun Footer(state: ShipmentDocumentDetailsUIState) {
        // The action counts only when the document may be released and the state names a real
        // action; otherwise it becomes null.
        val action = state.shipmentStateAction.takeIf { state.isReleaseAvailable && it != ShipmentStateAction.NON_STATE }
        // With no action and no completion, no footer bar is drawn at all, as in the initial state
        // where both flags are false.
        if (action == null && !state.isCompletionAvailable) return
        AppFooterBar {
            Row(modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.offset.side)) {
                // An action takes priority over completion. With release available and RELEASE,
                // the Release button shows even if completion is available. With release
                // unavailable but completion available, action is null and the else branch shows
                // Complete.
                when (action) {
                    // Both actions post the same ActionClick and differ only in the label, which
                    // is the certificates string or the confirm string.
                    ShipmentStateAction.CHECK_VETERINARY_CERTIFICATES, ShipmentStateAction.CONFIRM_MARKING -> AppPrimaryButton(
                        modifier = Modifier.weight(1f),
                        onClick = { postEvent(ShipmentDocumentDetailsUIEvent.ActionClick) },
                        text = stringResource(
                            if (action == ShipmentStateAction.CHECK_VETERINARY_CERTIFICATES) R.string.cert_vsd else R.string.confirm
                        )
                    )
                    // Release uses the secondary button style, unlike the other actions.
                    ShipmentStateAction.RELEASE -> AppSecondaryButton(
                        modifier = Modifier.weight(1f),
                        onClick = { postEvent(ShipmentDocumentDetailsUIEvent.ActionClick) },
                        text = stringResource(R.string.release)
                    )
                    else -> AppPrimaryButton(
                        modifier = Modifier.weight(1f),
                        onClick = { postEvent(ShipmentDocumentDetailsUIEvent.CompleteClick) },
                        text = stringResource(R.string.complete)
                    )
                }
            }
        }
    }

    @Composable
    private fun PositionItem(position: UiShipmentPositionInfo, onClick: () -> Unit) {
        // clickable comes before padding, so the padded area responds to taps as well.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface)
                .clickable { onClick() }
                .padding(AppTheme.dimens.offset.side)
        ) {
            Column(modifier = Modifier.weight(1f)) {
                // A product without a name shows "-".
                Text(
                    text = position.product.name ?: "-",
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    text = position.product.plu,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2
                )
            }
            // The quantity text turns the positive colour once isTargetQuantityReached is true,
            // for example "5 / 5".
            Text(
                text = "${position.quantity.toPlainString()} / ${position.targetQuantity.toPlainString()}",
                color = if (position.isTargetQuantityReached()) AppTheme.colors.positive else AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1
            )
        }
    }

    /**
     * Goes through BigDecimal to drop trailing zeros without exponent notation, for example 5.0f
     * becomes "5" and 2.50f becomes "2.5".
     */
    private fun Float.toPlainString(): String = toBigDecimal().stripTrailingZeros().toPlainString()
}
