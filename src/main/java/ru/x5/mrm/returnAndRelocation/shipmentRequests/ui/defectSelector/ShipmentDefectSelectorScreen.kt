/*
 * Shows the defects available for one product of a shipment request and returns the one the user
 * taps to the previous screen. ScreenContent sends the constructor arguments to the view model as
 * an Init event. It then renders the list, the empty state or the error state from uiState, and
 * sends taps, back presses and retries as UI events. HandleRouteEvents carries out the view
 * model's route events: it pops the screen, pops it with a ShipmentDefectSelectorScreenResult, or
 * launches the GK auth activity, whose success is reported back as GkAuthSuccess.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.ShipmentDefectCard
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.UiShipmentDefectCardData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.model.UiDefectListItem
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import ru.x5.mrm.composeResources.icon.Icon
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.model.ShipmentDefectListData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.model.ShipmentDefectSelectorRouteEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.model.ShipmentDefectSelectorUIEvent
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.defectSelector.model.ShipmentDefectSelectorUIState
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen

private const val DEFECT_PREFIX = "DEFECT_"

/**
 * Draws one selectable row. The card data is remembered with data as the key, so it is rebuilt
 * only when a different UiDefectListItem arrives, for example after the selection flag changes.
 */
@Composable
private fun DefectListItem(
    data: UiDefectListItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val cardData = remember(data) {
        UiShipmentDefectCardData(
            code = data.defect.code,
            description = data.defect.description,
            selected = data.selected
        )
    }
    // Modifiers apply in order: the height floor, background and click area are set before the
    // horizontal padding. The whole row, side padding included, is therefore painted and
    // clickable.
    ShipmentDefectCard(
        data = cardData,
        modifier = modifier
            .heightIn(min = AppTheme.dimens.size.listItemMinHeight)
            .background(color = AppTheme.colors.surface)
            .clickable { onClick() }
            .padding(horizontal = AppTheme.dimens.offset.side)
    )
}

/**
 * Parcelable navigation screen whose arguments identify the request and product to load.
 * selectedDefectCode, which defaults to null, is handed to the view model unchanged so that the
 * matching defect can be marked as selected.
 */
@Parcelize
class ShipmentDefectSelectorScreen(
    private val shipmentRequestId: Long,
    private val productPlu: String,
    private val selectedDefectCode: String? = null
) : VMScreen<ShipmentDefectSelectorUIEvent, ShipmentDefectSelectorUIState, ShipmentDefectSelectorRouteEvent>(),
    ResultScreen<ShipmentDefectSelectorScreenResult> {

    /**
     * The view model comes from viewModel(), so it is scoped to the current ViewModelStoreOwner
     * rather than created anew on each recomposition.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<ShipmentDefectSelectorUIEvent,
            ShipmentDefectSelectorUIState, ShipmentDefectSelectorRouteEvent, *> = viewModel<ShipmentDefectSelectorViewModel>()

    @Composable
    override fun HandleRouteEvents() {
        // Both lookups throw if the composition does not provide a router or stack navigator.
        val router = LocalRouter.currentOrThrow
        val navigator = LocalStackNavigator.currentOrThrow

        // System back does not pop directly. It goes through the view model as BackClick, the same
        // event the toolbar arrow sends, so the view model decides whether to emit Back.
        BackHandler {
            postEvent(ShipmentDefectSelectorUIEvent.BackClick)
        }

        // The launcher has to be registered during composition, before any GkAuthScreen event can
        // launch it. Only a successful result posts GkAuthSuccess, and a failed or cancelled auth
        // is ignored.
        val openGkAuth = rememberLauncherForActivityResult(
            router.contractGKAuth(),
        ) { isSuccessful ->
            if (isSuccessful) {
                postEvent(ShipmentDefectSelectorUIEvent.GkAuthSuccess)
            }
        }

        // Result pops the screen and stores the selection under the canonical name of
        // ShipmentDefectSelectorScreenResult as the key. The event's defect code and description
        // are copied into a DefectResult.
        RouteEventsEffect { event ->
            when (event) {
                is ShipmentDefectSelectorRouteEvent.Back -> navigator.pop()

                is ShipmentDefectSelectorRouteEvent.Result -> pop(
                    navigator,
                    ShipmentDefectSelectorScreenResult::class.java.canonicalName as String,
                    ShipmentDefectSelectorScreenResult(
                        ShipmentDefectSelectorScreenResult.DefectResult(
                            event.defect.code,
                            event.defect.description
                        )
                    )
                )

                is ShipmentDefectSelectorRouteEvent.GkAuthScreen -> openGkAuth.launch(Any())
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Starts loading by passing the request id, PLU and preselected code to the view model.
        InitEffect {
            postEvent(
                ShipmentDefectSelectorUIEvent.Init(
                    shipmentRequestId = shipmentRequestId,
                    plu = productPlu,
                    selectedDefectCode = selectedDefectCode
                )
            )
        }

        AppTheme {
            SystemUi {
                // Dismissing a message clears uiMessage. The effect is keyed on uiMessage, so each
                // new non-null message is shown once it is set.
                val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
                LaunchedEffect(uiMessage) { uiMessage?.let { uiMessageHostState.show(it) } }

                // Any state other than Success, such as loading or error, yields an empty list, so
                // the LazyColumn draws nothing in those states.
                val defects = (uiState.shipmentDefectListData as? ShipmentDefectListData.Success)?.defects ?: emptyList()

                // LoaderV2 overlays a loading indicator on the scaffold while isLoading is true.
                LoaderV2(isLoading) {
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                        topBar = {
                            AppTopBar (
                                title = stringResource(R.string.select_defect),
                                navigationIcon = {
                                    IconButton (
                                        onClick = { postEvent(ShipmentDefectSelectorUIEvent.BackClick) }
                                    ) {
                                        AppTheme.icons.x24.arrowBack.Icon(
                                            tint = AppTheme.colors.textPrimary,
                                            contentDescription = null
                                        )
                                    }
                                }
                            )
                        },
                        bottomBar = {}
                    ) { innerPadding ->
                        Box (
                            modifier = Modifier
                                .padding(innerPadding)
                                .fillMaxSize()
                                .background(AppTheme.colors.background5),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The scroll position is remembered across recompositions of the list.
                            val state = rememberLazyListState()

                            LazyColumn (
                                state = state,
                                modifier = Modifier
                                    .fillMaxSize(),
                                contentPadding = PaddingValues(top = AppTheme.dimens.offset.dp8)
                            ) {
                                // Items are keyed by defect code, so codes must be unique within
                                // the list, because LazyColumn throws on duplicate keys. A tap
                                // sends only the code, and the view model decides whether that
                                // leads to a Result.
                                itemsIndexed(
                                    items = defects,
                                    key = { _, item -> "DEFECT_${item.defect.code}" }
                                ) { index, item ->
                                    DefectListItem(data = item, onClick = { postEvent(ShipmentDefectSelectorUIEvent.DefectSelected(item.defect.code)) })
                                }
                            }

                            // The empty message appears only when loading succeeded with zero
                            // defects, never while loading or after an error.
                            if (uiState.shipmentDefectListData is ShipmentDefectListData.Success && defects.isEmpty()) {
                                ListEmptyState (
                                    text = stringResource(R.string.empty_defect_list),
                                    modifier = Modifier
                                        .fillMaxSize(),
                                    icon = null,
                                    iconColor = AppTheme.colors.iconAdditional
                                )
                            }

                            // On a load error, a negative-coloured message with a retry button is
                            // drawn over the empty list, and the button posts Retry.
                            if (uiState.shipmentDefectListData is ShipmentDefectListData.Error) {
                                ListEmptyState (
                                    text = stringResource(R.string.defects_loading_error),
                                    modifier = Modifier
                                        .fillMaxSize(),
                                    textColor = AppTheme.colors.negative,
                                    icon = AppTheme.icons.x24.crossOutlined,
                                    iconColor = AppTheme.colors.negative,
                                    onButtonClick = { postEvent(ShipmentDefectSelectorUIEvent.Retry) },
                                    buttonText = stringResource(R.string.try_again)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
